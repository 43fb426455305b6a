package com.galvelin.app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope

/** JVM statics of the poster card: its compiled-shape entry and the bodies of its layer and focus lambdas. */
object GalvelinCardKt {
    @JvmStatic
    fun GalvelinCard(
        title: String,
        imageUrl: String?,
        onClick: () -> Unit,
        modifier: Modifier,
        progress: Float?,
        onFocused: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Bits 4 and 5 of default mark progress and onFocused as left out.
        val cardProgress = if (default and 16 != 0) null else progress
        val cardFocused = if (default and 32 != 0) null else onFocused
        val content: @Composable () -> Unit = { com.galvelin.app.ui.components.GalvelinCard(title, imageUrl, onClick, modifier, cardProgress, cardFocused) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /** The card draws past its bounds when it grows on focus. */
    @JvmStatic
    fun configureLayer(layer: GraphicsLayerScope): Any {
        layer.clip = false
        return Unit
    }

    /** Keeps the card's focus flag and reports each focus gain. */
    @JvmStatic
    fun handleToggle(onFocused: () -> Unit, focused: MutableState<Boolean>, state: FocusState): Any {
        focused.value = state.isFocused
        if (state.isFocused) onFocused()
        return Unit
    }
}

/** JVM statics of the landscape card's layer and focus lambdas. */
object GalvelinLandscapeCardKt {
    @JvmStatic
    fun configureLayer(layer: GraphicsLayerScope): Any {
        layer.clip = false
        return Unit
    }

    @JvmStatic
    fun onPressInteraction(onFocused: () -> Unit, focused: MutableState<Boolean>, state: FocusState): Any {
        focused.value = state.isFocused
        if (state.isFocused) onFocused()
        return Unit
    }
}
