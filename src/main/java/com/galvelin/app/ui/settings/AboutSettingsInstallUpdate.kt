/*
 * Passes the update's APK URL to the update manager's download-and-install call and suspends until
 * that call returns.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.update.AppUpdateManager
import com.galvelin.app.data.update.UpdateInfo

suspend fun aboutSettingsInstallUpdate(
    updateManager: AppUpdateManager,
    info: UpdateInfo,
) {
    updateManager.downloadAndInstall(info.apkUrl)
}
