package com.jalvovan.tbr;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import com.blankj.utilcode.util.ActivityUtils;
import com.jalvovan.tbr.activity.WelcomeActivity;
import com.jalvovan.tbr.bridge.ViewModelExtensionsKt;
import com.jalvovan.tbr.data.SpUtils;
import com.jalvovan.tbr.stubserver.AppTestRunner;
import com.jalvovan.tbr.stubserver.StubServer;
import com.tencent.imsdk.v2.V2TIMHub;
import com.tencent.trtc.TRTCRoomHub;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test starts as a new process would: SpUtils.INSTANCE (made once per sandbox, from the first test's Application)
 * reads this test's preferences, nobody is in IM or in a call room, and review mode is off until the start reads it;
 * the manifest's content providers are made, as Android makes them when the process starts (Robolectric would make
 * one only when its authority is first asked for), and FileProvider finds its roots in this test's folders.
 * The server (one per JVM) meets this sandbox's stand-ins: its IM messages go out through V2TIMHub as "Invisible", it
 * asks the JVerification stand-in (the carrier) for one-key numbers, and reads the IM black list.
 */
public class AppTestLifecycle extends DefaultTestLifecycle {
    /** Lets the test's HTTP calls land before the next test starts:
     *  an answer landing later could sign that test's user out. The app's loading-dialog LiveData is one per sandbox,
     *  not per process: the screens the test left open stop hearing it. */
    @Override
    public void afterTest(Method method) {
        for (Activity a : ActivityUtils.getActivityList()) {
            if (a instanceof LifecycleOwner) ViewModelExtensionsKt.isShowLoadingDialog(new ViewModel() {}).removeObservers((LifecycleOwner) a);
        }
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && Screens.INSTANCE.callInFlight()) {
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
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) { // null: the manifest has none
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
            Field roots = FileProvider.class.getDeclaredField("sCache"); // FileProvider's roots, this test's folders
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        V2TIMHub.reset();
        StubServer server = AppTestRunner.SERVER;
        server.setImSender((to, json) -> V2TIMHub.sendCustomFrom("Invisible", to, json));
        server.setOneKeyResolver(JVerificationInterface::phoneForToken);
        server.setBlockList(V2TIMHub::isBlocked);
        TRTCRoomHub.reset();
        WelcomeActivity.boolean_Channel = false;
        SpUtils fresh = new SpUtils(app);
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
