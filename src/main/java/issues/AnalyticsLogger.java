/*
 * Records usage events in a realtime database under rootPath, then the app code, then the user id.
 * logEvent captures the signed-in user's id and provider codes into static fields and gathers
 * country, locale and device model. It then either builds the event at once or first reads
 * upload/id to set an existence flag. pushEvent writes the event to that user's summary node "s"
 * and to a per-device node under "a". All state is static and shared across calls.
 */
package issues;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import io.torvetec.issuetracker.AnalyticsModel;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsLogger {

    /**
     * Read inside the upload-check callback, so that path uses whichever user id is current when
     * the read completes, not when logEvent was called.
     */
    static String getUserId() {
        return userId;
    }

    public static String rootPath = "al";

    private static String userId;
    private static String uploadPath = "up";
    /**
     * Lower-cases with Locale.ROOT so matching does not depend on the device language; "Echo
     * Music" gives "em", and any unlisted name gives "ex".
     */
    private static String appCode(String appName) {
        switch(appName.toLowerCase(Locale.ROOT)) {
            case "tsodilo":
                return "td";
            case "i am media":
                return "am";
            case "echo music":
                return "em";
            case "echo groove":
                return "eg";
            case "bible study":
                return "bs";
            case "finance buddy":
                return "fb";
            case "yelo":
                return "yl";
            case "csignal":
                return "cs";
            default:
                return "ex";
        }
    }

    /**
     * All three codes start as "A" and are reset to "A" for each user seen, so a code set for one
     * user does not carry over to a later user in the same process.
     */
    private static String anonymousCode = "A";
    private static String googleCode = "A";
    private static String providerCode = "A";

    /**
     * Writes to the database of the app named "torvetec", which must already be initialised or
     * getInstance throws.
     */
    private static void pushEvent(AnalyticsModel analyticsModel, Context context, String userId, String deviceModel) {

        // Holds only the o, v and a fields, for merge-style updates that leave the node's other
        // children untouched.
        Map<String, Object> map = new HashMap<>();

        map.put("o", analyticsModel.getO());
        map.put("v", analyticsModel.getV());
        map.put("a", analyticsModel.getA());

        FirebaseDatabase firebaseDatabase =
                FirebaseDatabase.getInstance(FirebaseApp.getInstance("torvetec"));

        final DatabaseReference ref = firebaseDatabase
                .getReference(rootPath)
                .child(appCode(context.getString(Strings.app_name)))
                .child(userId);

        ref.child("s").addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {

                // With more than three children, only o, v and a are merged in. An absent node, or
                // one with three or fewer children, is replaced by the whole model through
                // setValue.
                if (snapshot.exists() && snapshot.getChildrenCount() > 3) {

                    ref.child("s").updateChildren(map);

                } else {

                    ref.child("s").setValue(analyticsModel);

                }

                // Runs after either branch, so the per-device entry is merged on every event.
                ref.child("a").child(deviceModel).updateChildren(map);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {

            }
        });
    }

    /**
     * With an empty id the event is sent at once, once a user was seen, except in "Bible Study";
     * otherwise it first checks whether upload/id exists.
     */
    public static void logEvent(Context context, int activity, String id, FirebaseUser user) {
        final int version = Build.VERSION.SDK_INT;
        if (user != null) {
            userId = user.getUid();
            // Reset before scanning, then set by provider id. Phone and email share providerCode,
            // so the later one in the list wins: phone then email gives "E".
            anonymousCode = googleCode = providerCode = "A";
            for (UserInfo profile : user.getProviderData()) {
                switch (profile.getProviderId()) {
                    case "phone":
                        providerCode = "P";
                        break;
                    case "email":
                        providerCode = "E";
                        break;
                    case "google.com":
                        googleCode = "G";
                        break;
                    case "":
                    case "anonymous":
                        anonymousCode = "A";
                        break;
                }
            }
        }
        final String country = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
        // API 24 and above take the first entry of the locale list; older versions use the single
        // deprecated locale field.
        final String locale = String.valueOf(
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) ?
                        context.getResources().getConfiguration().getLocales().get(0)
                        : context.getResources().getConfiguration().locale
        );
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // A model string that already begins with the manufacturer is kept as is; otherwise both
        // are combined through the device_model_format string.
        if (!model.startsWith(manufacturer)) {
            model = context.getString(Strings.device_model_format, manufacturer, model);
        }
        final String deviceModel = model;
        // This is the default app's database, used only for the upload check. pushEvent writes
        // through the "torvetec" app instead.
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        if (id.isEmpty() && !context.getString(Strings.app_name).equals("Bible Study")) {
            AnalyticsModel analyticsModel = new AnalyticsModel(
                    0L,
                    System.currentTimeMillis(),
                    activity,
                    0,
                    version,
                    0.0,
                    anonymousCode,
                    googleCode,
                    providerCode,
                    country,
                    locale,
                    ""
            );
            // userId may be null here, and child(null) would fail, so as in the other branch
            // nothing is sent then.
            if (userId != null)
                pushEvent(analyticsModel, context, userId, deviceModel);
        } else {
            firebaseDatabase.getReference(uploadPath).child(id).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
                @Override
                public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                    // The existence of upload/id becomes the fourth model field, 1 or 0; the
                    // empty-id branch always passes 0.
                    int exists;
                    if (snapshot.exists()) {
                        exists = 1;
                    } else {
                        exists = 0;
                    }
                    AnalyticsModel analyticsModel = new AnalyticsModel(
                            0L,
                            System.currentTimeMillis(),
                            activity,
                            exists,
                            version,
                            0.0,
                            anonymousCode,
                            googleCode,
                            providerCode,
                            country,
                            locale,
                            ""
                    );
                    if (getUserId() != null)
                        pushEvent(analyticsModel, context, getUserId(), deviceModel);
                }

                @Override
                public void onCancelled(com.google.firebase.database.DatabaseError error) {

                }
            });
        }
    }

}
