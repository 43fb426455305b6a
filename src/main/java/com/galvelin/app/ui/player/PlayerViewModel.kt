package com.galvelin.app.ui.player

import com.galvelin.app.data.local.AddonDao
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Playback session state of the player screen, saved to the watch history. */
@HiltViewModel
class PlayerViewModel @Inject constructor(
    private val dao: AddonDao,
) : ViewModel()
