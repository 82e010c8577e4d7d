// Stands in for Tencent Tinker's default patch listener (com.tencent.tinker.lib.listener.DefaultPatchListener):
// Tinker is not served here. Keeps the context its subclasses (Bugly's TinkerPatchListener) read.
package com.tencent.tinker.lib.listener;

import android.content.Context;

public class DefaultPatchListener implements PatchListener {
    protected final Context context;

    public DefaultPatchListener(Context context) {
        this.context = context;
    }
}
