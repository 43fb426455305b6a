/*
 * Shows the filter row's Material3 dropdown menu, with both its visibility and its width taken
 * from state objects the caller owns. The menu is drawn with a dark horizontal gradient, rounded
 * corners and a half-transparent white border. Its entries come from FilterDropdownOptionsContent,
 * which gets the same expanded state so that picking an entry can close the menu.
 */
package com.galvelin.app.ui.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Dropdown menu of the filter row, as wide as the row itself. */
@Suppress("UNCHECKED_CAST")
internal class FilterDropdownContent(
    private val expandedState: MutableState<Boolean>,
    private val rowWidthState: MutableState<Dp>,
    private val options: List<String>,
    private val currentValue: String,
    private val onSelect: (String) -> Unit,
    private val primary: Color,
) {
    @Composable
    operator fun invoke() {
        // Reading the delegated property ties this composition to expandedState, so the menu opens
        // or closes whenever another holder writes it.
        var expanded by expandedState
        // The width is read from rowWidthState.value, so the menu recomposes to match the row
        // whenever that width is updated. The gradient is painted with the same rounded shape
        // before the clip, and the border is drawn after it.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = remember { DetailsNoArgLambda(0, expandedState) as () -> Unit },
            modifier = Modifier
                .width(rowWidthState.value)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xCC000000), Color(0xFA000000))),
                    RoundedCornerShape(8.dp),
                )
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(8.dp)),
        ) {
            // A new entry renderer is built on every composition and called right away with the
            // menu's ColumnScope receiver.
            FilterDropdownOptionsContent(
                options = options,
                currentValue = currentValue,
                onSelect = onSelect,
                primary = primary,
                expandedState = expandedState,
            )(this)
        }
    }
}
