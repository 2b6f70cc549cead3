/*
 * Checks how UiHelper turns stored preference strings into a theme mode and a colour style, and
 * that a click sound is played only once sounds are turned on. Preferences are written with
 * commit, so the next UiHelper call reads the new value.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prisavia.biblequiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the store that the UiHelper calls read, as the writes below change their results.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    @Test
    public void settingsReadBack() {
        // Nothing stored yet: the defaults of preferences.xml.
        assertEquals(2, UiHelper.getThemeMode(context));
        assertEquals(R.style.Yellow, UiHelper.getColourRes(context));
        assertFalse(UiHelper.areSoundsEnabled(context));

        String[] themes = {"Light", "Dark", "System", "Sepia"};
        // Sepia is not one of the known names, so it falls back to mode 2, the same as System.
        int[] modes = {0, 1, 2, 2};
        for (int i = 0; i < themes.length; i++) {
            preferences.edit().putString("themes", themes[i]).commit();
            assertEquals(themes[i], modes[i], UiHelper.getThemeMode(context));
        }

        String[] colours = {"Yellow", "Green", "Teal", "Red", "Blue", "Purple"};
        // Purple has no style of its own and gets Yellow, the default.
        int[] styles = {R.style.Yellow, R.style.Green, R.style.Teal, R.style.Red, R.style.Blue, R.style.Yellow};
        for (int i = 0; i < colours.length; i++) {
            preferences.edit().putString("colour", colours[i]).commit();
            assertEquals(colours[i], styles[i], UiHelper.getColourRes(context));
        }

        // With sounds off no player is made; a click that played is released.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every player created, so the test can see whether a player was
        // made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        UiHelper.playSound(context);
        assertEquals(0, players.size());
        preferences.edit().putBoolean("sounds", true).commit();
        UiHelper.playSound(context);
        // With sounds turned on, one player is made and started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        players.get(0).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
