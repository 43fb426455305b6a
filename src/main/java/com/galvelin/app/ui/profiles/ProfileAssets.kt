package com.galvelin.app.ui.profiles

import android.graphics.drawable.GradientDrawable
import java.io.File

/**
 * Profile avatars. A built-in avatar is a coloured circle named "avatar:<n>"; an avatar uploaded
 * from a phone is the path of its image file.
 */
object ProfileAssets {
    private const val BUILT_IN_PREFIX = "avatar:"

    /** Top and bottom colours (ARGB) of each built-in avatar's gradient. */
    val avatarColors: List<Pair<Long, Long>> = listOf(
        0xFFE53935 to 0xFF8E24AA,
        0xFF1E88E5 to 0xFF00ACC1,
        0xFF43A047 to 0xFFC0CA33,
        0xFFFB8C00 to 0xFFF4511E,
        0xFF5E35B1 to 0xFF3949AB,
        0xFF00897B to 0xFF1E88E5,
        0xFFD81B60 to 0xFFFFB300,
        0xFF546E7A to 0xFF263238,
    )

    val builtInAvatars: List<String> = avatarColors.indices.map { "$BUILT_IN_PREFIX$it" }

    val defaultAvatar: String = builtInAvatars.first()

    /** The gradient colours of a built-in avatar, or null for an uploaded one. */
    fun builtInColors(avatarRef: String): Pair<Long, Long>? =
        avatarRef.removePrefix(BUILT_IN_PREFIX).takeIf { avatarRef.startsWith(BUILT_IN_PREFIX) }
            ?.toIntOrNull()?.let { avatarColors.getOrNull(it) }

    /** What an image loader shows for [avatarRef]: a circle drawable or the uploaded file. */
    fun getAvatarSource(avatarRef: String): Any {
        if (!avatarRef.startsWith(BUILT_IN_PREFIX)) return File(avatarRef)
        val (top, bottom) = builtInColors(avatarRef) ?: avatarColors.first()
        return GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(top.toInt(), bottom.toInt())).apply {
            shape = GradientDrawable.OVAL
            setSize(300, 300)
        }
    }
}
