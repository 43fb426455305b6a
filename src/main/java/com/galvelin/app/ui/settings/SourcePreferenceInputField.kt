/*
 * Layers a fixed hint behind the text field passed in, inside one Box, and shows the hint only
 * while the shared input state holds no text.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

// Shows a placeholder behind the text field while the input is empty.
@Composable
fun SourcePreferenceInputField(
    dialogInput: MutableState<String>,
    innerTextField: @Composable () -> Unit
) {
    Box {
        if (dialogInput.value.isEmpty()) {
            Text(
                "e.g. sample, remux, cam",
                color = Color.White.copy(alpha = 0.3f),
                fontSize = 14.sp
            )
        }
        // This call comes after the placeholder, so the field is drawn on top of it. A single
        // space already counts as input and hides the hint.
        innerTextField()
    }
}
