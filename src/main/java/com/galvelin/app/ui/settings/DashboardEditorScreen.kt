package com.galvelin.app.ui.settings

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Snackbar shown by the dashboard editor: translucent white container with the message text.
internal val dashboardEditorSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        shape = RoundedCornerShape(8),
        containerColor = Color.White.copy(alpha = 0.12f),
        contentColor = Color.White
    ) {
        // Only the message is rendered; an action label or dismiss action set in the visuals is
        // ignored, so this snackbar never shows a button.
        Text(data.visuals.message, style = MaterialTheme.typography.bodyMedium)
    }
}
