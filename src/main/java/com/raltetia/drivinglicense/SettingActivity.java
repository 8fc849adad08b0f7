package com.raltetia.drivinglicense;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import b.b.c.j;
import b.i.b.r;
import b.n.m;

import c.b.b.b.a.e_2;
import c.b.b.b.a.k;
import c.b.b.b.a.w.c_2;

import app.quiz.data.LanguageSettingFragment;

public class SettingActivity extends j {
    public k adController;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = findViewById(R.id.toolbar);
        u(toolbar);
        p().n("Setting");

        m.E(this, new c_2() {
            @Override
            public void a(c.b.b.b.a.w.b_2 status) {
            }
        });

        adController = new k(this);
        adController.c("YOUR_SETTING_AD_UNIT_ID");
        adController.a(new e_2.a_2().a());
        // The interstitial is shown as soon as it finishes loading.
        adController.b(new c.b.b.b.a.c_2() {
            @Override
            public void B() {
                adController.e();
            }
        });
        r fragmentManager = k();
        b.i.b.a_2 transaction = new b.i.b.a_2(fragmentManager);
        // Op code 2 replaces whatever is in the container; this runs again on every create,
        // including after recreation.
        transaction.f(R.id.setting_container, new LanguageSettingFragment(), null, 2);
        transaction.d();
    }
}
