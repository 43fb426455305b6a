/*
 * Hands the update check to the activity's update manager.
 */
package com.galvelin.app

suspend fun checkForUpdate(activity: MainActivity) {
    activity.appUpdateManager.checkForUpdate()
}
