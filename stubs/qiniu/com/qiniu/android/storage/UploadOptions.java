// Stands in for the Qiniu Android SDK's per-upload options (com.qiniu.android.storage.UploadOptions):
// extra form fields ("x:..." variables), the file's MIME type, progress and cancellation. The CRC check
// flag is taken but not applied: the backend stand-in checks no CRC.
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {
    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
