package com.jalvovan.tbr;

import com.jalvovan.tbr.activity.WelcomeActivity;
import com.jalvovan.tbr.data.SpUtils;
import com.tencent.imsdk.v2.V2TIMHub;
import com.tencent.trtc.TRTCRoomHub;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts as a new process would: SpUtils.INSTANCE (made once per sandbox, from the first test's Application)
 * reads this test's preferences, nobody is in IM or in a call room, and review mode is off until the start reads it.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    /** Lets the test's HTTP calls land (OkHttp names a thread after the call it runs) before the next test starts:
     *  an answer landing later could sign that test's user out. */
    @Override
    public void afterTest(Method method) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end
                && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        super.afterTest(method);
    }

    @Override
    public void beforeTest(Method method) {
        super.beforeTest(method);
        V2TIMHub.reset();
        TRTCRoomHub.reset();
        WelcomeActivity.boolean_Channel = false;
        SpUtils fresh = new SpUtils(RuntimeEnvironment.getApplication());
        try {
            for (Field f : SpUtils.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(SpUtils.Companion.getINSTANCE(), f.get(fresh));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
