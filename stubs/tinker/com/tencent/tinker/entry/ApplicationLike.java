// Stands in for Tencent Tinker's application delegate base (com.tencent.tinker.entry.ApplicationLike): Tinker
// is not served by any registry reached here. Bugly's TinkerManager takes the app's like as this type and asks
// it for the host Application.
package com.tencent.tinker.entry;

import android.app.Application;

public abstract class ApplicationLike {
    public abstract Application getApplication();
}
