// Stands in for SmartMediaPicker (me.bzcoder.mediapicker, JitPack only, not served here): show() opens the
// stand-in CameraActivity for a result and getResultData reads the paths it hands back. The limits and
// looks the builder takes (counts, sizes, mirror, front camera, image engine) shape the vendor's camera
// and gallery screens, which the stand-in has not, so they are accepted and not applied.
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.List;

import me.bzcoder.mediapicker.camera.CameraActivity;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

public final class SmartMediaPicker {
    /** Request code of the picker's screen; its results are the ones getResultData reads. */
    public static final int REQUEST_CODE = 0x4d50;

    private final FragmentActivity activity;

    private SmartMediaPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static Builder builder(FragmentActivity activity) {
        return new Builder(activity);
    }

    public void show() {
        activity.startActivityForResult(new Intent(activity, CameraActivity.class), REQUEST_CODE);
    }

    /** The picked files' paths, or null when the result is not the picker's or carries none. */
    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) return null;
        return data.getStringArrayListExtra(CameraActivity.EXTRA_PATHS);
    }

    /** A video's length in ms, 0 when it can't be read. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }

    public static final class Builder {
        private final FragmentActivity activity;

        private Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder withMaxImageSelectable(int count) { return this; }
        public Builder withMaxVideoSelectable(int count) { return this; }
        public Builder withCountable(boolean countable) { return this; }
        /** ms */
        public Builder withMaxVideoLength(int ms) { return this; }
        /** MB */
        public Builder withMaxVideoSize(int mb) { return this; }
        public Builder withMaxHeight(int px) { return this; }
        public Builder withMaxWidth(int px) { return this; }
        /** MB */
        public Builder withMaxImageSize(int mb) { return this; }
        /** A Matisse image engine for the gallery. */
        public Builder withImageEngine(Object engine) { return this; }
        public Builder withIsMirror(boolean mirror) { return this; }
        public Builder withMediaPickerType(MediaPickerEnum type) { return this; }
        public Builder Only_front(boolean frontOnly) { return this; }

        public SmartMediaPicker build() {
            return new SmartMediaPicker(activity);
        }
    }
}
