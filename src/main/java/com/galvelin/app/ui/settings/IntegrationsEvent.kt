package com.galvelin.app.ui.settings

/**
 * Results of integration login, disconnect, refresh and sync operations.
 */
sealed class IntegrationsEvent {
    object LoginSuccess : IntegrationsEvent()
    data class LoginError(val message: String) : IntegrationsEvent()
    object Disconnected : IntegrationsEvent()
    data class SyncComplete(val count: Int) : IntegrationsEvent()
    data class AccountRead(val count: Int) : IntegrationsEvent()
}
