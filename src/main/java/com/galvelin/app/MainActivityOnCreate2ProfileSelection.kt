/*
 * Connects the profile picker to session state. The composable collects the profile list from a
 * Hilt-provided ProfileViewModel and passes ProfileScreen a callback built from the two session
 * states and the main view model. selectProfile writes the session profile id, clears the restore
 * marker and then starts login, in that order.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.profiles.ProfileScreen
import com.galvelin.app.ui.profiles.ProfileViewModel

/**
 * Renders the profile picker. Selecting a profile stores it as the session profile, clears the
 * session restore attempt and logs in with that profile.
 */
internal class ProfileSelectionContent(
    private val sessionProfileIdDelegate: MutableState<Int?>,
    private val sessionRestoreAttemptedProfileIdDelegate: MutableState<Int?>,
    private val mainViewModel: MainViewModel,
) {
    /**
     * The cast of ProfileEntityLambda to a function type cannot be checked at runtime, hence the
     * suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        val profileVm: ProfileViewModel = hiltViewModel()
        // collectAsState recomposes the screen whenever the profile list emits a new value.
        val profiles by profileVm.profiles.collectAsState()
        ProfileScreen(
            profiles,
            ProfileEntityLambda(sessionProfileIdDelegate, sessionRestoreAttemptedProfileIdDelegate, mainViewModel)
                as (ProfileEntity) -> Unit,
        )
    }

    internal companion object {
        @JvmStatic
        fun selectProfile(
            mainViewModel: MainViewModel,
            sessionProfileIdDelegate: MutableState<Int?>,
            sessionRestoreAttemptedProfileIdDelegate: MutableState<Int?>,
            profile: ProfileEntity,
        ): Any {
            sessionProfileIdDelegate.value = profile.id
            sessionRestoreAttemptedProfileIdDelegate.value = null
            mainViewModel.login(profile.id)
            // The result is Unit typed as Any.
            return Unit
        }
    }
}
