package com.jalvovan.tbr.live.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The gift counter ("x3") in a gift row: bold text with a dark outline, so it reads over video.
 */
public class MagicTextView extends AppCompatTextView {
    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
        setShadowLayer(4f, 0f, 0f, Color.parseColor("#CC7A1F00"));
    }
}
