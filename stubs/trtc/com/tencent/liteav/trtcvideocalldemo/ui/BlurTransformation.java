// Stands in for Tencent's TRTC video-call demo module (com.tencent.liteav.trtcvideocalldemo, not published as a
// package): the Picasso transformation that blurs a member's avatar behind a video view that has no video.
package com.tencent.liteav.trtcvideocalldemo.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class BlurTransformation implements Transformation {
    private static final int SCALE = 8;
    private static final int RADIUS = 4;

    public BlurTransformation(Context context) {
    }

    /** Shrinks the image, box-blurs it across and down, and scales it back up. */
    @Override
    public Bitmap transform(Bitmap source) {
        int w = Math.max(1, source.getWidth() / SCALE), h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        px = blur(blur(px, w, h, 1, w), w, h, w, 1);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        Bitmap result = Bitmap.createScaledBitmap(out, source.getWidth(), source.getHeight(), true);
        if (small != source) small.recycle();
        out.recycle();
        source.recycle();
        return result;
    }

    /** One box-blur pass along lines: step moves along a line, next moves to the next line. */
    private static int[] blur(int[] in, int w, int h, int step, int next) {
        int[] out = new int[in.length];
        int len = step == 1 ? w : h, lines = step == 1 ? h : w;
        for (int line = 0; line < lines; line++) {
            int base = line * next;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(len - 1, i + RADIUS); k++, n++) {
                    int c = in[base + k * step];
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public String key() {
        return "blur(" + SCALE + "," + RADIUS + ")";
    }
}
