/*
 * Declares two color slots, PRIMARY and BACKGROUND, in that order.
 */
package com.galvelin.app.ui.settings

enum class ColorSlot { PRIMARY, BACKGROUND }
