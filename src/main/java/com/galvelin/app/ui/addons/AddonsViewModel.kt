package com.galvelin.app.ui.addons

import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.repository.AddonRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The installed addons in their order, the install waiting for its sync choice, and the last error. */
data class AddonsUiState(
    val addons: List<AddonEntity> = emptyList(),
    val pendingInstall: AddonInstallConfig? = null,
    val isInstalling: Boolean = false,
    val error: String? = null,
)

/** An addon URL waiting for the choice of the tabs its catalogs sync to. */
data class AddonInstallConfig(val url: String)

/** A rename in progress: the addon and the name it is shown under now. */
data class RenameOperation(val transportUrl: String, val currentName: String)

/** One-time events of the addons screen. */
sealed class AddonEvent {
    data object InstallationSuccess : AddonEvent()
}

/** The installed addons: install, reorder, enable and remove them. */
@HiltViewModel
class AddonsViewModel @Inject constructor(
    private val repository: AddonRepository,
) : ViewModel() {
    private val pendingInstall = MutableStateFlow<AddonInstallConfig?>(null)
    private val installing = MutableStateFlow(false)
    private val error = MutableStateFlow<String?>(null)
    private val _events = Channel<AddonEvent>(Channel.BUFFERED)
    val events: Flow<AddonEvent> = _events.receiveAsFlow()

    val uiState: StateFlow<AddonsUiState> =
        combine(repository.installedAddons(), pendingInstall, installing, error) { addons, pending, busy, message ->
            AddonsUiState(addons, pending, busy, message)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AddonsUiState())

    /**
     * Asks which tabs the addon at [url] syncs to. A trailing "/manifest.json" is dropped and
     * "stremio://" becomes "https://", so a copied manifest link works as well.
     */
    fun requestInstall(url: String) {
        val transportUrl = url.trim()
            .replaceFirst("stremio://", "https://")
            .removeSuffix("/manifest.json")
            .removeSuffix("/")
        if (transportUrl.isEmpty()) return
        error.value = null
        pendingInstall.value = AddonInstallConfig(transportUrl)
    }

    fun cancelInstall() {
        pendingInstall.value = null
    }

    fun confirmInstall(url: String, home: Boolean, movies: Boolean, series: Boolean) {
        pendingInstall.value = null
        installing.value = true
        viewModelScope.launch {
            runCatching { repository.installAddon(url, home, movies, series) }
                .onSuccess { _events.send(AddonEvent.InstallationSuccess) }
                .onFailure { error.value = "Could not install the addon at $url" }
            installing.value = false
        }
    }

    fun clearError() {
        error.value = null
    }

    fun deleteAddon(transportUrl: String) {
        viewModelScope.launch { repository.removeAddon(transportUrl) }
    }

    /** Moves the addon [delta] places in the order the app asks the addons in. */
    fun moveAddon(addon: AddonEntity, delta: Int) {
        viewModelScope.launch { repository.moveAddon(addon.transportUrl, delta) }
    }

    fun moveUp(addon: AddonEntity) = moveAddon(addon, -1)

    fun moveDown(addon: AddonEntity) = moveAddon(addon, 1)

    /** A blank name removes the nickname, so the addon shows under its own name again. */
    fun renameAddon(transportUrl: String, newName: String) {
        viewModelScope.launch { repository.renameAddon(transportUrl, newName.trim().ifEmpty { null }) }
    }
}
