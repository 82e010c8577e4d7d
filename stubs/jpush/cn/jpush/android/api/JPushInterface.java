// Stands in for JiGuang JPush (cn.jpush.android): push needs JiGuang's servers, which can't be reached here.
// The stand-in gives the device a registration id of its own (kept in the app's preferences) and clears
// notifications through the system NotificationManager; no pushes ever arrive.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "jpush_stand_in";

    private JPushInterface() {
    }

    /** JPush's own debug logging: the stand-in logs nothing. */
    public static void setDebugMode(boolean enable) {
    }

    /** Registers the device: the first call makes its registration id. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (!sp.contains("rid")) sp.edit().putString("rid", UUID.randomUUID().toString().replace("-", "").substring(0, 19)).apply();
    }

    /** The id init made, or "" before the device was registered. */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString("rid", "");
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    public static void clearNotificationById(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
