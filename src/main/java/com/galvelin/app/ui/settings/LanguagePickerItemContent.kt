/*
 * Draws one row of the language picker from a (label, value) pair. Background and border are
 * chosen by priority: focus first, then being the selected value, then neither. The row at
 * selectedIndex carries the shared focusRequester, so the caller can move focus onto it. The row
 * at index 0 gets LanguagePickerFocusProperties, which cancels upward focus moves. A remembered
 * isFocused state, written by LanguagePickerFocusTracker from onFocusChanged, drives the focus
 * styling. Clicks run LanguagePickerSelectCallback, which passes this row's value to onSelect.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Extracted `itemsIndexed { index, opt -> … }` body for the Language
 * picker's LazyColumn. Composes a focusable, accent-tinted row with the
 * option label (and a "Selected" label on the active option) that
 * triggers `onSelect` on click.
 */
class LanguagePickerItemContent(
    private val items: List<Pair<String, String>>,
    private val selectedValue: String,
    private val accentColor: Color,
    private val selectedIndex: Int,
    private val focusRequester: FocusRequester,
    private val onSelect: (String) -> Unit,
) {
    @Composable
    operator fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The option is looked up by index, so index must lie within items or the lookup throws.
        // first is the shown label and second is the value passed to onSelect.
        val opt = items[index]
        val lang = opt.first
        val value = opt.second
        // Selection is decided by matching values, while focus-requester placement below uses
        // selectedIndex instead.
        val isSelected = value == selectedValue
        // Per-row state that stays false until the tracker reports focus.
        val isFocused = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(
                    when {
                        // Focus outranks selection, so a focused selected row shows the white tint
                        // rather than the accent tint.
                        isFocused.value -> Color.White.copy(alpha = 0.1f)
                        isSelected -> accentColor.copy(alpha = 0.1f)
                        else -> Color.Transparent
                    },
                )
                .border(
                    width = when {
                        // A focused row gets a 2 dp accent border, a selected unfocused row gets 1
                        // dp at half alpha, and any other row gets none.
                        isFocused.value -> 2.dp
                        isSelected -> 1.dp
                        else -> 0.dp
                    },
                    color = when {
                        isFocused.value -> accentColor
                        isSelected -> accentColor.copy(alpha = 0.5f)
                        else -> Color.Transparent
                    },
                    shape = RoundedCornerShape(8.dp),
                )
                .then(if (index == selectedIndex) Modifier.focusRequester(focusRequester) else Modifier)
                .then(
                    if (index == 0) {
                        // Only the top row cancels the up move, so pressing up there leaves focus
                        // where it is.
                        Modifier.focusProperties(LanguagePickerFocusProperties)
                    } else {
                        Modifier
                    },
                )
                .onFocusChanged(remember { LanguagePickerFocusTracker(isFocused) })
                .clickable(onClick = remember(onSelect, value) { LanguagePickerSelectCallback(onSelect, value) })
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label takes the remaining width, pushing the "Selected" tag to the right end.
            // Unlike the background, its colour ranks selection above focus.
            Text(
                text = lang,
                modifier = Modifier.weight(1f),
                color = if (isSelected) accentColor else if (isFocused.value) Color.White else Color.LightGray,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal,
                ),
            )
            if (isSelected) {
                Text(
                    text = "Selected",
                    color = accentColor,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}
