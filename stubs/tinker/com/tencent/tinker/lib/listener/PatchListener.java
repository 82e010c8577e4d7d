// Stands in for Tencent Tinker's patch-received hook (com.tencent.tinker.lib.listener.PatchListener): Tinker is
// not served here and the stand-in receives no patch, so nothing is called through it.
package com.tencent.tinker.lib.listener;

public interface PatchListener {
}
