package app.quiz.data;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.raltetia.drivinglicense.R;

public class LanguageSettingFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // The preference manager exists only after super.onCreate, so this must run from or after
        // onCreate.
        PreferenceManager preferenceManager = getPreferenceManager();
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = getContext();
        // Inflate from xml using the preference hierarchy stored in the XML file
        PreferenceScreen rootScreen = preferenceManager.inflateFromResource(context, R.xml.language_setting, null);
        Preference screen = rootScreen;
        // Use the inflated screen, or the sub-screen with the given key, as the root of the screen
        if (rootKey != null) {
            // A key selects a nested screen as the root; it must exist and be a PreferenceScreen,
            // otherwise this throws.
            screen = rootScreen.findPreference(rootKey);
            if (!(screen instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key "
                        + rootKey + " is not a " + "PreferenceScreen");
            }
        }
        PreferenceScreen screen11 = (PreferenceScreen) screen;
        setPreferenceScreen(screen11);
    }
}
