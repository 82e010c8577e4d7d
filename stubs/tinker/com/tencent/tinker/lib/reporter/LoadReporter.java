// Stands in for Tencent Tinker's patch-load callbacks (com.tencent.tinker.lib.reporter.LoadReporter): Tinker
// is not served here and the stand-in loads no patch, so nothing is reported through it.
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
