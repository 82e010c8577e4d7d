/*
 * Handles JPush broadcasts by their action. It logs the registration id, wakes the screen for
 * incoming custom messages and notifications, logs the notification title, message and extras, and
 * opens an activity when a notification is tapped. onReceive dispatches on the intent action and
 * hands the extras bundle to the private helpers. The NotificationManager is fetched lazily and
 * kept in a field so openNotification can cancel the tapped notification. A tapped notification
 * whose extras JSON carries a non-empty "from" value opens ChatActivity with MainActivity beneath
 * it; otherwise only MainActivity starts.
 */
package com.jalvovan.tbr.service;

import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.jalvovan.tbr.MyApplicationLink;
import com.jalvovan.tbr.activity.MainActivity;
import com.jalvovan.tbr.data.SpUtils;
import com.jalvovan.tbr.ui.page.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";
    /**
     * Fetched on the first onReceive call on this instance, before any helper runs, so
     * openNotification can cancel through it.
     */
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {

        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.d(TAG, regId);
            Logger.d(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");
            wakeUpScreen(context);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");
            wakeUpScreen(context);
            receivingNotification(context, bundle);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            // Any other action is only logged and nothing else is done.
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 唤醒屏幕的方法
     *
     * @param context
     */
    private void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        // Only acts while the screen is off: ACQUIRE_CAUSES_WAKEUP makes the acquire itself switch
        // the screen on, after which the lock is released at once.
        if (!isScreenOn) {
            // 获取PowerManager.WakeLock对象,后面的参数|表示同时传入两个值,最后的是LogCat里用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "bright");
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);  // 点亮屏幕
            wl.release();  // 任务结束后释放
        }
    }

    /**
     * 记录收到的通知内容
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString("cn.jpush.android.TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        Logger.d(TAG, "message : " + message);
        Log.e("JIGUANG", "title==" + title + "  message==" + message);

        // Extras are only logged here; the JSON inside them is parsed when the notification is
        // opened.
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
        Log.e("极关", bundle.getInt("cn.jpush.android.NOTIFICATION_ID") + "");
    }

    private void openNotification(Context context, Bundle bundle) {

        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // Stays null when the extras JSON has no "from" key or is not valid JSON, because the
        // JSONException is caught and swallowed; a null value routes to MainActivity below.
        String mType = null;
        if (!extras.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(extras);
                mType = jsonObject.getString("from");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        SpUtils spUtils = new SpUtils(MyApplicationLink.Companion.getAppContext());
        spUtils.getId();

        // Example: extras {"from":"123"} give mType "123", so notification 123 is cleared and
        // ChatActivity opens with targetId "123"; extras {} leave mType null and only MainActivity
        // starts.
        if (mType == null || mType.isEmpty()) {
            Intent mIntent = new Intent(context, MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(mIntent);

        } else {
            // mType serves both as the notification id, parsed to an int, and as the chat target
            // id, so it must be a numeric string on this branch.
            JPushInterface.clearNotificationById(context, Integer.parseInt(mType));
            nm.cancel(Integer.parseInt(mType));
            //打开自定义的Activity
            Intent mIntent = new Intent(context, ChatActivity.class);
            // The conversation id is passed as null; the chat is identified by targetId and the
            // ChatInfo id, both set to mType.
            mIntent.putExtra("conversationId", (String) null);
            mIntent.putExtra("targetId", mType);
            mIntent.putExtra("type", "1");
            ChatInfo chatInfo = new ChatInfo();
            chatInfo.setId(mType);
            mIntent.putExtra("chatInfo", chatInfo);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent intentMain = new Intent(context, MainActivity.class);
            intentMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Builds a back stack with MainActivity under ChatActivity, so pressing back from the
            // chat returns to the main screen.
            TaskStackBuilder.create(MyApplicationLink.Companion.getAppContext())
                            .addParentStack(intentMain.getComponent())
                            .addNextIntent(intentMain)
                            .addNextIntent(mIntent)
                            .startActivities();
        }
    }
}
