/*
 * Holds back session restore so that each stored profile id leads to at most one login call, using
 * the last attempted id as the guard.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.ui.MainViewModel

// Logs the stored session profile back in once, unless a profile is already active.
internal fun restoreSessionProfile(
    mainViewModel: MainViewModel,
    currentProfileDelegate: State<*>,
    sessionProfileIdDelegate: MutableState<*>,
    sessionRestoreAttemptedProfileIdDelegate: MutableState<*>
) {
    if (MainActivityOnCreateHelpers.currentProfile(currentProfileDelegate) != null) return
    val sessionProfileId = MainActivityOnCreateHelpers.sessionProfileId(sessionProfileIdDelegate) ?: return
    // The same id was tried before, so returning here stops a login that left no active profile
    // from being repeated on every call.
    if (MainActivityOnCreateHelpers.sessionRestoreAttemptedProfileId(sessionRestoreAttemptedProfileIdDelegate) == sessionProfileId) return
    // The id is recorded before login, so any call made during the login stops at the check above.
    MainActivityOnCreateHelpers.setSessionRestoreAttemptedProfileId(sessionRestoreAttemptedProfileIdDelegate, sessionProfileId)
    mainViewModel.login(sessionProfileId)
}
