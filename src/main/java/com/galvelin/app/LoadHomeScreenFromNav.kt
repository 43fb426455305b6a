/*
 * Makes the same call as loadHomeScreen: it loads the tab for the profile current when invoked,
 * which may be null.
 */
package com.galvelin.app

import androidx.compose.runtime.State
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.home.HomeViewModel

suspend fun loadHomeScreenFromNav(vm: HomeViewModel, tab: String, currentProfileDelegate: State<ProfileEntity?>) {
    vm.loadScreen(tab, currentProfileDelegate.value)
}
