// Stands in for Tencent Tinker's runtime (com.tencent.tinker.lib.tinker.Tinker): Tinker is not served here.
// It holds what TinkerInstaller.install was given; no patch is loaded.
package com.tencent.tinker.lib.tinker;

import android.content.Context;

import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.reporter.LoadReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;

public class Tinker {
    final Context context;
    final LoadReporter loadReporter;
    final PatchReporter patchReporter;
    final PatchListener listener;
    final Class<?> resultServiceClass;
    final AbstractPatch upgradePatch;

    Tinker(Context context, LoadReporter loadReporter, PatchReporter patchReporter, PatchListener listener,
           Class<?> resultServiceClass, AbstractPatch upgradePatch) {
        this.context = context;
        this.loadReporter = loadReporter;
        this.patchReporter = patchReporter;
        this.listener = listener;
        this.resultServiceClass = resultServiceClass;
        this.upgradePatch = upgradePatch;
    }
}
