// Stands in for Tencent Tinker's default load reporter (com.tencent.tinker.lib.reporter.DefaultLoadReporter):
// Tinker is not served here. Keeps the context its subclasses (Bugly's TinkerLoadReporter) read.
package com.tencent.tinker.lib.reporter;

import android.content.Context;

public class DefaultLoadReporter implements LoadReporter {
    protected final Context context;

    public DefaultLoadReporter(Context context) {
        this.context = context;
    }
}
