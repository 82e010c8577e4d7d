// Stands in for shvideolibrary's recording screen base (com.sh.shvideolibrary.VideoInputActivity; origin
// unknown, not served). There is no camera here: the "recording" the capture button makes is the file a
// test names (setRecordedVideo); with none, nothing is recorded. The file is handed back as the library
// does: to the activity's VideoInputDialog.VideoCall, and as the in-app broadcast "getUrl" with the path in
// the extra "intent_extra_video_path".
package com.sh.shvideolibrary;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class VideoInputActivity extends AppCompatActivity {
    private static volatile String recordedVideo;

    /** The start/stop recording button; initialize makes it. */
    protected View buttonCapture;

    /** Test hook: the video file the camera "records" from now on; null (the default) = none. */
    public static void setRecordedVideo(String path) {
        recordedVideo = path;
    }

    /** Sets up recording for the screen whose root is given. */
    protected void initialize(View root) {
        buttonCapture = new Button(this);
        buttonCapture.setOnClickListener(v -> record());
    }

    private void record() {
        String path = recordedVideo;
        if (path == null) {
            Toast.makeText(this, "无法录制视频", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this instanceof VideoInputDialog.VideoCall) ((VideoInputDialog.VideoCall) this).videoPathCall(path);
        sendBroadcast(new Intent("getUrl").setPackage(getPackageName()).putExtra("intent_extra_video_path", path));
    }
}
