package com.galvelin.app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.galvelin.app.data.model.ThemeEntity

/** Whether cards and items use rounded corners (the active profile's roundCorners). */
val localRoundCorners: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

/** Whether hub rows use rounded corners (the active profile's hubRoundCorners). */
val localHubRoundCorners: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

/** Material 3 colours of [theme]; no theme is [DefaultThemes.VOID]. */
@Composable
fun GalvelinTheme(theme: ThemeEntity? = null, content: @Composable () -> Unit) {
    val colorScheme = remember(theme) { (theme ?: DefaultThemes.VOID).toColorScheme() }
    MaterialTheme(colorScheme = colorScheme, content = content)
}

/**
 * Restart block of [GalvelinTheme] (ui/player/base ComposeScreenFunction): composes it again with
 * the arguments it was first called with.
 */
@Composable
fun AppTheme(
    theme: ThemeEntity?,
    content: @Composable () -> Unit,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
): Unit? {
    GalvelinTheme(theme, content)
    return Unit
}

/**
 * The theme's colours as a scheme: dark or light after the background's luminance, text colour on
 * background and surface, the muted text colour for secondary text and outlines.
 */
internal fun ThemeEntity.toColorScheme(): ColorScheme {
    val primary = Color(primaryColor)
    val background = Color(backgroundColor)
    val surface = Color(surfaceColor)
    val text = Color(textColor)
    val muted = Color(textMutedColor)
    val error = Color(errorColor)
    val onPrimary = if (primary.luminance() > 0.5f) Color.Black else Color.White
    val onError = if (error.luminance() > 0.5f) Color.Black else Color.White
    return if (background.luminance() < 0.5f) {
        darkColorScheme(
            primary = primary, onPrimary = onPrimary, secondary = primary, onSecondary = onPrimary,
            background = background, onBackground = text, surface = surface, onSurface = text,
            surfaceVariant = surface, onSurfaceVariant = muted, outline = muted, error = error, onError = onError,
        )
    } else {
        lightColorScheme(
            primary = primary, onPrimary = onPrimary, secondary = primary, onSecondary = onPrimary,
            background = background, onBackground = text, surface = surface, onSurface = text,
            surfaceVariant = surface, onSurfaceVariant = muted, outline = muted, error = error, onError = onError,
        )
    }
}
