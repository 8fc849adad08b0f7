package app.quiz.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import b.n.f_2;
import b.n.i;
import b.n.j;

import com.raltetia.drivinglicense.R;

public class LanguageSettingFragment extends f_2 {
    @Override
    public void t0(Bundle bundle, String s) {
        // The preference manager exists only after super.onCreate, so this must run from or after
        // onCreate.
        j pM = U;
        if (pM == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = l();
        // Edits are held back while inflating so defaults are written once, then flushed in one
        // apply below.
        pM.e = true;
        i pxmiflater =
                new i(context, pM);                      // Inflate from xml using the preference hierarchy stored in the XML file
        XmlResourceParser parser = context.getResources().getXml(R.xml.language_setting);
        Preference rootPreferences;
        try {
            // The parser is closed even when inflation throws.
            rootPreferences = pxmiflater.c(parser, null);
        } finally {
            parser.close();
        }
        PreferenceScreen rootScreen = (PreferenceScreen) rootPreferences;
        Preference screen = rootScreen;
        screen.C(pM);
        // Flush the changes
        SharedPreferences.Editor edit = pM.d;
        if (edit != null) {
            edit.apply();
        }
        pM.e = false;
        // Use the inflated screen, or the sub-screen with the given key, as the root of the screen
        if (s != null) {
            // A key selects a nested screen as the root; it must exist and be a PreferenceScreen,
            // otherwise this throws.
            screen = rootScreen.U(s);
            if (!(screen instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key "
                        + s + " is not a " + "PreferenceScreen");
            }
        }
        PreferenceScreen screen11 = (PreferenceScreen) screen;
        j pMa = U;
        boolean success = false;
        PreferenceGroup oldRoot = pMa.g;
        // Replacing the same screen is a no-op, so no rebind message is posted.
        if (screen11 != oldRoot) {
            if (oldRoot != null) {
                oldRoot.G();
            }
            pMa.g = screen11;
            success = true;
        }
        if (success && screen11 != null) {
            this.W = true;
            // At most one pending message 1 is queued, so repeated calls do not pile up rebinds.
            if (this.X && !this.Z.hasMessages(1)) {
                this.Z.obtainMessage(1).sendToTarget();
            }
        }
    }
}
