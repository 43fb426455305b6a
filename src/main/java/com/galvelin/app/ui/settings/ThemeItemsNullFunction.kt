package com.galvelin.app.ui.settings

import u3.d_2

object ThemeItemsNullFunction : d_2 {
    /**
     * Returns null for every argument, whatever its type.
     */
    override operator fun invoke(p1: Any) = null
}
