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
