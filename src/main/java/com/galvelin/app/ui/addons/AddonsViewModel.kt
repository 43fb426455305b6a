package com.galvelin.app.ui.addons

import com.galvelin.app.data.repository.AddonRepository
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The installed addons: install, reorder, enable and remove them. */
@HiltViewModel
class AddonsViewModel @Inject constructor(
    private val repository: AddonRepository,
) : ViewModel()
