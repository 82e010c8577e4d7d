/*
 * Walks all four home tabs in one test after seeding the cache with the signed-in account 111111
 * and its role. The helper tab finds a view inside whichever attached fragment has the given
 * class, so each tab is clicked before its views are looked up. Started activities are not
 * launched: each intent is taken from the shadow and built by hand, and picker results are fed
 * back with receiveResult. The ringtone player is reached by reflection on a static field, to
 * check that it plays during the call and is cleared once the call screen is destroyed.
 */
package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovan.tbr.R;
import com.jalvovan.tbr.lhdke.home.activity.HomeActivity;
import com.jalvovan.tbr.lhdke.home.activity.RpgCallActivity;
import com.jalvovan.tbr.lhdke.home.activity.UserActivity;
import com.jalvovan.tbr.lhdke.home.fragment.FindFragment;
import com.jalvovan.tbr.lhdke.home.fragment.HomeLhdFragment;
import com.jalvovan.tbr.lhdke.home.fragment.MyFragment;
import com.jalvovan.tbr.lhdke.home.fragment.PublishFragment;
import com.jalvovan.tbr.lhdke.login.activity.SelectRpgActivity;
import com.jalvovan.tbr.lhdke.utils.ACache;
import com.jalvovan.tbr.lhdke.utils.MusicThread;
import com.jalvovan.tbr.lhdke.utils.MusicUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The four home tabs (home, find, publish, my). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Returns the view with id from the root of the first attached fragment that is an instance of
     * tab. requireView throws if that fragment has no view yet. If no fragment matches, the test
     * fails with an AssertionError.
     */
    private static View tab(HomeActivity home, Class<?> tab, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.requireView().findViewById(id);
        }
        throw new AssertionError(tab + " not shown");
    }

    @Test
    public void homeFindPublishAndMyTabs() throws Exception {
        // Every media source reports a length of 60000 ms and no preparation delay, so the
        // ringtone player can prepare and start under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The account key and the key built as account plus juese make home open as signed in with
        // role 护士, which the my tab shows later.
        ACache.get(RuntimeEnvironment.getApplication()).put("account", "111111");
        ACache.get(RuntimeEnvironment.getApplication()).put("111111juese", "护士");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // home: role list -> profile -> ringing call screen
        ((RecyclerView) tab(home, HomeLhdFragment.class, R.id.swipe_target)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row at position 1 leads to the profile whose name is 女警.
        UserActivity user = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("女警", ((TextView) user.findViewById(R.id.tv_name)).getText().toString());
        user.findViewById(R.id.tv_call).performClick();
        ActivityController<RpgCallActivity> call = Robolectric.buildActivity(RpgCallActivity.class, shadowOf(user).getNextStartedActivity()).setup();
        assertEquals("女警", ((TextView) call.get().findViewById(R.id.tv_name)).getText().toString());
        Field ring = MusicUtils.class.getDeclaredField("mediaPlayer"); // the ringtone's player thread
        ring.setAccessible(true);
        MusicThread player = (MusicThread) ring.get(null);
        // The thread sleeps in its wait loop once it has made and started its player.
        for (int i = 0; i < 50 && player.getState() != Thread.State.TIMED_WAITING; i++) Thread.sleep(20);
        // The wait loop above gives up after 50 × 20 ms = 1 s, and isPlaying is asserted even if
        // the thread never reached its timed wait.
        assertTrue(player.isPlaying());
        call.get().findViewById(R.id.view_end).performClick();
        // Ending the call and destroying the screen must release the ringtone, which leaves the
        // static field null.
        call.pause().stop().destroy();
        assertNull(ring.get(null));

        // find: the bundled feed
        home.findViewById(R.id.clyt2).performClick();
        // Running 3 seconds of main-looper time lets the feed's posted work finish before its 3
        // items are counted.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(3, ((RecyclerView) tab(home, FindFragment.class, R.id.swipe_target)).getAdapter().getItemCount());

        // publish: text + one picked image -> success dialog
        home.findViewById(R.id.clyt3).performClick();
        ((EditText) tab(home, PublishFragment.class, R.id.edit_content)).setText("今天天气不错");
        RecyclerView images = (RecyclerView) tab(home, PublishFragment.class, R.id.swipe_target);
        // Idling lets the images list lay out, so findViewHolderForAdapterPosition(0) returns a
        // holder.
        ShadowLooper.idleMainLooper();
        images.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertNotNull(home.getPackageManager().resolveActivity(picker, 0)); // the picker's activity is declared
        LocalMedia photo = new LocalMedia();
        photo.setPath("/sdcard/DCIM/a.jpg");
        // The result is matched to the picker intent, so it reaches the caller that started that
        // request.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        tab(home, PublishFragment.class, R.id.tv_right).performClick();
        // Two seconds of looper time let the submit finish and show its success dialog.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("动态发布成功，请等待审核通过。", ((TextView) done.findViewById(android.R.id.message)).getText().toString());

        // my: role card, clear cache, change role
        home.findViewById(R.id.clyt4).performClick();
        assertEquals("护士", ((TextView) tab(home, MyFragment.class, R.id.abf)).getText().toString());
        tab(home, MyFragment.class, R.id.item_cache).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        tab(home, MyFragment.class, R.id.item_change).performClick();
        Intent change = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectRpgActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("isMy", false));
        tab(home, MyFragment.class, R.id.item_pri).performClick();
        // item_pri starts an activity with the int extra type set to 2. A result of 0 would mean
        // the extra is missing.
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }
}
