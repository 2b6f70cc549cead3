/*
 * Preference screen built from R.xml.preferences, with change listeners on the "themes", "sounds"
 * and "colour" keys. Each listener writes the new value itself and returns false, so the framework
 * does not store the value a second time. A theme change switches night mode at once, while sound
 * and colour changes reopen MainActivity with a "location" extra that points back to settings. The
 * fragment also empties the options menu while it is shown.
 */
package com.prisavia.biblequiz.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.prisavia.biblequiz.MainActivity;
import com.prisavia.biblequiz.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    /**
     * Maps "Dark", "Light" and "System" to night modes; any other string is stored but leaves the
     * mode unchanged.
     */
    private static boolean onThemeChanged(ListPreference themePref, Preference preference,
                                          Object newValue) {
        themePref.setValue(newValue.toString());
        switch (newValue.toString()) {
            case "Dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            case "Light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "System":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
        return false;
    }

    private boolean onSoundsToggled(SwitchPreference soundPref, Preference preference, Object newValue) {
        // Flips the current state instead of reading newValue; returning false stops the framework
        // from toggling it again.
        soundPref.setChecked(!soundPref.isChecked());
        relaunchMain();
        return false;
    }

    private boolean onColourChanged(ListPreference colourPreference,
                                    Preference preference, Object newValue) {
        colourPreference.setValue(newValue.toString());
        relaunchMain();
        return false;
    }

    private void relaunchMain() {
        Intent i = new Intent(getContext(), MainActivity.class);
        // MainActivity receives the settings destination id, so the user comes back to this screen
        // after the relaunch.
        i.putExtra("location", R.id.settings);
        startActivity(i);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes items already added by the host activity, such as the sign-in and
        // search entries.
        menu.clear();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

        setPreferencesFromResource(R.xml.preferences, rootKey);

        // findPreference returns null when the key is missing from the XML, so each listener is
        // attached only if its preference exists.
        final ListPreference themePref = findPreference("themes");
        if (themePref != null) {
            themePref.setOnPreferenceChangeListener((preference, newValue)
                    -> onThemeChanged(themePref, preference, newValue));
        }

        final SwitchPreference soundPref = findPreference("sounds");
        if (soundPref != null) {
            soundPref.setOnPreferenceChangeListener((preference, newValue)
                    -> onSoundsToggled(soundPref, preference, newValue));
        }

        final ListPreference colourPreference = findPreference("colour");
        if (colourPreference != null) {
            colourPreference.setOnPreferenceChangeListener((preference, newValue)
                    -> onColourChanged(colourPreference, preference, newValue));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the menu would not be
        // cleared.
        setHasOptionsMenu(true);
    }
}
