package com.galvelin.app.data.profile

import android.content.Context
import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.repository.AddonRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps each profile's configuration (settings, catalog and hub layout) and copies it between
 * profiles.
 */
@Singleton
class ProfileConfigurationManager @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: AddonDao,
    private val stremioAuthManager: StremioAuthManager,
    private val addonRepository: AddonRepository,
)
