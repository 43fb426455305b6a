/*
 * Runs the update manager's update check, suspending until that check returns.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.update.AppUpdateManager

suspend fun aboutSettingsCheckUpdate(updateManager: AppUpdateManager) {
    updateManager.checkForUpdate()
}
