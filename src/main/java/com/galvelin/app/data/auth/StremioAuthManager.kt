/*
 * Keeps a sign-in to the addon-sync service in private shared preferences and mirrors the
 * signed-in e-mail as a StateFlow. login stores the e-mail and the auth key, and addonCollection
 * needs that key, so it fails until login has run.
 */
package com.galvelin.app.data.auth

import android.content.Context
import com.galvelin.app.data.model.StremioAddonItem
import com.galvelin.app.data.remote.StremioAuthService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds the account session of the addon-sync service, kept across starts. */
@Singleton
class StremioAuthManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: StremioAuthService,
) {
    private val prefs = context.getSharedPreferences("stremio_auth", Context.MODE_PRIVATE)
    /**
     * Seeded from the stored e-mail, so a sign-in from an earlier start counts as signed in at
     * once.
     */
    private val _user = MutableStateFlow(prefs.getString("email", null))

    /** The signed-in account's e-mail, null when signed out. */
    val user: StateFlow<String?> = _user.asStateFlow()

    suspend fun login(email: String, password: String) {
        val authKey = service.login(email, password)
        // Runs only after service.login returns, so if login throws, nothing is stored and user
        // keeps its old value.
        prefs.edit().putString("email", email).putString("authKey", authKey).apply()
        _user.value = email
    }

    fun logout() {
        // Removes both the e-mail and the auth key, after which addonCollection fails with "Not
        // signed in".
        prefs.edit().clear().apply()
        _user.value = null
    }

    /** The account's addons (transport URL and name). */
    suspend fun addonCollection(): List<StremioAddonItem> =
        service.addonCollection(prefs.getString("authKey", null) ?: error("Not signed in"))
}
