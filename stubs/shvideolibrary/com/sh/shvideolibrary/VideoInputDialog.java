// Stands in for shvideolibrary's recording dialog (com.sh.shvideolibrary.VideoInputDialog): only its result
// callback, which a recording screen implements to get the recorded file's path, is used by the app.
package com.sh.shvideolibrary;

public final class VideoInputDialog {
    private VideoInputDialog() {
    }

    public interface VideoCall {
        void videoPathCall(String path);
    }
}
