package com.galvelin.app.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Decoration box for the search text field. Shows "Type to search..." while the query
 * is empty, then the inner text field.
 */
internal class SearchPlaceholderContent(
    private val stateDelegate: State<SearchState>,
) {
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = Alignment.CenterStart) {
            // The placeholder shows only for a zero-length query. A query of only spaces hides it.
            if (stateDelegate.value.query.length == 0) {
                Text(
                    text = "Type to search...",
                    color = Color.White.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                )
            }
            // innerTextField is always invoked, empty query or not, and it comes after the
            // placeholder.
            innerTextField()
        }
    }
}
