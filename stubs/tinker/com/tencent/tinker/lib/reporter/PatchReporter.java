// Stands in for Tencent Tinker's patch-apply callbacks (com.tencent.tinker.lib.reporter.PatchReporter): Tinker
// is not served here and the stand-in applies no patch, so nothing is reported through it.
package com.tencent.tinker.lib.reporter;

public interface PatchReporter {
}
