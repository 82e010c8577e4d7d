// Stands in for Tencent Tinker's installer (com.tencent.tinker.lib.tinker.TinkerInstaller): Tinker is not served
// here. install builds the Tinker for the app's like from the given reporters, listener, result service and
// patch processor; no patch is loaded.
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;

public class TinkerInstaller {
    public static Tinker install(ApplicationLike applicationLike, LoadReporter loadReporter,
                                 PatchReporter patchReporter, PatchListener listener,
                                 Class<?> resultServiceClass, AbstractPatch upgradePatchProcessor) {
        return new Tinker(applicationLike.getApplication(), loadReporter, patchReporter, listener,
                resultServiceClass, upgradePatchProcessor);
    }
}
