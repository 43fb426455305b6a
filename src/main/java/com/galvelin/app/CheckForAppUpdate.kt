/*
 * Runs the update check through the activity's app update manager.
 */
package com.galvelin.app

internal suspend fun checkForAppUpdate(activity: MainActivity) {
    activity.appUpdateManager.checkForUpdate()
}
