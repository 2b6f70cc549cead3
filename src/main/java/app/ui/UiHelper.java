/*
 * Static helpers for the UI: a custom toast, a dialog that saves a flag to Firebase Realtime
 * Database, readers for stored preferences and system state, a click sound and saveFmsReport.
 * Preferences come from the default SharedPreferences under the keys colour, sounds and themes.
 * Both database writers follow one pattern: a model object is set on a child, keyed by the
 * caller's id, under a fixed top-level path. The dialog's save button leads to saveFlag, which
 * then shows two toasts through showToast and showNetworkToast.
 */
package app.ui;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.prisavia.core.FMSModel;
import com.prisavia.core.FlagModel;

public class UiHelper {

    /**
     * Chooses the connected or disconnected message from isNetworkConnected at the moment of the
     * call.
     */
    public static void showNetworkToast(Context context) {
        showToast(context, context.getString(isNetworkConnected(context) ? StringRes.connectedMessage : StringRes.disconnectedMessage));
    }

    public static void showToast(Context context, String message) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // With a null root, the layout params on the layout's root view are not applied.
        View layout = inflater.inflate(LayoutRes.toastLayout, null);
        TextView textView = layout.findViewById(ViewIds.textViewId);
        textView.setText(message);

        Toast toast = new Toast(context);
        // Anchored at bottom centre and lifted 50 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 50);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @SuppressLint("InflateParams")
    public static void showFlagDialog(Context context, String itemId, String location, String email) {
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, ColorRes.dialogTheme);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(LayoutRes.dialogLayout, null);

        // Flags are written under "fg"; the reference is taken now but used only when save is
        // pressed with some text.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("fg");

        EditText editText = dialogView.findViewById(ViewIds.editTextId);

        // A positive press with blank or whitespace-only text writes nothing and only sets an
        // error on the field.
        alertDialogBuilder
                .setPositiveButton(StringRes.saveLabel, (dialog, which) -> saveFlag(editText, itemId, location, email, databaseReference, context, dialog, which))
                .setNegativeButton(StringRes.cancelLabel, (dialog, id) -> cancelDialog(dialog, id));

        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.create().show();
    }

    /**
     * Maps the stored colour name to a colour resource; a missing key, a null value or any other
     * name, such as "Purple", falls back to yellow.
     */
    public static int getColourRes(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String colour = sharedPreferences.getString("colour", "Yellow");

        if (colour != null) {
            switch (colour) {
                case "Green":
                    return ColorRes.green;
                case "Teal":
                    return ColorRes.teal;
                case "Red":
                    return ColorRes.red;
                case "Blue":
                    return ColorRes.blue;
            }
        }

        return ColorRes.yellow;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as disconnected; a network that is still connecting counts as
        // connected.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static boolean isDarkMode(Context context) {
        // Masking keeps only the night bits of uiMode, so other mode flags don't change the
        // result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean areSoundsEnabled(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Sounds stay off until true is stored under "sounds".
        return sharedPreferences.getBoolean("sounds", false);
    }

    public static int getThemeColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // With resolveRefs true, attribute references are followed to a resource id; getColor then
        // reads that id, so the attribute must point to a colour resource, not an inline colour
        // value.
        theme.resolveAttribute(ThemeAttr.themeAttr, typedValue, true);
        @ColorInt int color = ContextCompat.getColor(context, typedValue.resourceId);
        return color;
    }

    // 0 for "Light", 1 for "Dark", 2 for any other stored value
    public static int getThemeMode(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String themes = sharedPreferences.getString("themes", "System");

        if (themes != null) {
            switch (themes) {
                case "Dark": {
                    return 1;
                }
                case "Light": {
                    return 0;
                }

                default: {
                    return 2;
                }
            }
        }
        // Reached only when the stored value is null; the default "System" itself gives 2.
        return 0;
    }

    private static void saveFlag(EditText editText, String itemId, String location, String email, DatabaseReference databaseReference, Context context, DialogInterface dialog, int id) {
        // Text is trimmed before the check, so "  " counts as empty and the saved reason has no
        // outer spaces.
        if (editText.getText().toString().trim().length() > 0) {
            String reason = editText.getText().toString().trim();
            FlagModel flagModel = new FlagModel(itemId, location, reason, email);
            // The entry is keyed by item id, so saving the same id again replaces the
            // earlier entry.
            databaseReference.child(itemId).setValue(flagModel); // this saves flagModel to the database
            // Both toasts appear right after setValue is called, without waiting for the write to
            // finish.
            UiHelper.showToast(context, context.getString(StringRes.savedMessage));
            UiHelper.showNetworkToast(context);
        } else {
            editText.setError(context.getString(StringRes.emptyInputError));
        }
    }

    private static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    public static void playSound(Context context) {
        // A player is created only when sounds are enabled, and released once it has played.
        if (areSoundsEnabled(context)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(context, SoundRes.soundResId);
            // No reference is kept, so each call plays on its own player and rapid calls can
            // overlap.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    public static void saveFmsReport(String id, String title, String message, String type, String topic) {
        // Reports go under "nf", keyed by id, so a duplicate id replaces the earlier report.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("nf");
        FMSModel fmsModel = new FMSModel(id, title, message, type, topic);
        databaseReference.child(id).setValue(fmsModel); // this saves fmsModel to the database
    }

    /**
     * Returns true for an empty array; unlike saveFlag it does not trim, so a field holding only
     * spaces counts as filled.
     */
    public static boolean allFilled(EditText editTexts[]) {
        for (EditText editText : editTexts) {
            if (editText.getText().toString().length() <= 0) {
                return false;
            }
        }
        return true;
    }

}
