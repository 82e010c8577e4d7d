// Stands in for the Qiniu Android SDK (com.qiniu.android.storage): asked between chunks whether to stop.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
