// Stands in for Tencent Tinker's full-upgrade patch processor (com.tencent.tinker.lib.patch.UpgradePatch):
// Tinker is not served here; Bugly hands one to TinkerInstaller.install, no patch is applied with it.
package com.tencent.tinker.lib.patch;

public class UpgradePatch extends AbstractPatch {
}
