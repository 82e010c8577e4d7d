// Stands in for TUIKit (com.tencent.qcloud.tim.uikit, Tencent's IM UI kit, not served): the emoji renderer.
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.TextView;

/** The stand-in has no emoji images, so emoji codes such as "[微笑]" stay as text. */
public class FaceManager {
    public static void handlerEmojiText(TextView textView, String text, boolean typing) {
        textView.setText(text == null ? "" : text);
    }
}
