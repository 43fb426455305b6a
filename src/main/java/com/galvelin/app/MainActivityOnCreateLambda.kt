/*
 * Builds the root Compose content for MainActivity on each composition. It resolves MainViewModel
 * and ThemeManager from the current ViewModelStoreOwner, collects the active profile, the current
 * theme and the activity's update-manager state, and creates remembered or saveable state holders
 * for the screen. It then registers five keyed effects built from helper classes such as
 * SessionProfileEffect and UpdateCheckEffect. The view models, states and scope go by position
 * into OnCreateLambda6, which runs inside GalvelinTheme with the current ThemeEntity. All state
 * lives in the composer's slot table, so the order of remember, changed and group calls must be
 * the same on every composition for stored values to line up with the code that reads them.
 */
package com.galvelin.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.ui.theme.ThemeManager
import com.galvelin.app.ComposeCalls.GalvelinTheme
import com.galvelin.app.ComposeCalls.LaunchedEffect
import com.galvelin.app.ComposeCalls.collectAsState
import com.galvelin.app.ComposeCalls.createHiltViewModelFactory
import com.galvelin.app.ComposeCalls.currentViewModelStoreOwner
import com.galvelin.app.ComposeCalls.rememberComposableLambda
import com.galvelin.app.ComposeCalls.rememberCoroutineScope
import com.galvelin.app.ComposeCalls.rememberSaveable
import com.galvelin.app.ComposeCalls.viewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Serves as the composable content function. The framework calls invoke with the composer and an
 * int of changed flags, and everything built here is tied to the MainActivity passed in; that
 * activity's appUpdateManager and its instance identity feed later steps.
 */
internal class MainActivityOnCreateLambda(private val activity: MainActivity) : (Composer, Int) -> Unit {
    /**
     * Both arguments are cast without checks. A non-Number p2 or a p1 that is not a Composer throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // invoke only forwards both arguments unchanged; all work happens in content.
        content(p1, p2)
    }

    private fun content(c: Composer, c2: Int) {
        // The low two bits of c2 describe whether the call's inputs changed. When they equal 2 and
        // the composer is skipping, the previous output is kept by jumping to the group end. For
        // example, c2 = 6 gives 6 and 3 = 2 and may skip, while c2 = 1 gives 1 and always runs the
        // body.
        if ((c2 and 3) == 2) {
            val skippingComposer = c
            if (skippingComposer.skipping) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        val composer = c

        // Main view model
        composer.startReplaceableGroup(1890788296)
        // Fails fast with IllegalStateException when no owner is in scope, because the viewModel
        // call below needs an owner to store the instance in.
        val vMStoreOwner = currentViewModelStoreOwner(composer)
            ?: throw IllegalStateException(("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner").toString())
        val factory = createHiltViewModelFactory(vMStoreOwner, composer)
        // Each startReplaceableGroup here is matched by an endReplaceableGroup before the cast, so
        // the two nested groups close in reverse order. A return between them would leave the
        // composer's groups unbalanced.
        composer.startReplaceableGroup(1729797275)
        // The owner's own default extras are used only when it implements
        // HasDefaultViewModelProviderFactory. Any other owner gets androidx.lifecycle.viewmodel.CreationExtras.Empty.
        val extras = if (vMStoreOwner is HasDefaultViewModelProviderFactory)
            vMStoreOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        val createdModel = viewModel(MainViewModel::class.java, vMStoreOwner, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The unchecked cast relies on viewModel returning the requested class; any other type
        // would throw ClassCastException here.
        val vM = createdModel as MainViewModel

        // Theme manager
        composer.startReplaceableGroup(1890788296)
        // Repeats the owner, factory and extras steps for ThemeManager with the same two group
        // keys. The two lookups are sibling groups at different positions in the slot table, so
        // their stored values stay separate.
        val vMStoreOwner2 = currentViewModelStoreOwner(composer)
            ?: throw IllegalStateException(("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner").toString())
        val factory2 = createHiltViewModelFactory(vMStoreOwner2, composer)
        composer.startReplaceableGroup(1729797275)
        val extras2 = if (vMStoreOwner2 is HasDefaultViewModelProviderFactory)
            vMStoreOwner2.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
        val createdManager = viewModel(ThemeManager::class.java, vMStoreOwner2, factory2, extras2, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val vM2 = createdManager as ThemeManager

        // activeProfile is read through this State on each composition. readProfile casts its
        // value, so it must hold a ProfileEntity or null.
        val collectAsState = collectAsState(vM.activeProfile, composer)
        val empty = Composer.Empty

        composer.startReplaceGroup(-1189466912)
        // On the first composition rememberedValue returns Composer.Empty, so the supplier is
        // created and stored. Later compositions get the same stored instance back, which keeps
        // the factory passed to rememberSaveable stable.
        var firstIntInit = composer.rememberedValue()
        if (firstIntInit === empty) {
            firstIntInit = OnCreateSupplier(0)
            composer.updateRememberedValue(firstIntInit)
        }
        val firstIntFactory = firstIntInit as () -> Any?
        composer.endReplaceGroup()
        // With an empty inputs array, no key change ever resets the saved value. The factory is
        // only used when there is no remembered or restored value.
        val firstIntState = rememberSaveable(arrayOfNulls<Any>(0), firstIntFactory, composer) as MutableState<Any?>

        // Each following block repeats the same pattern: remember a supplier, then call
        // rememberSaveable, each block with its own group key and supplier argument. Keep the
        // blocks in this order so each slot returns the value its block stored.
        composer.startReplaceGroup(-1189463712)
        var secondIntInit = composer.rememberedValue()
        if (secondIntInit === empty) {
            secondIntInit = OnCreateSupplier(13)
            composer.updateRememberedValue(secondIntInit)
        }
        val secondIntFactory = secondIntInit as () -> Any?
        composer.endReplaceGroup()
        val secondIntState = rememberSaveable(arrayOfNulls<Any>(0), secondIntFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189461220)
        var menuFilterInit = composer.rememberedValue()
        if (menuFilterInit === empty) {
            menuFilterInit = OnCreateSupplier(14)
            composer.updateRememberedValue(menuFilterInit)
        }
        val menuFilterFactory = menuFilterInit as () -> Any?
        composer.endReplaceGroup()
        val menuFilterState = rememberSaveable(arrayOfNulls<Any>(0), menuFilterFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189458696)
        var textInit = composer.rememberedValue()
        if (textInit === empty) {
            textInit = OnCreateSupplier(15)
            composer.updateRememberedValue(textInit)
        }
        val textFactory = textInit as () -> Any?
        composer.endReplaceGroup()
        val textState = rememberSaveable(arrayOfNulls<Any>(0), textFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189456227)
        var movieSelectionInit = composer.rememberedValue()
        if (movieSelectionInit === empty) {
            movieSelectionInit = OnCreateSupplier(1)
            composer.updateRememberedValue(movieSelectionInit)
        }
        val movieSelectionFactory = movieSelectionInit as () -> Any?
        composer.endReplaceGroup()
        val movieSelectionState = rememberSaveable(arrayOfNulls<Any>(0), movieSelectionFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189453640)
        var labelInit = composer.rememberedValue()
        if (labelInit === empty) {
            labelInit = OnCreateSupplier(2)
            composer.updateRememberedValue(labelInit)
        }
        val labelFactory = labelInit as () -> Any?
        composer.endReplaceGroup()
        val labelState = rememberSaveable(arrayOfNulls<Any>(0), labelFactory, composer) as MutableState<Any?>

        // Torrent progress is kept only for the composition, not saved
        composer.startReplaceGroup(-1189451755)
        // Unlike the blocks around it, no factory is involved. The remembered value is the state
        // itself, created holding null.
        var torrentProgressInit = composer.rememberedValue()
        if (torrentProgressInit === empty) {
            torrentProgressInit = androidx.compose.runtime.mutableStateOf(null)
            composer.updateRememberedValue(torrentProgressInit)
        }
        val torrentProgressState = torrentProgressInit as MutableState<Any?>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-1189448360)
        var titleInit = composer.rememberedValue()
        if (titleInit === empty) {
            titleInit = OnCreateSupplier(3)
            composer.updateRememberedValue(titleInit)
        }
        val titleFactory = titleInit as () -> Any?
        composer.endReplaceGroup()
        val titleState = rememberSaveable(arrayOfNulls<Any>(0), titleFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189445832)
        var noteInit = composer.rememberedValue()
        if (noteInit === empty) {
            noteInit = OnCreateSupplier(4)
            composer.updateRememberedValue(noteInit)
        }
        val noteFactory = noteInit as () -> Any?
        composer.endReplaceGroup()
        val noteState = rememberSaveable(arrayOfNulls<Any>(0), noteFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189443368)
        var queryInit = composer.rememberedValue()
        if (queryInit === empty) {
            queryInit = OnCreateSupplier(5)
            composer.updateRememberedValue(queryInit)
        }
        val queryFactory = queryInit as () -> Any?
        composer.endReplaceGroup()
        val queryState = rememberSaveable(arrayOfNulls<Any>(0), queryFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189440637)
        var nullableSearchInit = composer.rememberedValue()
        if (nullableSearchInit === empty) {
            nullableSearchInit = OnCreateSupplier(6)
            composer.updateRememberedValue(nullableSearchInit)
        }
        val nullableSearchFactory = nullableSearchInit as () -> Any?
        composer.endReplaceGroup()
        val nullableSearchState = rememberSaveable(arrayOfNulls<Any>(0), nullableSearchFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189437800)
        var pathInit = composer.rememberedValue()
        if (pathInit === empty) {
            pathInit = OnCreateSupplier(7)
            composer.updateRememberedValue(pathInit)
        }
        val pathFactory = pathInit as () -> Any?
        composer.endReplaceGroup()
        val pathState = rememberSaveable(arrayOfNulls<Any>(0), pathFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189435235)
        var movieFilterInit = composer.rememberedValue()
        if (movieFilterInit === empty) {
            movieFilterInit = OnCreateSupplier(8)
            composer.updateRememberedValue(movieFilterInit)
        }
        val movieFilterFactory = movieFilterInit as () -> Any?
        composer.endReplaceGroup()
        val movieFilterState = rememberSaveable(arrayOfNulls<Any>(0), movieFilterFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189432488)
        var searchInit = composer.rememberedValue()
        if (searchInit === empty) {
            searchInit = OnCreateSupplier(9)
            composer.updateRememberedValue(searchInit)
        }
        val searchFactory = searchInit as () -> Any?
        composer.endReplaceGroup()
        val searchState = rememberSaveable(arrayOfNulls<Any>(0), searchFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189429864)
        var subtitleInit = composer.rememberedValue()
        if (subtitleInit === empty) {
            subtitleInit = OnCreateSupplier(10)
            composer.updateRememberedValue(subtitleInit)
        }
        val subtitleFactory = subtitleInit as () -> Any?
        composer.endReplaceGroup()
        val subtitleState = rememberSaveable(arrayOfNulls<Any>(0), subtitleFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189427556)
        var menuSelectionInit = composer.rememberedValue()
        if (menuSelectionInit === empty) {
            menuSelectionInit = OnCreateSupplier(11)
            composer.updateRememberedValue(menuSelectionInit)
        }
        val menuSelectionFactory = menuSelectionInit as () -> Any?
        composer.endReplaceGroup()
        val menuSelectionState = rememberSaveable(arrayOfNulls<Any>(0), menuSelectionFactory, composer) as MutableState<Any?>

        composer.startReplaceGroup(-1189425732)
        var playerStateInit = composer.rememberedValue()
        if (playerStateInit === empty) {
            playerStateInit = PlayerState()
            composer.updateRememberedValue(playerStateInit)
        }
        // One PlayerState is created on the first composition, and the same object is passed to
        // OnCreateLambda6 afterwards. It is remembered, not saved, so a new one replaces it
        // whenever remembered values are lost.
        val remember = playerStateInit as PlayerState
        composer.endReplaceGroup()

        // Effect keyed on the active profile id
        val profileId = readProfile(collectAsState)?.id
        // profileId is null until a profile is loaded. That null is still used as the key, and a
        // later switch to a real id gives the effect a different key.
        composer.startReplaceGroup(-1189423092)
        // The non-short-circuit or makes every changed call run on each composition, because each
        // call reads and writes its own slot. With ||, a true first result would skip the later
        // calls and shift the slots read after them. The checks compare the state holders
        // themselves, not their current values.
        val profileKeysChanged = composer.changed(collectAsState) or composer.changed(firstIntState) or composer.changed(secondIntState)
        var profileEffect = composer.rememberedValue()
        if (profileKeysChanged || profileEffect === empty) {
            // The block is rebuilt only on the first composition or when a compared holder
            // changed. Otherwise the stored instance is reused, so LaunchedEffect receives the
            // same block object.
            profileEffect = SessionProfileEffect(collectAsState, firstIntState, secondIntState)
            composer.updateRememberedValue(profileEffect)
        }
        val profileBlock = profileEffect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // Only profileId is passed as a key here. A change in either integer state alone does not
        // give this effect a new key.
        LaunchedEffect(composer, profileId, profileBlock)

        // Effect keyed on the profile and both integer states
        val profile = readProfile(collectAsState)
        // The current profile and both integers are read now and passed as keys. Any change in
        // their values gives the next call a different key set; for example, firstValue going from
        // null to 3 with the same profile changes exactly one key.
        val firstValue = readFirstInt(firstIntState)
        val secondValue = readSecondInt(secondIntState)
        composer.startReplaceGroup(-1189412345)
        // changedInstance compares vM by identity, so a different MainViewModel instance also
        // rebuilds the block that captures it.
        val syncKeysChanged = composer.changed(collectAsState) or composer.changed(firstIntState) or
            composer.changed(secondIntState) or composer.changedInstance(vM)
        var syncEffect = composer.rememberedValue()
        if (syncKeysChanged || syncEffect === empty) {
            syncEffect = SessionRestoreEffect(vM, collectAsState, firstIntState, secondIntState)
            composer.updateRememberedValue(syncEffect)
        }
        val syncBlock = syncEffect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        LaunchedEffect(profile, firstValue, secondValue, syncBlock, composer)

        // currentTheme is collected here, but its value is only read at the end, where it picks
        // the theme passed to GalvelinTheme.
        val collectAsState3 = collectAsState(vM2.currentTheme, composer)
        // When no profile is loaded, readProfile returns null and both corner flags fall back to
        // true. A profile with roundCorners = false turns off only that flag, and hubRoundCorners
        // follows its own field.
        val roundCorners = readProfile(collectAsState)?.roundCorners ?: true
        val hubRoundCorners = readProfile(collectAsState)?.hubRoundCorners ?: true

        // Effect keyed on the whole profile, applies its theme
        val themedProfile = readProfile(collectAsState)
        composer.startReplaceGroup(-1189385852)
        // The block captures both the profile state and vM2, so it is rebuilt when either holder
        // changes or when a different ThemeManager instance arrives.
        val themeKeysChanged = composer.changed(collectAsState) or composer.changedInstance(vM2)
        var themeEffect = composer.rememberedValue()
        if (themeKeysChanged || themeEffect === empty) {
            themeEffect = ProfileThemeEffect(collectAsState, vM2)
            composer.updateRememberedValue(themeEffect)
        }
        val themeBlock = themeEffect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // The whole profile object is the key here. Any new ProfileEntity that is not equal to the
        // old one passes a new key, not only a change of id.
        LaunchedEffect(composer, themedProfile, themeBlock)

        // One-time effect
        val unitKey = Unit
        // Unit never changes, so this effect's key stays the same for the life of this
        // composition. Only the captured block is rebuilt, and only when a different activity
        // instance is passed in.
        composer.startReplaceGroup(-1189377224)
        val activityChanged = composer.changedInstance(activity)
        var startupEffect = composer.rememberedValue()
        if (activityChanged || startupEffect === empty) {
            startupEffect = SplashReadyEffect(activity)
            composer.updateRememberedValue(startupEffect)
        }
        val startupBlock = startupEffect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        LaunchedEffect(composer, unitKey, startupBlock)

        // The update manager's state is collected for OnCreateLambda6 only; nothing in this
        // function reads its value.
        val collectAsState2 = collectAsState(activity.appUpdateManager.state, composer)

        composer.startReplaceGroup(-1189370981)
        var flagInit = composer.rememberedValue()
        if (flagInit === empty) {
            flagInit = OnCreateSupplier(12)
            composer.updateRememberedValue(flagInit)
        }
        val flagFactory = flagInit as () -> Any?
        composer.endReplaceGroup()
        val flagState = rememberSaveable(arrayOfNulls<Any>(0), flagFactory, composer) as MutableState<Any?>

        // This remember slot sits outside any replace group, directly in this function's group.
        // The scope stored on the first composition is reused afterwards and handed to
        // OnCreateLambda6.
        var scopeInit = composer.rememberedValue()
        if (scopeInit === empty) {
            scopeInit = rememberCoroutineScope(composer)
            composer.updateRememberedValue(scopeInit)
        }
        val scope = scopeInit as CoroutineScope

        // Second one-time effect
        composer.startReplaceGroup(-1189367321)
        // Built the same way as the startup effect: keyed on Unit and rebuilt only for a different
        // activity instance. The two Unit-keyed effects use separate groups and slots, so each
        // keeps its own block.
        val activityChanged2 = composer.changedInstance(activity)
        var updateEffect = composer.rememberedValue()
        if (activityChanged2 || updateEffect === empty) {
            updateEffect = UpdateCheckEffect(activity)
            composer.updateRememberedValue(updateEffect)
        }
        val updateBlock = updateEffect as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        LaunchedEffect(composer, unitKey, updateBlock)

        // The 26 captured values are passed by position. Their order must match the constructor of
        // OnCreateLambda6.
        val content = OnCreateLambda6(
            roundCorners, hubRoundCorners, activity, menuFilterState, textState, movieSelectionState,
            titleState, noteState, queryState, nullableSearchState, pathState, movieFilterState,
            searchState, subtitleState, menuSelectionState, vM, labelState, collectAsState, remember,
            scope, flagState, firstIntState, secondIntState, vM2, torrentProgressState, collectAsState2
        )
        // Wrapping the call in a lambda lets rememberComposableLambda hold it under a fixed key.
        // GalvelinTheme then receives content that calls OnCreateLambda6 when invoked.
        val themedContent: @Composable () -> Unit = { content() }
        // readTheme returns null while the collected theme value is null, and GalvelinTheme
        // receives that null as is.
        GalvelinTheme(
            readTheme(collectAsState3),
            rememberComposableLambda(567552863, composer, themedContent),
            composer, 48, 0
        )
    }

    private fun readTheme(snapshotMutableState: State<*>): ThemeEntity? {
        // Null passes through, and any value that is not a ThemeEntity throws ClassCastException.
        return snapshotMutableState.value as ThemeEntity?
    }

    /**
     * Each factory returns a new MutableState on every call, holding an empty string, null,
     * Boolean.FALSE, "menu" or "movie" as its starting value.
     */
    companion object {
        // Initial values of the saved UI states
        @JvmStatic
        fun createBlankTextState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createFalseFlagState(): MutableState<*> = androidx.compose.runtime.mutableStateOf(java.lang.Boolean.FALSE)
        @JvmStatic
        fun createBlankQueryState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createBlankSubtitleState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createNullTextState(): MutableState<*> = androidx.compose.runtime.mutableStateOf(null)
        @JvmStatic
        fun createBlankLabelState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createBlankNoteState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createBlankPathState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createMenuSelectionState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("menu")
        @JvmStatic
        fun createMovieSelectionState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("movie")
        @JvmStatic
        fun createBlankTitleState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createMovieFilterState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("movie")
        @JvmStatic
        fun createMenuFilterState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("menu")
        @JvmStatic
        fun createBlankSearchState(): MutableState<*> = androidx.compose.runtime.mutableStateOf("")
        @JvmStatic
        fun createNullSearchState(): MutableState<*> = androidx.compose.runtime.mutableStateOf(null)
        @JvmStatic
        fun createNullQueryState(): MutableState<*> = androidx.compose.runtime.mutableStateOf(null)

        @JvmStatic
        internal fun readProfile(snapshotMutableState: State<*>): ProfileEntity? {
            // Every profile read in content goes through this cast. It returns null while no
            // profile is active and throws ClassCastException for any other value type.
            return snapshotMutableState.value as ProfileEntity?
        }

        @JvmStatic
        internal fun readFirstInt(snapshotMutableState: MutableState<*>): Int? {
            // readFirstInt and readSecondInt perform the same cast and differ only in name. A
            // state still holding null yields null, so the effect keys built from them can be
            // null.
            return snapshotMutableState.value as Int?
        }

        @JvmStatic
        internal fun readSecondInt(snapshotMutableState: MutableState<*>): Int? {
            return snapshotMutableState.value as Int?
        }
    }
}
