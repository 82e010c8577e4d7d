// Stands in for Tencent Tinker's default patch reporter (com.tencent.tinker.lib.reporter.DefaultPatchReporter):
// Tinker is not served here. Keeps the context its subclasses (Bugly's TinkerPatchReporter) read.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultPatchReporter implements PatchReporter {
    protected final Context context;

    public DefaultPatchReporter(Context context) {
        this.context = context;
    }
}
