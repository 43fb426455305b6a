/*
 * Downloads and installs the update APK; the state must be UpdateAvailable, or the cast throws.
 */
package com.galvelin.app

import com.galvelin.app.data.update.UpdateState

suspend fun installUpdate(activity: MainActivity, state: UpdateState) {
    activity.appUpdateManager.downloadAndInstall((state as UpdateState.UpdateAvailable).info.apkUrl)
}
