/*
 * Sets the shared active-view state to the details view each time the task is invoked.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ActiveViewTask(private val activeViewDelegate: MutableState<String>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activeViewDelegate.value = "details"
    }
}
