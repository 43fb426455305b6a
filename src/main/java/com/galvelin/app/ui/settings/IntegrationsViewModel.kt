/*
 * Runs the integrations settings: sign-in and sign-out go through StremioAuthManager, which also
 * supplies the account's addon collection, and AddonRepository installs addon URLs. Most actions
 * run inside work, which launches in viewModelScope and keeps busy true until the block ends;
 * disconnect and accountAddons do not. Results reach the UI only as IntegrationsEvent values on
 * events, and caught failures become LoginError.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.auth.StremioAuthManager
import com.galvelin.app.data.model.StremioAddonItem
import com.galvelin.app.data.repository.AddonRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/** Account integrations: sign-in to the addon-sync service and importing its addons. */
@HiltViewModel
class IntegrationsViewModel @Inject constructor(
    private val stremioAuthManager: StremioAuthManager,
    private val addonRepository: AddonRepository,
) : ViewModel() {
    /** The signed-in account, null when signed out. */
    val account: StateFlow<String?> = stremioAuthManager.user
    private val _busy = MutableStateFlow(false)
    val busy: StateFlow<Boolean> = _busy.asStateFlow()
    /**
     * Replay is 0, so an event emitted while nothing collects is lost; the 8 extra slots let emit
     * return without waiting for a slow collector.
     */
    private val _events = MutableSharedFlow<IntegrationsEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<IntegrationsEvent> = _events.asSharedFlow()

    fun login(email: String, password: String) = work {
        try {
            stremioAuthManager.login(email, password)
            _events.emit(IntegrationsEvent.LoginSuccess)
        } catch (e: Exception) {
            _events.emit(IntegrationsEvent.LoginError(e.message ?: "Sign-in failed"))
        }
    }

    /**
     * Not a suspend function and not wrapped in work, so busy is untouched and tryEmit is used; it
     * drops the event instead of waiting when the buffer is full.
     */
    fun disconnect() {
        stremioAuthManager.logout()
        _events.tryEmit(IntegrationsEvent.Disconnected)
    }

    /** Installs the account's addons. */
    fun syncAddons() = work {
        // A failure reading the collection is reported as LoginError and nothing is installed.
        val urls = try {
            stremioAuthManager.addonCollection().map { it.transportUrl }
        } catch (e: Exception) {
            _events.emit(IntegrationsEvent.LoginError(e.message ?: "Sync failed"))
            return@work
        }
        _events.emit(IntegrationsEvent.SyncComplete(install(urls)))
    }

    /** Reads the account's addons again and reports how many it has, installing none. */
    fun refreshAddons() = work {
        try {
            _events.emit(IntegrationsEvent.AccountRead(stremioAuthManager.addonCollection().size))
        } catch (e: Exception) {
            _events.emit(IntegrationsEvent.LoginError(e.message ?: "Refresh failed"))
        }
    }

    /** The signed-in account's addons, offered for import; none when signed out or unreachable. */
    suspend fun accountAddons(): List<StremioAddonItem> = try {
        stremioAuthManager.addonCollection()
    } catch (e: Exception) {
        emptyList()
    }

    /** Installs addons sent from a phone. */
    fun installAddons(urls: List<String>) = work { _events.emit(IntegrationsEvent.SyncComplete(install(urls))) }

    /**
     * Counts successful installs, trying each URL once in list order; a throwing install counts as
     * false, so five URLs with two failures give 3 and an empty list gives 0.
     */
    private suspend fun install(urls: List<String>): Int = urls.count { url ->
        try {
            addonRepository.installAddon(url)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch {
            // busy turns true only once the launched coroutine starts, and the finally resets it
            // on normal end, on exception and on cancellation alike.
            _busy.value = true
            try {
                block()
            } finally {
                _busy.value = false
            }
        }
    }
}
