/*
 * Lists the filter options as dropdown entries and moves focus to the entry of the current value
 * when the menu is first composed. Each option has its own FocusRequester and a focus flag, which
 * an onFocusChanged handler keeps up to date. The focused entry's text is drawn in the primary
 * colour and the rest in white. A click calls onSelect with the option and then clears the shared
 * expanded state, which closes the menu drawn by FilterDropdownContent.
 */
package com.galvelin.app.ui.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

@Suppress("UNCHECKED_CAST")
/** Entries of the filter dropdown; the entry of the current value gets focus when the menu opens. */
internal class FilterDropdownOptionsContent(
    private val options: List<String>,
    private val currentValue: String,
    private val onSelect: (String) -> Unit,
    private val primary: Color,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        var expanded by expandedState
        // The requesters are rebuilt only when the number of options changes, so each entry keeps
        // the same requester across recompositions.
        val optionFocusRequesters = remember(options.size) {
            List(options.size) { FocusRequester() }
        }

        // If indexOf finds no match it returns -1, and focus then falls back to the first entry.
        // For example, with options ["A", "B"] and current value "C", the index is 0.
        val targetIndex = remember(options, currentValue) {
            val idx = options.indexOf(currentValue)
            if (idx >= 0) idx else 0
        }

        // Keyed on Unit, this runs once when the entries enter composition, so a later change of
        // currentValue does not pull focus back.
        LaunchedEffect(Unit) {
            optionFocusRequesters[targetIndex].requestFocus()
        }

        // The remember calls inside this loop are matched by position, so each option's focus flag
        // belongs to its index.
        options.forEachIndexed { index, option ->
            val isFocused = remember { mutableStateOf(false) }
            DropdownMenuItem(
                text = {
                    Text(
                        text = option,
                        maxLines = 1,
                        overflow = TextOverflow.Clip,
                        style = TextStyle(
                            color = if (isFocused.value) primary else Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                        ),
                    )
                },
                onClick = {
                    onSelect(option)
                    expanded = false
                },
                modifier = Modifier
                    .focusRequester(optionFocusRequesters[index])
                    .onFocusChanged(remember { DetailsUnaryLambda(0, isFocused) as (FocusState) -> Unit }),
            )
        }
    }
}
