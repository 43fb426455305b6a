/*
 * Collects small key, string, hashing and composer helpers as top-level functions. The AddonUtils
 * and ComposerHelpers objects expose a few of them as JVM static methods that delegate straight to
 * the top-level versions. The string helpers concatenate with + or build through a StringBuilder,
 * and the helpers given a builder append to it in place. The five hash helpers fold one value into
 * a running accumulator by the same formula.
 */
package com.galvelin.app.ui.addons

import android.view.KeyEvent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import java.util.Locale

/** Key and string helpers called by name from the screens of several packages. */
object AddonUtils {
    @JvmStatic
    fun mapKeyCode(event: KeyEvent, paramName: String): Long = event.mapKeyCode(paramName)

    @JvmStatic
    fun concatToBuilder(prefix: String, value: String): String = joinPair(prefix, value)

    @JvmStatic
    fun concatThreeToBuilder(first: String, second: String, third: String): String = joinTriple(first, second, third)
}

/** Ends three groups of [composer]: a node for true, a replace group for false. */
object ComposerHelpers {
    /**
     * The call is fully qualified so it reaches the top-level endGroups; unqualified, it would
     * resolve to this member and recurse forever.
     */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
        com.galvelin.app.ui.addons.endGroups(composer, first, second, third)
}

fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) =
    endGroups(composer, first, second, third)

/**
 * Wraps the platform key code in a Compose Key and returns that Key's Long code.
 */
fun KeyEvent.mapKeyCode(paramName: String): Long = Key(keyCode).keyCode

/**
 * Never returns: the message is thrown as an IllegalStateException.
 */
fun reportAndCreate(message: String): Nothing = throw IllegalStateException(message)

/**
 * For example, joinWithInts(3, 4, "(", ",") gives "(3,4"; nothing closes the text after the second
 * number.
 */
fun joinWithInts(first: Int, second: Int, prefix: String, separator: String): String =
    prefix + first + separator + second

/**
 * substring throws if start is negative or past the end of text. The result is everything in the
 * builder, including text it held before the call.
 */
fun appendFrom(text: String, start: Int, message: String, builder: StringBuilder): String {
    builder.append(text.substring(start)); return builder.toString()
}

fun concatPair(first: String, second: String): String =
    first + second

fun concatTriple(first: String, second: String, third: String): String =
    first + second + third

/**
 * Returns the builder's whole content, not just the two appended strings.
 */
fun StringBuilder.appendPair(first: String, second: String): String {
    append(first); append(second); return toString()
}

/**
 * With an empty builder, 1.5f and 'x' give "1.5x".
 */
fun appendFloatAndChar(b: StringBuilder, value: Float, c: Char): String {
    b.append(value); b.append(c); return b.toString()
}

/**
 * Returns the builder itself rather than a String, so callers can keep appending.
 */
fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithInts(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

/**
 * updateRememberedValue stores into the slot read by the preceding rememberedValue call, so a new
 * source is made and kept only where that slot was empty.
 */
fun resolveRegistered(composer: Composer): MutableInteractionSource {
    val value = MutableInteractionSource(); composer.updateRememberedValue(value); return value
}

/**
 * set runs hashSetter only on insert or when hash differs from the last applied value. reconcile
 * applies action through the target composer's updater.
 */
fun <T> bind(hash: Int, composer: Composer, hashSetter: T.(Int) -> Unit, target: Composer, action: T.() -> Unit) {
    Updater<T>(composer).set(hash, hashSetter); Updater<T>(target).reconcile(action)
}

/**
 * The Long's bits are taken as Compose's packed colour value, not as an ARGB int, and the colour's
 * toString text is appended.
 */
fun appendConverted(value: Long, suffix: String, builder: StringBuilder) {
    builder.append(Color(value.toULong()).toString()); builder.append(suffix)
}

/**
 * Flags are applied in argument order, so first must match the innermost open group.
 */
fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
    for (node in booleanArrayOf(first, second, third)) {
        if (node) composer.endNode() else composer.endReplaceGroup()
    }
}

fun registerThread(value: Any?) {
    if (value != null) throw ClassCastException()
}

fun appendUppercase(text: String, locale: Locale, message: String, builder: StringBuilder) {
    builder.append(text.uppercase(locale))
}

fun joinPair(first: String, second: String): String =
    StringBuilder(first).append(second).toString()

fun joinTriple(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * Codes outside 1 to 10 return the text "null", not a null reference.
 */
fun tokenName(token: Int): String = when (token) {
    1 -> "BEGIN_ARRAY"
    2 -> "END_ARRAY"
    3 -> "BEGIN_OBJECT"
    4 -> "END_OBJECT"
    5 -> "NAME"
    6 -> "STRING"
    7 -> "NUMBER"
    8 -> "BOOLEAN"
    9 -> "NULL"
    10 -> "END_DOCUMENT"
    else -> "null"
}

/**
 * For example, hashInt(5, 1, 31) gives (5 + 1) * 31 = 186. Overflow wraps silently, as Int
 * arithmetic does.
 */
fun hashFloat(value: Float, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

fun hashInt(value: Int, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

fun hashLong(acc: Int, multiplier: Int, value: Long): Int = (value.hashCode() + acc) * multiplier

fun hashList(acc: Int, multiplier: Int, value: List<*>): Int = (value.hashCode() + acc) * multiplier

fun hashBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + acc) * multiplier
