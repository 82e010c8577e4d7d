/*
 * Extends the JPush JPushMessageReceiver without overriding any of its callbacks.
 */
package com.jalvovan.tbr.service;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushMessageService extends JPushMessageReceiver {

}
