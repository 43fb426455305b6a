/*
 * Fills all available space with the theme's background colour and draws the given content on top.
 */
package com.galvelin.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GalvelinBackground(content: @Composable () -> Unit) {
    // The colour comes from the current MaterialTheme, so it follows theme changes.
    val bgColor = MaterialTheme.colorScheme.background
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor)
    ) {
        content()
    }
}
