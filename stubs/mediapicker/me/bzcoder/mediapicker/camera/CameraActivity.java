// Stands in for SmartMediaPicker's camera screen (me.bzcoder.mediapicker.camera.CameraActivity). There is no
// camera here: the shot is the file a test names (setCapturedPath), handed back at once as the result;
// with none, the screen closes cancelled, as when the user backs out.
package me.bzcoder.mediapicker.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class CameraActivity extends Activity {
    /** Result extra: ArrayList<String> of the shot files' paths. */
    public static final String EXTRA_PATHS = "me.bzcoder.mediapicker.paths";

    private static volatile String capturedPath;

    /** Test hook: the photo or video file the camera "shoots" from now on; null (the default) = none. */
    public static void setCapturedPath(String path) {
        capturedPath = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = capturedPath;
        if (path != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
