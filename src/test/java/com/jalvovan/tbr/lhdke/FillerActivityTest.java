package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravetia.dajiang.filler.FillerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 12 job 5: FillerActivity opens with layout bp4. */
@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {
    @Test
    public void opensWithItsLayout() {
        FillerActivity filler = Robolectric.buildActivity(FillerActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) filler.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(FrameLayout.class, root.getClass());
        assertEquals("Hello", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
