// Stands in for JiGuang JPush's common service (cn.jpush.android.service.JCommonService), which the app
// subclasses and declares: it would keep JPush's connection alive; without JiGuang's servers it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
