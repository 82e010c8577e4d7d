/*
 * Covers registration on the login screen and the role screen that follows it. The register toggle
 * reuses the phone and code fields, and a new number goes to SelectRpgActivity. Choosing a role
 * there and confirming its dialog opens home and stores the password and role in ACache, under
 * keys built from the phone. A taken number is refused and its stored password is left unchanged.
 * An account with no role goes back to the roles on the next start.
 */
package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.login.activity.LoginActivity;
import com.jalvovan.tbr.lhdke.login.activity.SelectRpgActivity;
import com.jalvovan.tbr.lhdke.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Register with phone and password, choose a role, reach the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndChooseRoleTest {
    @Test
    public void registerThenChooseRoleOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_reg switches the form to registering, so the tv_confirm click below creates an
        // account instead of logging in.
        login.findViewById(R.id.tv_reg).performClick();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_code)).setText("pw1");
        login.findViewById(R.id.tv_confirm).performClick();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SelectRpgActivity.class.getName(), next.getComponent().getClassName());

        SelectRpgActivity select = Robolectric.buildActivity(SelectRpgActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView roles = select.findViewById(R.id.swipe_target);
        // The role list holds 12 roles, and idling first lets it lay out so that position 1 has a
        // holder.
        assertEquals(12, roles.getAdapter().getItemCount());
        roles.findViewHolderForAdapterPosition(1).itemView.performClick();
        select.findViewById(R.id.tv_confirm).performClick();
        // The confirm dialog has its own tv_confirm, so it is looked up in the dialog rather than
        // in the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        ACache cache = ACache.get(select);
        assertEquals("pw1", cache.getAsString("13800000001password"));
        // The role at position 1 is stored as 警察.
        assertEquals("警察", cache.getAsString("13800000001juese"));
    }

    @Test
    public void takenNumberRefusedAndNoRoleLeadsBackToRoles() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_reg).performClick();
        ((EditText) login.findViewById(R.id.edit_phone)).setText("111111"); // the built-in account
        ((EditText) login.findViewById(R.id.edit_code)).setText("pw2");
        login.findViewById(R.id.tv_confirm).performClick();
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        assertEquals("111111", ACache.get(login).getAsString("111111password"));

        ((EditText) login.findViewById(R.id.edit_phone)).setText("13800000002");
        // The form stays in register mode, so only the phone is changed and the password pw2 is
        // reused.
        login.findViewById(R.id.tv_confirm).performClick();
        assertEquals(SelectRpgActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // no role chosen: the next start leads to the roles again
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SelectRpgActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
