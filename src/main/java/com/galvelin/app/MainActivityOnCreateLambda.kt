package com.galvelin.app

import D3.B_2
import W.c0_2
import W.g1_2
import W.m_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.theme.ThemeKt
import com.galvelin.app.ui.theme.ThemeManager
import h3.p_2

internal class MainActivityOnCreateLambda(private val activity: MainActivity) : u3.f_2 {
    /**
     * Both arguments are cast without checks. A non-Number p2 or a p1 that is not an m_2 throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return p_2.a
    }

    fun invoke(c: m_2, c2: Int) {
        // With c2 = 6, (6 and 3) is 2 and the skip test runs; with c2 = 7 the result is 3 and the
        // body always runs. Both F() and that bit pattern must hold before W() is called and the
        // method returns early.
        if ((c2 and 3) == 2) {
            val skippingComposer = c as W.r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return
            }
        }
        val composer = c as W.r_2

        // Main view model
        composer.d0(1890788296)
        // A null owner stops composition with IllegalStateException. The lookup is repeated for
        // ThemeManager below instead of reusing this owner.
        val vMStoreOwner = L1.a_2.a(composer)
            ?: throw IllegalStateException(("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner").toString())
        val factory = h2.a_2.i(vMStoreOwner, composer)
        composer.d0(1729797275)
        // The owner's own default extras are used only when it implements
        // HasDefaultViewModelProviderFactory. Any other owner gets K1.a_2.b.
        val extras = if (vMStoreOwner is HasDefaultViewModelProviderFactory)
            vMStoreOwner.defaultViewModelCreationExtras else K1.a_2.b
        val createdModel = a.a_2.M(MainViewModel::class.java, vMStoreOwner, factory, extras, composer)
        composer.p(false)
        composer.p(false)
        // This cast throws if M returns an object of another class for this key.
        val vM = createdModel as MainViewModel

        // Theme manager
        composer.d0(1890788296)
        val vMStoreOwner2 = L1.a_2.a(composer)
            ?: throw IllegalStateException(("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner").toString())
        val factory2 = h2.a_2.i(vMStoreOwner2, composer)
        composer.d0(1729797275)
        val extras2 = if (vMStoreOwner2 is HasDefaultViewModelProviderFactory)
            vMStoreOwner2.defaultViewModelCreationExtras else K1.a_2.b
        val createdManager = a.a_2.M(ThemeManager::class.java, vMStoreOwner2, factory2, extras2, composer)
        composer.p(false)
        composer.p(false)
        val vM2 = createdManager as ThemeManager

        val collectAsState = W.s_2.n(vM.activeProfile, composer)
        val empty = W.l_2.a

        composer.c0(-1189466912)
        // The value read back is compared by identity to the empty sentinel. A new initializer is
        // created and stored only on that match, so later calls reuse the stored object.
        var firstIntInit = composer.Q()
        if (firstIntInit === empty) {
            firstIntInit = SavedStateInitializer(0)
            composer.n0(firstIntInit)
        }
        val firstIntFactory = firstIntInit as u3.a_2
        composer.p(false)
        // Every block passes an empty array, so none of this method's values are handed to d as
        // inputs.
        val firstIntState = h0.l_2.d(arrayOfNulls<Any>(0), firstIntFactory, composer) as c0_2

        composer.c0(-1189463712)
        var secondIntInit = composer.Q()
        if (secondIntInit === empty) {
            secondIntInit = SavedStateInitializer(13)
            composer.n0(secondIntInit)
        }
        val secondIntFactory = secondIntInit as u3.a_2
        composer.p(false)
        val secondIntState = h0.l_2.d(arrayOfNulls<Any>(0), secondIntFactory, composer) as c0_2

        composer.c0(-1189461220)
        var menuFilterInit = composer.Q()
        if (menuFilterInit === empty) {
            menuFilterInit = SavedStateInitializer(14)
            composer.n0(menuFilterInit)
        }
        val menuFilterFactory = menuFilterInit as u3.a_2
        composer.p(false)
        val menuFilterState = h0.l_2.d(arrayOfNulls<Any>(0), menuFilterFactory, composer) as c0_2

        composer.c0(-1189458696)
        var textInit = composer.Q()
        if (textInit === empty) {
            textInit = SavedStateInitializer(15)
            composer.n0(textInit)
        }
        val textFactory = textInit as u3.a_2
        composer.p(false)
        val textState = h0.l_2.d(arrayOfNulls<Any>(0), textFactory, composer) as c0_2

        composer.c0(-1189456227)
        var movieSelectionInit = composer.Q()
        if (movieSelectionInit === empty) {
            movieSelectionInit = SavedStateInitializer(1)
            composer.n0(movieSelectionInit)
        }
        val movieSelectionFactory = movieSelectionInit as u3.a_2
        composer.p(false)
        val movieSelectionState = h0.l_2.d(arrayOfNulls<Any>(0), movieSelectionFactory, composer) as c0_2

        composer.c0(-1189453640)
        var labelInit = composer.Q()
        if (labelInit === empty) {
            labelInit = SavedStateInitializer(2)
            composer.n0(labelInit)
        }
        val labelFactory = labelInit as u3.a_2
        composer.p(false)
        val labelState = h0.l_2.d(arrayOfNulls<Any>(0), labelFactory, composer) as c0_2

        // Torrent progress is kept only for the composition, not saved
        composer.c0(-1189451755)
        var torrentProgressInit = composer.Q()
        if (torrentProgressInit === empty) {
            torrentProgressInit = W.s_2.z(null)
            composer.n0(torrentProgressInit)
        }
        val torrentProgressState = torrentProgressInit as c0_2
        composer.p(false)

        composer.c0(-1189448360)
        var titleInit = composer.Q()
        if (titleInit === empty) {
            titleInit = SavedStateInitializer(3)
            composer.n0(titleInit)
        }
        val titleFactory = titleInit as u3.a_2
        composer.p(false)
        val titleState = h0.l_2.d(arrayOfNulls<Any>(0), titleFactory, composer) as c0_2

        composer.c0(-1189445832)
        var noteInit = composer.Q()
        if (noteInit === empty) {
            noteInit = SavedStateInitializer(4)
            composer.n0(noteInit)
        }
        val noteFactory = noteInit as u3.a_2
        composer.p(false)
        val noteState = h0.l_2.d(arrayOfNulls<Any>(0), noteFactory, composer) as c0_2

        composer.c0(-1189443368)
        var queryInit = composer.Q()
        if (queryInit === empty) {
            queryInit = SavedStateInitializer(5)
            composer.n0(queryInit)
        }
        val queryFactory = queryInit as u3.a_2
        composer.p(false)
        val queryState = h0.l_2.d(arrayOfNulls<Any>(0), queryFactory, composer) as c0_2

        composer.c0(-1189440637)
        var nullableSearchInit = composer.Q()
        if (nullableSearchInit === empty) {
            nullableSearchInit = SavedStateInitializer(6)
            composer.n0(nullableSearchInit)
        }
        val nullableSearchFactory = nullableSearchInit as u3.a_2
        composer.p(false)
        val nullableSearchState = h0.l_2.d(arrayOfNulls<Any>(0), nullableSearchFactory, composer) as c0_2

        composer.c0(-1189437800)
        var pathInit = composer.Q()
        if (pathInit === empty) {
            pathInit = SavedStateInitializer(7)
            composer.n0(pathInit)
        }
        val pathFactory = pathInit as u3.a_2
        composer.p(false)
        val pathState = h0.l_2.d(arrayOfNulls<Any>(0), pathFactory, composer) as c0_2

        composer.c0(-1189435235)
        var movieFilterInit = composer.Q()
        if (movieFilterInit === empty) {
            movieFilterInit = SavedStateInitializer(8)
            composer.n0(movieFilterInit)
        }
        val movieFilterFactory = movieFilterInit as u3.a_2
        composer.p(false)
        val movieFilterState = h0.l_2.d(arrayOfNulls<Any>(0), movieFilterFactory, composer) as c0_2

        composer.c0(-1189432488)
        var searchInit = composer.Q()
        if (searchInit === empty) {
            searchInit = SavedStateInitializer(9)
            composer.n0(searchInit)
        }
        val searchFactory = searchInit as u3.a_2
        composer.p(false)
        val searchState = h0.l_2.d(arrayOfNulls<Any>(0), searchFactory, composer) as c0_2

        composer.c0(-1189429864)
        var subtitleInit = composer.Q()
        if (subtitleInit === empty) {
            subtitleInit = SavedStateInitializer(10)
            composer.n0(subtitleInit)
        }
        val subtitleFactory = subtitleInit as u3.a_2
        composer.p(false)
        val subtitleState = h0.l_2.d(arrayOfNulls<Any>(0), subtitleFactory, composer) as c0_2

        composer.c0(-1189427556)
        var menuSelectionInit = composer.Q()
        if (menuSelectionInit === empty) {
            menuSelectionInit = SavedStateInitializer(11)
            composer.n0(menuSelectionInit)
        }
        val menuSelectionFactory = menuSelectionInit as u3.a_2
        composer.p(false)
        val menuSelectionState = h0.l_2.d(arrayOfNulls<Any>(0), menuSelectionFactory, composer) as c0_2

        composer.c0(-1189425732)
        // PlayerState is created once and then reused from the stored slot. It is not passed
        // through d like the blocks above.
        var playerStateInit = composer.Q()
        if (playerStateInit === empty) {
            playerStateInit = PlayerState()
            composer.n0(playerStateInit)
        }
        val remember = playerStateInit as PlayerState
        composer.p(false)

        // Effect keyed on the active profile id
        val profileId = readProfile(collectAsState)?.id
        composer.c0(-1189423092)
        // The Boolean `or` evaluates both sides, so every f and h call runs even after one returns
        // true. Switching to `||` would change how many of them are called.
        val profileKeysChanged = composer.f(collectAsState) or composer.f(firstIntState) or composer.f(secondIntState)
        var profileEffect = composer.Q()
        if (profileKeysChanged || profileEffect === empty) {
            profileEffect = `MainActivity$onCreate$2$1$1`(collectAsState, firstIntState, secondIntState, null)
            composer.n0(profileEffect)
        }
        val profileBlock = profileEffect as u3.f_2
        composer.p(false)
        W.s_2.e(composer, profileId, profileBlock)

        // Effect keyed on the profile and both integer states
        val profile = readProfile(collectAsState)
        val firstValue = readFirstInt(firstIntState)
        val secondValue = readSecondInt(secondIntState)
        composer.c0(-1189412345)
        val syncKeysChanged = composer.f(collectAsState) or composer.f(firstIntState) or
            composer.f(secondIntState) or composer.h(vM)
        var syncEffect = composer.Q()
        if (syncKeysChanged || syncEffect === empty) {
            syncEffect = `MainActivity$onCreate$2$2$1`(vM, collectAsState, firstIntState, secondIntState, null)
            composer.n0(syncEffect)
        }
        val syncBlock = syncEffect as u3.f_2
        composer.p(false)
        // Each of the three values may be null when no profile is active or a state holds null.
        W.s_2.f(profile, firstValue, secondValue, syncBlock, composer)

        val collectAsState3 = W.s_2.n(vM2.currentTheme, composer)
        // With no active profile, both corner flags fall back to true.
        val roundCorners = readProfile(collectAsState)?.roundCorners ?: true
        val hubRoundCorners = readProfile(collectAsState)?.hubRoundCorners ?: true

        // Effect keyed on the whole profile, applies its theme
        val themedProfile = readProfile(collectAsState)
        composer.c0(-1189385852)
        val themeKeysChanged = composer.f(collectAsState) or composer.h(vM2)
        var themeEffect = composer.Q()
        if (themeKeysChanged || themeEffect === empty) {
            themeEffect = `MainActivity$onCreate$2$3$1`(collectAsState, vM2, null)
            composer.n0(themeEffect)
        }
        val themeBlock = themeEffect as u3.f_2
        composer.p(false)
        W.s_2.e(composer, themedProfile, themeBlock)

        // One-time effect
        val unitKey = p_2.a
        composer.c0(-1189377224)
        val activityChanged = composer.h(activity)
        var startupEffect = composer.Q()
        if (activityChanged || startupEffect === empty) {
            startupEffect = `MainActivity$onCreate$2$4$1`(activity, null)
            composer.n0(startupEffect)
        }
        val startupBlock = startupEffect as u3.f_2
        composer.p(false)
        W.s_2.e(composer, unitKey, startupBlock)

        val collectAsState2 = W.s_2.n(activity.appUpdateManager.state, composer)

        composer.c0(-1189370981)
        var flagInit = composer.Q()
        if (flagInit === empty) {
            flagInit = SavedStateInitializer(12)
            composer.n0(flagInit)
        }
        val flagFactory = flagInit as u3.a_2
        composer.p(false)
        val flagState = h0.l_2.d(arrayOfNulls<Any>(0), flagFactory, composer) as c0_2

        // Unlike the other remembered slots, this read has no c0/p(false) pair around it.
        var scopeInit = composer.Q()
        if (scopeInit === empty) {
            scopeInit = W.s_2.p(composer)
            composer.n0(scopeInit)
        }
        val scope = scopeInit as B_2

        // Second one-time effect
        composer.c0(-1189367321)
        val activityChanged2 = composer.h(activity)
        var updateEffect = composer.Q()
        if (activityChanged2 || updateEffect === empty) {
            updateEffect = `MainActivity$onCreate$2$5$1`(activity, null)
            composer.n0(updateEffect)
        }
        val updateBlock = updateEffect as u3.f_2
        composer.p(false)
        W.s_2.e(composer, unitKey, updateBlock)

        // The 26 captured values are passed by position. Their order must match the constructor of
        // `MainActivity$onCreate$2$6`.
        ThemeKt.GalvelinTheme(
            readTheme(collectAsState3),
            e0.h_2.d(
                567552863, composer,
                `MainActivity$onCreate$2$6`(
                    roundCorners, hubRoundCorners, activity, menuFilterState, textState, movieSelectionState,
                    titleState, noteState, queryState, nullableSearchState, pathState, movieFilterState,
                    searchState, subtitleState, menuSelectionState, vM, labelState, collectAsState, remember,
                    scope, flagState, firstIntState, secondIntState, vM2, torrentProgressState, collectAsState2
                )
            ),
            composer, 48, 0
        )
    }

    /**
     * Returns null when no theme is set. Any value that is not a ThemeEntity throws
     * ClassCastException.
     */
    private fun readTheme(snapshotMutableState: g1_2): ThemeEntity? {
        return snapshotMutableState.value as ThemeEntity?
    }

    companion object {
        // Initial values of the saved UI states
        @JvmStatic
        fun createBlankTextState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createFalseFlagState(): c0_2 = W.s_2.z(java.lang.Boolean.FALSE)
        @JvmStatic
        fun createBlankQueryState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createBlankSubtitleState(): c0_2 = W.s_2.z("")
        /**
         * States made by the createNull* factories start at null, so their readers must accept
         * null until a value is set.
         */
        @JvmStatic
        fun createNullTextState(): c0_2 = W.s_2.z(null)
        @JvmStatic
        fun createBlankLabelState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createBlankNoteState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createBlankPathState(): c0_2 = W.s_2.z("")
        /**
         * The "menu" and "movie" states start with these strings instead of an empty string.
         */
        @JvmStatic
        fun createMenuSelectionState(): c0_2 = W.s_2.z("menu")
        @JvmStatic
        fun createMovieSelectionState(): c0_2 = W.s_2.z("movie")
        @JvmStatic
        fun createBlankTitleState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createMovieFilterState(): c0_2 = W.s_2.z("movie")
        @JvmStatic
        fun createMenuFilterState(): c0_2 = W.s_2.z("menu")
        @JvmStatic
        fun createBlankSearchState(): c0_2 = W.s_2.z("")
        @JvmStatic
        fun createNullSearchState(): c0_2 = W.s_2.z(null)
        @JvmStatic
        fun createNullQueryState(): c0_2 = W.s_2.z(null)

        @JvmStatic
        internal fun readProfile(snapshotMutableState: g1_2): ProfileEntity? {
            return snapshotMutableState.value as ProfileEntity?
        }

        @JvmStatic
        internal fun readFirstInt(snapshotMutableState: c0_2): Int? {
            return snapshotMutableState.value as Int?
        }

        @JvmStatic
        internal fun readSecondInt(snapshotMutableState: c0_2): Int? {
            return snapshotMutableState.value as Int?
        }
    }
}
