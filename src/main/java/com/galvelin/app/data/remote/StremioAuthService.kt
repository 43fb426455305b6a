package com.galvelin.app.data.remote

import javax.inject.Inject
import javax.inject.Singleton

/** Account service handed to StremioAuthManager; nothing in the app calls a member of it yet. */
@Singleton
class StremioAuthService @Inject constructor()
