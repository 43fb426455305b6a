package com.galvelin.app.ui.addons

import W.s_2

import android.view.KeyEvent

import java.util.Locale

/**
 * The paramName argument plays no part in the result; only this event's keyCode is mapped.
 */
fun KeyEvent.mapKeyCode(paramName: String): Long = C0.d_2.a(keyCode)

/**
 * Always returns D3.v_2(0), after passing the message to H0.a_2.c.
 */
fun reportAndCreate(message: String): D3.v_2 {
    H0.a_2.c(message)
    return D3.v_2(0)
}

fun joinWithInts(first: Int, second: Int, prefix: String, separator: String): String =
    prefix + first + separator + second

/**
 * Throws if start is negative or greater than text.length; a start equal to the length appends
 * nothing.
 */
fun appendFrom(text: String, start: Int, message: String, builder: StringBuilder): String {
    builder.append(text.substring(start)); return builder.toString()
}

fun concatPair(first: String, second: String): String =
    first + second

fun concatTriple(first: String, second: String, third: String): String =
    first + second + third

fun StringBuilder.appendPair(first: String, second: String): String {
    append(first); append(second); return toString()
}

fun appendFloatAndChar(b: StringBuilder, value: Float, c: Char): String {
    b.append(value); b.append(c); return b.toString()
}

fun builderWithInt(prefix: String, value: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun builderWithInts(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder =
    StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

fun resolveRegistered(composer: W.r_2): u.k_2 {
    val value = u.k_2(); composer.n0(value); return value
}

fun bind(hash: Int, composer: W.r_2, hashSetter: K0.e_2, target: W.r_2, action: K0.d_2) {
    s_2.w(composer, hash, hashSetter); s_2.B(target, action)
}

fun appendConverted(value: Long, suffix: String, builder: StringBuilder) {
    builder.append(r0.r_2.j(value)); builder.append(suffix)
}

fun endGroups(composer: W.r_2, first: Boolean, second: Boolean, third: Boolean) {
    composer.p(first); composer.p(second); composer.p(third)
}

/**
 * Returns normally only for null; any non-null value throws ClassCastException.
 */
fun registerThread(value: Any?) {
    if (value != null) throw ClassCastException()
}

/**
 * The result depends on locale, so the same text can uppercase differently between locales.
 */
fun appendUppercase(text: String, locale: Locale, message: String, builder: StringBuilder) {
    builder.append(text.uppercase(locale))
}

fun joinPair(first: String, second: String): String =
    StringBuilder(first).append(second).toString()

fun joinTriple(first: String, second: String, third: String): String =
    StringBuilder(first).append(second).append(third).toString()

/**
 * Codes outside 1 to 10 return the literal text "null", not a null reference.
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
 * For example, hashInt(5, 3, 31) gives (5 + 3) * 31 = 248. Int overflow wraps silently.
 */
fun hashFloat(value: Float, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

fun hashInt(value: Int, acc: Int, multiplier: Int): Int = (value.hashCode() + acc) * multiplier

fun hashLong(acc: Int, multiplier: Int, value: Long): Int = (value.hashCode() + acc) * multiplier

fun hashList(acc: Int, multiplier: Int, value: List<*>): Int = (value.hashCode() + acc) * multiplier

fun hashBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (value.hashCode() + acc) * multiplier
