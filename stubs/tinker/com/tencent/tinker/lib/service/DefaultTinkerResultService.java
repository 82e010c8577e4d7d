// Stands in for Tencent Tinker's patch-result service (com.tencent.tinker.lib.service.DefaultTinkerResultService):
// Tinker is not served here. Bugly's TinkerResultService extends it and is handed to TinkerInstaller.install as
// the class to start after a patch; the stand-in applies no patch, so it is never started.
package com.tencent.tinker.lib.service;

import android.app.Service;

public abstract class DefaultTinkerResultService extends Service {
}
