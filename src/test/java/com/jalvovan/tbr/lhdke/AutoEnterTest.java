/*
 * Starts the login screen three times against one persisted login state. A manual sign-in with
 * 111111/111111 opens HomeActivity. A second start finishes at once and forwards to HomeActivity.
 * After the log-out dialog is confirmed on the my tab, a third start stays on the form. The state
 * carries across activity instances within the test, so the steps only pass in this order.
 */
package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The next start enters directly while logged in; after log out the login screen stays. */
@RunWith(RobolectricTestRunner.class)
public class AutoEnterTest {
    @Test
    public void autoEnterUntilLogout() {
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.edit_phone)).setText("111111");
        ((EditText) first.findViewById(R.id.edit_code)).setText("111111");
        first.findViewById(R.id.tv_confirm).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // A fresh LoginActivity finishes during setup and forwards to home with no field filled
        // in.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fourth tab must be shown before its log-out item can be clicked.
        home.findViewById(R.id.clyt4).performClick();
        home.findViewById(R.id.item_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The log-out takes effect through posted work, so isFinishing is checked only after the
        // main looper has run.
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());

        LoginActivity afterLogout = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(afterLogout.isFinishing());
        assertNull(shadowOf(afterLogout).getNextStartedActivity());
    }
}
