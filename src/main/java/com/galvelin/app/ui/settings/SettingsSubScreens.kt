/*
 * Connects the settings composables and SettingsViewModel to callers that hold an explicit
 * Composer, untyped Function objects or raw MutableState values. Entry points that take a Composer
 * cast their lambdas and lists to typed shapes, then run the target composable inside composeWith.
 * The @Composable entries near the end call the same targets directly. The remaining methods are
 * small actions: some flip MutableState flags that open or close sidebars, pickers and dialogs,
 * and others pass a row's new value to a SettingsViewModel update keyed by the profile's id. Most
 * actions return Unit typed as Unit?, through the private apply helper.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.data.update.AppUpdateManager
import com.galvelin.app.data.update.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings sub-screens' entry points for compiled-shape callers (Java lambda classes and
 * content classes that pass the composer themselves), and the actions their lambda classes run.
 */
@Suppress("UNCHECKED_CAST")
object SettingsSubScreensKt {
    // Composables called with an explicit composer.

    @JvmStatic
    fun VoidSegmentedControl(
        options: List<*>, selected: Any?, onSelected: Function1<*, *>, modifier: Modifier?, onGoBack: Function0<*>?,
        requestInitialFocus: Boolean, onFocused: Function0<*>?, composer: Composer, changed: Int, default: Int,
    ) = composeWith(composer) {
        // The name is fully qualified because, inside this object, the bare name would resolve to
        // this member and call itself. The list and lambda casts are unchecked, so a wrong element
        // or argument type fails with ClassCastException only when the value is used, not here. A
        // null modifier becomes the empty Modifier.
        com.galvelin.app.ui.settings.VoidSegmentedControl(
            options as List<Pair<String, Any?>>, selected, onSelected as (Any?) -> Unit, modifier ?: Modifier,
            onGoBack as (() -> Unit)?, requestInitialFocus, onFocused as (() -> Unit)?,
        )
    }

    /**
     * The sidebar gets only the profile, view model, requester and dismiss callback; changed is
     * not forwarded.
     */
    @JvmStatic
    fun SubtitleStyleSidebarContent(profile: ProfileEntity, viewModel: SettingsViewModel, focusRequester: FocusRequester, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        composeWith(composer) { SubtitleStyleSidebar(profile, viewModel, focusRequester, onDismiss as () -> Unit) }

    /**
     * The four nullable arguments go to LanguagePicker unchanged, so how a null title, list,
     * selection or requester is shown depends on LanguagePicker alone.
     */
    @JvmStatic
    fun LanguagePickerContent(
        title: String?, options: List<Pair<String, String>>?, selectedValue: String?, focusRequester: FocusRequester?,
        onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int,
    ) = composeWith(composer) { LanguagePicker(title, options, selectedValue, focusRequester, onSelect as (String) -> Unit, onDismiss as () -> Unit) }

    // The playback screen's sidebar states.

    @JvmStatic
    fun `PlaybackSettings$lambda$21`(activeLanguageField: MutableState<LanguageField?>): LanguageField? = activeLanguageField.value

    /**
     * Stores the language field the playback screen treats as active; passing null clears it.
     */
    @JvmStatic
    fun `PlaybackSettings$lambda$22`(activeLanguageField: MutableState<LanguageField?>, value: LanguageField?) {
        activeLanguageField.value = value
    }

    /**
     * Sets the visibility flag of the subtitle style sidebar to the given value, open or closed.
     */
    @JvmStatic
    fun `PlaybackSettings$lambda$34`(showSubtitleStyleSidebar: MutableState<Boolean>, value: Boolean) {
        showSubtitleStyleSidebar.value = value
    }

    /** Opens the subtitle style sidebar. */
    @JvmStatic
    fun themeState0(showSubtitleStyle: MutableState<Boolean>): Unit? {
        // Returns Unit explicitly so that the Unit? return type matches the other actions.
        showSubtitleStyle.value = true
        return Unit
    }

    /**
     * themeState1 to themeState4 differ only in the LanguageField they store: primary audio,
     * secondary audio, primary subtitle, secondary subtitle.
     */
    @JvmStatic
    fun themeState1(field: MutableState<LanguageField?>) = openLanguage(field, LanguageField.AUDIO_PRIMARY)

    @JvmStatic
    fun themeState2(field: MutableState<LanguageField?>) = openLanguage(field, LanguageField.AUDIO_SECONDARY)

    @JvmStatic
    fun themeState3(field: MutableState<LanguageField?>) = openLanguage(field, LanguageField.SUBTITLE_PRIMARY)

    @JvmStatic
    fun themeState4(field: MutableState<LanguageField?>) = openLanguage(field, LanguageField.SUBTITLE_SECONDARY)

    /**
     * Shared by the four themeState setters; each call overwrites any field that was active
     * before.
     */
    private fun openLanguage(field: MutableState<LanguageField?>, value: LanguageField): Unit? {
        field.value = value
        return Unit
    }

    // Profile settings written by the sub-screens' rows (see SettingsValueChangeHandler).

    private fun apply(block: () -> Unit): Unit? {
        // Because it is a member, this apply wins over the standard library's apply scope function
        // inside this object. So every `apply { ... }` here runs the block and yields Unit, not
        // the receiver.
        block()
        return Unit
    }

    /**
     * Each applyPreference method writes one profile field through the view model, keyed by p.id.
     * The save is launched there, so the method returns before the row is stored.
     */
    @JvmStatic fun applyPreference5(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateAutoplayNextEpisode(p.id, v) }
    @JvmStatic fun applyPreference6(vm: SettingsViewModel, p: ProfileEntity, v: String) = apply { vm.updateAutoplayThresholdMode(p.id, v) }
    @JvmStatic fun applyPreference7(vm: SettingsViewModel, p: ProfileEntity, v: String) = apply { vm.updatePlayerPreference(p.id, v) }
    /**
     * The Float from a slider is truncated toward zero by toInt: 87.9f stores 87.
     */
    @JvmStatic fun applyPreference8(vm: SettingsViewModel, p: ProfileEntity, v: Float) = apply { vm.updateAutoplayThresholdPercent(p.id, v.toInt()) }
    @JvmStatic fun applyPreference9(vm: SettingsViewModel, p: ProfileEntity, v: String) = apply { vm.updateSourceSortPrimary(p.id, v) }
    @JvmStatic fun applyPreference10(vm: SettingsViewModel, p: ProfileEntity, v: Float) = apply { vm.updateAutoplayThresholdSeconds(p.id, v.toInt()) }
    @JvmStatic fun applyPreference11(vm: SettingsViewModel, p: ProfileEntity, v: Float) = apply { vm.updateSourceMaxSizeGb(p.id, v.toInt()) }
    /**
     * Truncation goes toward zero for negative offsets too: -2.9f stores -2, not -3.
     */
    @JvmStatic fun applyPreference12(vm: SettingsViewModel, p: ProfileEntity, v: Float) = apply { vm.updateSubtitleOffset(p.id, v.toInt()) }
    @JvmStatic fun applyPreference13(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateTunnelingEnabled(p.id, v) }
    @JvmStatic fun applyPreference14(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateMapDV7ToHevc(p.id, v) }
    @JvmStatic fun applyPreference15(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateFrameRateMatching(p.id, v) }
    @JvmStatic fun applyPreference16(vm: SettingsViewModel, p: ProfileEntity, v: Int) = apply { vm.updateDecoderPriority(p.id, v) }
    @JvmStatic fun applyPreference17(vm: SettingsViewModel, p: ProfileEntity, v: String) = apply { vm.updateSourceSortSecondary(p.id, v) }
    @JvmStatic fun applyPreference18(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateAutoSelectSource(p.id, v) }
    @JvmStatic fun applyPreference19(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateRememberSourceSelection(p.id, v) }
    @JvmStatic fun applyPreference20(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateSourceSortingEnabled(p.id, v) }
    @JvmStatic fun applyPreference21(vm: SettingsViewModel, p: ProfileEntity, v: Boolean) = apply { vm.updateSkipIntro(p.id, v) }
    @JvmStatic fun applyPreference22(vm: SettingsViewModel, p: ProfileEntity, v: Long) = apply { vm.updateSubtitleTextColor(p.id, v) }
    @JvmStatic fun applyPreference23(vm: SettingsViewModel, p: ProfileEntity, v: Long) = apply { vm.updateSubtitleBackgroundColor(p.id, v) }

    // Source quality and format chips (see SourcePreferenceToggleHandler).

    @JvmStatic fun onToggle4k(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "4k", on, false)
    /**
     * The six quality keys, 4k above through unknown, pass false as the last argument of
     * writeSourceKey. The current set, the view model, the profile and the new on state are
     * forwarded as received.
     */
    @JvmStatic fun onToggle1080p(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "1080p", on, false)
    @JvmStatic fun onToggle720p(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "720p", on, false)
    @JvmStatic fun onToggleSd(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "sd", on, false)
    @JvmStatic fun onToggleCam(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "cam", on, false)
    @JvmStatic fun onToggleUnknown(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "unknown", on, false)
    /**
     * The seven format keys, from dv through 3d, pass true as the last argument instead, so
     * writeSourceKey can tell formats from qualities.
     */
    @JvmStatic fun onToggleDolbyVision(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "dv", on, true)
    @JvmStatic fun onToggleHdr(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "hdr", on, true)
    @JvmStatic fun onToggleDts(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "dts", on, true)
    @JvmStatic fun onToggleDolbyAtmos(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "dolby", on, true)
    @JvmStatic fun onToggleHevc(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "hevc", on, true)
    @JvmStatic fun onToggleAv1(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "av1", on, true)
    @JvmStatic fun onToggle3d(set: Set<*>, vm: SettingsViewModel, p: ProfileEntity, on: Boolean) = writeSourceKey(set, vm, p, "3d", on, true)

    // Small actions of the sub-screens' lambda classes.

    @JvmStatic
    fun commitPlaybackSpeed(value: Float, step: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) = apply { onChange((value + step).coerceIn(range)) }

    /**
     * Works like commitPlaybackSpeed: adds step to value, clamps the sum to range, and reports the
     * clamped value. For example, value 1.9, step 0.25 and range 0.5..2.0 give 2.15, which becomes
     * 2.0. A negative step moves down and stops at the lower bound.
     */
    @JvmStatic
    fun commitSubtitleSize(value: Float, step: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) = apply { onChange((value + step).coerceIn(range)) }

    /**
     * Passes the Long to onChange unchanged; used for values such as colors that need no clamping.
     */
    @JvmStatic
    fun longValueChanged(onChange: (Long) -> Unit, value: Long) = apply { onChange(value) }

    /**
     * runAction and runValueAction have the same body: each calls onActivate with the option it
     * was built with.
     */
    @JvmStatic
    fun runAction(onActivate: (Any?) -> Unit, option: Any?) = apply { onActivate(option) }

    @JvmStatic
    fun runValueAction(onActivate: (Any?) -> Unit, option: Any?) = apply { onActivate(option) }

    /**
     * When allowed is false, nothing runs, but Unit is still returned.
     */
    @JvmStatic
    fun runIfAllowed(allowed: Boolean, action: () -> Unit) = apply { if (allowed) action() }

    /**
     * Reports the negation of the current value: true becomes onChange(false). toggleSubtitles
     * works the same way.
     */
    @JvmStatic
    fun toggleAutoPlay(onChange: (Boolean) -> Unit, current: Boolean) = apply { onChange(!current) }

    @JvmStatic
    fun toggleSubtitles(onChange: (Boolean) -> Unit, current: Boolean) = apply { onChange(!current) }

    /** Runs the row's action and closes the dialogs it was opened from. */
    @JvmStatic
    fun onSettingClick(onClick: () -> Unit, first: MutableState<Boolean>, second: MutableState<Boolean>) = apply {
        // onClick runs before the two flags are cleared. If it throws, both dialogs stay open.
        onClick()
        first.value = false
        second.value = false
    }

    /**
     * Records the theme as the selected one; it replaces any earlier choice.
     */
    @JvmStatic
    fun selectTheme(state: MutableState<ThemeEntity?>, theme: ThemeEntity) = apply { state.value = theme }

    /** Deletes the profile after its confirmation; [deleting] keeps the screen from editing it meanwhile. */
    @JvmStatic
    fun deleteProfile(viewModel: SettingsViewModel, profile: ProfileEntity, showDialog: MutableState<Boolean>, deleting: MutableState<Boolean>) = apply {
        // The deleting flag is raised and the dialog closed before the delete is launched.
        // viewModel.deleteProfile returns at once, so the screen sees the flag while the row still
        // exists.
        deleting.value = true
        showDialog.value = false
        viewModel.deleteProfile(profile.id)
    }

    @JvmStatic
    fun startUpdate(scope: CoroutineScope, updateManager: AppUpdateManager, info: UpdateInfo) = apply {
        // The install runs in a new coroutine of the caller's scope, so startUpdate returns before
        // it finishes, and cancelling that scope also cancels the install.
        scope.launch { aboutSettingsInstallUpdate(updateManager, info) }
    }

    /** The update pop-up switch of the about screen. */
    @JvmStatic
    fun updateRow(updateManager: AppUpdateManager, state: MutableState<Boolean>, enabled: Boolean) = apply {
        // The manager's flag is set first, then the UI state is made to match it, so the two hold
        // the same value.
        updateManager.isPopupEnabled = enabled
        state.value = enabled
    }

    /**
     * These four setters open or close the language picker and the profile dialog; each writes a
     * fixed true or false.
     */
    @JvmStatic fun showLanguagePicker(state: MutableState<Boolean>) = apply { state.value = true }
    @JvmStatic fun dismissLanguagePicker(state: MutableState<Boolean>) = apply { state.value = false }
    @JvmStatic fun showProfileDialog(state: MutableState<Boolean>) = apply { state.value = true }
    @JvmStatic fun dismissProfileDialog(state: MutableState<Boolean>) = apply { state.value = false }

    /**
     * screenContent13 to screenContent15 only run onBack through apply.
     */
    @JvmStatic fun screenContent13(onBack: () -> Unit) = apply(onBack)
    @JvmStatic fun screenContent14(onBack: () -> Unit) = apply(onBack)
    @JvmStatic fun screenContent15(onBack: () -> Unit) = apply(onBack)

    // Initial states of the settings screen's panels (see SettingsScreenProvider).

    @JvmStatic fun aboutPanel(): Any = mutableStateOf(false)
    /**
     * Each call creates a new MutableState<Boolean> that starts closed, typed as Any, so the
     * caller casts it back before reading it.
     */
    @JvmStatic fun dashboardPanel(): Any = mutableStateOf(false)
    @JvmStatic fun integrationsPanel(): Any = mutableStateOf(false)
    @JvmStatic fun themePanel(): Any = mutableStateOf(false)

    /**
     * Qualified for the same reason as VoidSegmentedControl: the bare name would call this member
     * recursively. All arguments go to the top-level themeHubShape unchanged.
     */
    @JvmStatic
    fun themeHubShape(
        themeManager: com.galvelin.app.ui.theme.ThemeManager, profile: ProfileEntity, onDone: () -> Unit,
        pendingTheme: MutableState<ThemeEntity?>, editing: MutableState<ThemeEntity?>, name: String, primary: Long, background: Long,
    ): Unit? = com.galvelin.app.ui.settings.themeHubShape(themeManager, profile, onDone, pendingTheme, editing, name, primary, background)

    // Restart entries of the sub-screens and their rows.

    @Composable @JvmStatic fun profileSubScreen0(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        PersonalizationSettings(profile, viewModel, onBack)
    /**
     * profileSubScreen0 to profileSubScreen5 each show one profile sub-screen with the same
     * profile, view model and back callback; changed is not passed on.
     */
    @Composable @JvmStatic fun profileSubScreen1(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        PlaybackSettings(profile, viewModel, onBack)
    @Composable @JvmStatic fun profileSubScreen2(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        AutoplaySettings(profile, viewModel, onBack)
    @Composable @JvmStatic fun profileSubScreen3(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        SourcePreferencesSettings(profile, viewModel, onBack)
    @Composable @JvmStatic fun profileSubScreen4(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        SourceSortingSettings(profile, viewModel, onBack)
    @Composable @JvmStatic fun profileSubScreen5(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit, changed: Int): Unit? =
        ProfileSettings(profile, viewModel, onBack)
    /**
     * Shows AboutSettings; changed and default are not passed on.
     */
    @Composable @JvmStatic fun SettingsSubScreen(onBack: () -> Unit, updateManager: AppUpdateManager, changed: Int, default: Int): Unit? = AboutSettings(onBack, updateManager)
    @Composable @JvmStatic fun restartSettingsOptionList(title: String?, options: List<Pair<String, String>>?, selectedValue: String?, focusRequester: FocusRequester?, onSelect: (String) -> Unit, onDismiss: () -> Unit, changed: Int): Unit? = LanguagePicker(title, options, selectedValue, focusRequester, onSelect, onDismiss)
    /**
     * Same target as VoidSegmentedControl above, but with typed lambdas, so no casts are needed; a
     * null modifier again becomes the empty Modifier.
     */
    @Composable @JvmStatic fun settingsListSection(options: List<Pair<String, Any?>>, selected: Any?, onSelected: (Any?) -> Unit, modifier: Modifier?, onGoBack: (() -> Unit)?, requestInitialFocus: Boolean, onFocused: (() -> Unit)?, changed: Int, default: Int): Unit? = com.galvelin.app.ui.settings.VoidSegmentedControl(options, selected, onSelected, modifier ?: Modifier, onGoBack, requestInitialFocus, onFocused)
    @Composable @JvmStatic fun settingsSelectSection(title: String, options: List<Pair<String, Any?>>, selected: Any?, onSelected: (Any?) -> Unit, onGoBack: () -> Unit, requestInitialFocus: Boolean, onFocused: () -> Unit, changed: Int, default: Int): Unit? = SettingSegmentRow(title, options, selected, onSelected, onGoBack, requestInitialFocus, onFocused)
    @Composable @JvmStatic fun settingsTextSection(title: String, value: String, blockUp: Boolean, onClick: () -> Unit, onGoBack: () -> Unit, focusRequester: FocusRequester?, onFocused: () -> Unit, changed: Int, default: Int): Unit? = SettingOptionRow(title, value, blockUp, onClick, onGoBack, focusRequester, onFocused)
    @Composable @JvmStatic fun `settingsSubRow$lambda`(label: String, color: Long, isSelected: Boolean, onClick: () -> Unit, blockUp: Boolean, changed: Int, default: Int): Unit? = SettingColorRow(label, color, isSelected, onClick, blockUp)
    @Composable @JvmStatic fun settingsSubScreenRow(title: String, blockUp: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?, changed: Int, default: Int): Unit? = SettingNavRow(title, blockUp, onClick, focusRequester)
    @Composable @JvmStatic fun recomposeSettingInput(value: String, enabled: Boolean, onValueChange: (String) -> Unit, onDone: () -> Unit, changed: Int, default: Int): Unit? = SettingTextField(value, enabled, onValueChange, onDone)
    @Composable @JvmStatic fun recomposeSettingToggle(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, onGoBack: () -> Unit, blockUp: Boolean, onFocused: () -> Unit, changed: Int, default: Int): Unit? = SettingToggleRow(title, subtitle, checked, onCheckedChange, onGoBack, blockUp, onFocused)
    /**
     * with(scope) runs SettingsTab with the given RowScope as its receiver.
     */
    @Composable @JvmStatic fun renderHubSection(scope: RowScope, label: String, isSelected: Boolean, onClick: () -> Unit, onFocused: () -> Unit, modifier: Modifier, changed: Int, default: Int): Unit? = with(scope) { SettingsTab(label, isSelected, onClick, onFocused, modifier) }
    @Composable @JvmStatic fun renderProfile(profile: ProfileEntity, themeManager: com.galvelin.app.ui.theme.ThemeManager, onClick: () -> Unit, isSelected: Boolean, changed: Int, default: Int): Unit? = ProfileCard(profile, themeManager, onClick, isSelected)
    @Composable @JvmStatic fun renderProfileDetails(profile: ProfileEntity, themeManager: com.galvelin.app.ui.theme.ThemeManager, onClick: () -> Unit, isSelected: Boolean, changed: Int, default: Int): Unit? = ProfileDetailsCard(profile, themeManager, onClick, isSelected)
}
