package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.theme.ThemeManager
import kotlinx.coroutines.CoroutineScope

/** Keeps the active profile's id as the session profile, so it is logged in again after recreation. */
internal class SessionProfileEffect(
    private val currentProfileDelegate: State<*>,
    private val sessionProfileIdDelegate: MutableState<*>,
    private val sessionRestoreAttemptedProfileIdDelegate: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val profile = MainActivityOnCreateHelpers.currentProfile(currentProfileDelegate) ?: return
        (sessionProfileIdDelegate as MutableState<Int?>).value = profile.id
        MainActivityOnCreateHelpers.setSessionRestoreAttemptedProfileId(sessionRestoreAttemptedProfileIdDelegate, profile.id)
    }
}

/** Logs the session profile back in (restoreSessionProfile). */
internal class SessionRestoreEffect(
    private val mainViewModel: MainViewModel,
    private val currentProfileDelegate: State<*>,
    private val sessionProfileIdDelegate: MutableState<*>,
    private val sessionRestoreAttemptedProfileIdDelegate: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        restoreSessionProfile(mainViewModel, currentProfileDelegate, sessionProfileIdDelegate, sessionRestoreAttemptedProfileIdDelegate)
    }
}

/** Applies the active profile's theme (applyProfileTheme). */
internal class ProfileThemeEffect(
    private val currentProfileDelegate: State<*>,
    private val themeManager: ThemeManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        applyProfileTheme(currentProfileDelegate, themeManager)
    }
}

/** Ends the splash once the first frame of content is composed. */
internal class SplashReadyEffect(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        notifySplashAppReady(activity)
    }
}

/** Checks for an app update once per start. */
internal class UpdateCheckEffect(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        checkForAppUpdate(activity)
    }
}
