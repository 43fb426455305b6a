package com.galvelin.app.domain

import com.galvelin.app.data.model.ProfileEntity

/** Hero carousel of one dashboard tab: the catalog it shows (null: none), how many posters, auto-scroll (0: off). */
data class HeroConfig(
    val categoryId: String?,
    val posterCount: Int,
    val autoScrollSeconds: Int,
)

/** The profile's hero settings for [tab]. */
fun heroFor(profile: ProfileEntity, tab: DashboardTab): HeroConfig = when (tab) {
    DashboardTab.HOME -> HeroConfig(profile.homeHeroCategory, profile.homeHeroPosterCount, profile.homeHeroAutoScrollSeconds)
    DashboardTab.MOVIES -> HeroConfig(profile.moviesHeroCategory, profile.moviesHeroPosterCount, profile.moviesHeroAutoScrollSeconds)
    DashboardTab.SERIES -> HeroConfig(profile.seriesHeroCategory, profile.seriesHeroPosterCount, profile.seriesHeroAutoScrollSeconds)
}
