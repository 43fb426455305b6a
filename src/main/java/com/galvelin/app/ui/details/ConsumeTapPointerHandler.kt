package com.galvelin.app.ui.details

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Swallows taps so they do not reach the content below. */
internal object ConsumeTapPointerHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The no-op onTap still consumes each tap, which keeps it from the layers beneath.
        @Suppress("UNCHECKED_CAST")
        detectTapGestures(onTap = DetailsUnaryCallback(0) as (Offset) -> Unit)
    }
}
