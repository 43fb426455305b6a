package com.galvelin.app.data.auth

import android.content.Context
import com.galvelin.app.data.remote.StremioAuthService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the account session of the addon-sync service (its job, the integrations settings, is
 * built on top of this class).
 */
@Singleton
class StremioAuthManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val service: StremioAuthService,
)
