/*
 * A Hilt view model that holds nothing but the AppUpdateManager it is given, exposed as a public
 * property.
 */
package com.galvelin.app.ui.settings

import androidx.lifecycle.ViewModel
import com.galvelin.app.data.update.AppUpdateManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(
    val updateManager: AppUpdateManager
) : ViewModel()
