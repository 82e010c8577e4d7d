/*
 * Logs in four times through the helper login. The helper marks the app as logged out, fills phone
 * and password, and returns the started intent, or null when none was started. The built-in 111111
 * goes straight to home. An account whose password is seeded under phone plus password goes to
 * role selection, since no phone-plus-juese entry is seeded.
 */
package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;


import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.login.activity.LoginActivity;
import com.jalvovan.tbr.lhdke.login.activity.SelectRpgActivity;
import com.jalvovan.tbr.lhdke.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with the built-in and a registered account; wrong password and empty fields refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Intent login(String phone, String password) {
        ACache.get(RuntimeEnvironment.getApplication()).put("exit", "1"); // logged out: the form shows
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_code)).setText(password);
        login.findViewById(R.id.tv_confirm).performClick();
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginChecksTheStoredPassword() {
        assertEquals(HomeActivity.class.getName(), login("111111", "111111").getComponent().getClassName());

        // This is the same key that registration writes the password under.
        ACache.get(RuntimeEnvironment.getApplication()).put("13900000002password", "secret");
        assertEquals(SelectRpgActivity.class.getName(), login("13900000002", "secret").getComponent().getClassName());

        assertNull(login("13900000002", "wrong"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        // Empty fields fail the account lookup, so the toast shown is the missing-account one.
        assertNull(login("", ""));
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
    }
}
