/*
 * Picks a language on the settings screen, then checks that the choice is saved in the default
 * shared preferences under language and that a newly started exam shows a different first
 * question.
 */
package com.raltetia.drivinglicense;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.quiz.data.LanguageSettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Test
    public void pickedLanguageIsStoredAndUsedByTheExam() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("Setting", settings.getSupportActionBar().getTitle());
        LanguageSettingFragment fragment = (LanguageSettingFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.setting_container);
        // Clicking the first preference row opens its choice dialog; idling the main looper lets
        // the dialog show before it is read.
        fragment.getListView().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing item 0 stores AFAAN OROMOO, as asserted below; idling again lets the click be
        // handled.
        shadowOf(dialog.getListView()).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AFAAN OROMOO",
                PreferenceManager.getDefaultSharedPreferences(settings).getString("language", null));

        // Started without an intent, so the default exam now comes up in the picked language and
        // still has three questions.
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class).setup().get();
        assertEquals("When must headlights be switched on?",
                ((TextView) exam.findViewById(R.id.question_text_view)).getText().toString());
        assertEquals("Question: 1/3", ((TextView) exam.findViewById(R.id.question_count)).getText().toString());
    }
}
