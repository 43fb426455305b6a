/*
 * Composes one add-on row for a list index, working out from shared state whether the row is the
 * one being moved. Rows are matched by transportUrl, so reorderingAddon and pendingFocusUrl
 * identify a row by URL. Each row keeps its own FocusRequester and adds a Back interceptor while
 * it is being moved.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import com.galvelin.app.data.model.AddonEntity
import kotlinx.coroutines.CoroutineScope

/** Emits a single add-on row, wiring per-row focus and reorder state. */
internal class ItemsIndexedContentLambda(
    private val items: List<AddonEntity>,
    private val goBackModifier: Modifier,
    private val isReorderActive: Boolean,
    private val viewModel: AddonsViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val reorderingAddon: MutableState<AddonEntity?>,
    private val pendingFocusUrl: MutableState<String?>,
    private val selectedAddon: MutableState<AddonEntity?>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // get throws if index is outside items, so the index must come from this same list.
        val addon = this.items.get(index)
        val isReordering = reorderingAddon.value?.transportUrl == addon.transportUrl
        // The requester survives recomposition, so the focus effect always targets the same row.
        val itemFR = remember { FocusRequester() }
        // Reading the value subscribes the row to pendingFocusUrl; keying the effect on it
        // restarts the effect on each change.
        val pendingFocus = pendingFocusUrl.value
        // Moves focus to this row once it is the one waiting for focus
        LaunchedEffect(pendingFocus) {
            restoreFocusIfPending(addon, pendingFocusUrl, itemFR)
        }
        // While this row is being moved, Back ends the move instead of leaving the screen
        val rowModifier = goBackModifier.then(
            if (isReordering) {
                Modifier.onKeyEvent { event ->
                    if (event.key == Key.Back) {
                        // Both the key-down and key-up of Back return true, so Back is consumed
                        // either way, but only the key-up ends the move.
                        if (event.type == KeyEventType.KeyUp) {
                            reorderingAddon.value = null
                        }
                        true
                    } else {
                        // Any other key returns false and is left for other handlers.
                        false
                    }
                }
            } else {
                // Rows that are not being moved keep only goBackModifier's behaviour.
                Modifier
            }
        )
        VoidAddonItem(
            addon,
            SelectOrReorderAction(isReordering, isReorderActive, addon, reorderingAddon, selectedAddon),
            rowModifier,
            isReordering,
            itemFR,
            // Each move scrolls the list so the moved row stays in view.
            MoveUpAction(viewModel, addon, index, scope, listState),
            MoveDownAction(viewModel, addon, index, scope, listState),
        )
    }
}
