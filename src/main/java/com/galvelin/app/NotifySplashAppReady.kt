/*
 * Tells the activity's splash handling that the app is ready.
 */
package com.galvelin.app

internal fun notifySplashAppReady(activity: MainActivity) {
    activity.onSplashAppReady()
}
