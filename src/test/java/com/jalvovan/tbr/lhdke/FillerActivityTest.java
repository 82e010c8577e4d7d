/*
 * Builds FillerActivity through its full lifecycle and checks that the first child of the window's
 * content frame was inflated from layout bp4. That layout id comes from the com.dravetia.dajiang
 * R, not from the app's R used by the other tests.
 */
package com.jalvovan.tbr.lhdke;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.dravetia.dajiang.R;
import com.dravetia.dajiang.filler.FillerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FillerActivity opens with layout bp4. */
@RunWith(RobolectricTestRunner.class)
public class FillerActivityTest {
    @Test
    public void opensWithItsLayout() {
        FillerActivity filler = Robolectric.buildActivity(FillerActivity.class).setup().get();
        ViewGroup content = filler.findViewById(android.R.id.content);
        assertEquals(R.layout.bp4, content.getChildAt(0).getSourceLayoutResId());
    }
}
