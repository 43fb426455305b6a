/*
 * Holds the fixed set of built-in themes, each marked isBuiltIn with a Dark or Light category, and
 * lists them together for seeding and lookup.
 */
package com.galvelin.app.ui.theme

import com.galvelin.app.data.model.ThemeEntity

/** The built-in themes; [VOID] is the app's own and the fallback for an unknown theme id. */
object DefaultThemes {
    val VOID = ThemeEntity("void", "Void", 0xFFFFFFFF, 0xFF000000, 0xFF121212, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFCF6679, true, "Dark")
    val MIDNIGHT = ThemeEntity("midnight", "Midnight", 0xFF7C9CFF, 0xFF0B1020, 0xFF161C2E, 0xFFE8ECF8, 0xFF8A93AD, 0xFFFF6B6B, true, "Dark")
    val OCEAN = ThemeEntity("ocean", "Ocean", 0xFF26C6DA, 0xFF051821, 0xFF0D2630, 0xFFE0F7FA, 0xFF80A4AD, 0xFFFF8A80, true, "Dark")
    val EMBER = ThemeEntity("ember", "Ember", 0xFFFF7043, 0xFF140A06, 0xFF24140E, 0xFFFBE9E7, 0xFFA1887F, 0xFFFF5252, true, "Dark")
    val DAYLIGHT = ThemeEntity("daylight", "Daylight", 0xFF1A73E8, 0xFFF5F5F5, 0xFFFFFFFF, 0xFF111111, 0xFF5F6368, 0xFFB00020, true, "Light")

    /**
     * ThemeManager inserts this list into the DAO and takes the first entry whose id matches, so
     * the ids must stay distinct.
     */
    val all: List<ThemeEntity> = listOf(VOID, MIDNIGHT, OCEAN, EMBER, DAYLIGHT)
}
