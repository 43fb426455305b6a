/*
 * Composes the profile picker: ProfileScreen animates between the step number held in
 * ProfileViewModel.wizardStep, showing either the profile selector or one of the wizard steps
 * (name, avatar, theme), and each step reports its choice through a callback. The selector keeps a
 * single nullable optionsTarget, and while it holds a profile a chain of dialogs (options, edit
 * menu, copy, delete confirmation) is drawn over the row. Flags remembered per target choose among
 * those dialogs, and clearing the target closes them all. The top-level helpers in the middle of
 * the file flip MutableState flags or forward to callbacks. Each screen requests focus on its
 * first control when it enters, so key navigation starts there.
 */
package com.galvelin.app.ui.profiles

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.AddonComposeLambda
import com.galvelin.app.ui.navigation.NavigationScreenLambda
import com.galvelin.app.ui.addons.ProfileContentLambda
import com.galvelin.app.ui.player.base.ScaffoldComposableLambda
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.addons.restartGroup
import com.galvelin.app.ui.theme.DefaultThemes
import kotlinx.coroutines.delay

/** Themes the theme step shows before "Show all themes". */
private const val COLLAPSED_THEME_COUNT = 8

// Restart-group keys of the restartable profile composables (any keys unique to each).
private const val GET_STARTED_GROUP = 0x50524f01
/**
 * Each key must differ from every other key here so that the restart groups of different
 * composables never share an identity.
 */
private const val UPLOAD_CARD_GROUP = 0x50524f02
private const val OPTION_SELECTOR_GROUP = 0x50524f03
private const val DELETE_CONFIRMATION_GROUP = 0x50524f04
private const val PROFILE_CARD_GROUP = 0x50524f05
private const val ADD_PROFILE_CARD_GROUP = 0x50524f06
private const val THEME_PICK_GROUP = 0x50524f07
private const val PROFILE_SELECTOR_GROUP = 0x50524f08
private const val AVATAR_STEP_GROUP = 0x50524f09
private const val THEME_STEP_GROUP = 0x50524f0a

/**
 * The option labels are shown as button text and are also compared in onSelectOption, so a label
 * and its match always change together.
 */
private const val EDIT_DETAILS_OPTION = "Name, Avatar and Theme"
private const val COPY_CONFIGURATION_OPTION = "Copy Configuration"

/**
 * An unchecked cast of any zero-argument function to () -> Unit. Because of type erasure this
 * succeeds for any Function0, and callers simply discard the returned value.
 */
@Suppress("UNCHECKED_CAST")
private fun Function0<*>.asAction() = this as () -> Unit

/**
 * The cast checks at runtime only that the receiver is a one-argument function. A
 * ProfileStateCallback that is not one throws ClassCastException here.
 */
@Suppress("UNCHECKED_CAST")
private fun ProfileStateCallback.asLayerBlock() = this as GraphicsLayerScope.() -> Unit

/**
 * The profile picker shown before the app: the welcome screen when no profile exists, else the
 * profile selector, and the create/edit wizard (name, avatar, theme) over both.
 */
@Composable
fun ProfileScreen(
    profiles: List<ProfileEntity>,
    onProfileSelected: (ProfileEntity) -> Unit,
    viewModel: ProfileViewModel = hiltViewModel(),
) {
    // The box fills the screen and centres whichever page AnimatedContent currently shows.
    Box(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.Center,
    ) {
        // The keys are profiles, viewModel and onProfileSelected, so the content object is rebuilt
        // only when one of them changes. Changing the wizard step alone reuses it.
        val content = remember(profiles, viewModel, onProfileSelected) {
            ProfileScreenAnimatedContent(profiles, viewModel, onProfileSelected)
        }
        // The content class is called from a lambda: a class implementing a composable function
        // type gets no erased invoke bridge, so it cannot be passed as the function value itself.
        AnimatedContent(
            targetState = viewModel.wizardStep,
            transitionSpec = { profileScreenTransition(this) },
            label = "profileScreen",
        ) { step -> content(this, step) }
    }
}

/** Wizard steps slide in from the side they lie on, the selector being step 0. */
fun profileScreenTransition(scope: AnimatedContentTransitionScope<Int>): ContentTransform {
    // The direction is 1 only when the step grows. Equal steps count as going back.
    val direction = if (scope.targetState > scope.initialState) 1 else -1
    // Example with a 1000 px width going forward: the new page slides in from +250 px while the
    // old page leaves towards -250 px, and both fade. Going back mirrors these offsets.
    return (slideInHorizontally { it / 4 * direction } + fadeIn()) togetherWith
        (slideOutHorizontally { -it / 4 * direction } + fadeOut())
}

/**
 * Shows the welcome text and a Get Started button that has focus as soon as the view enters.
 */
@Composable
fun WelcomeView(onStart: () -> Unit) {
    // The requester is remembered so that the same instance reaches the button and the focus
    // effect below.
    val startRequester = remember { FocusRequester() }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Welcome", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(12.dp))
        Text(
            "Create a profile to get started.",
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.7f),
            style = MaterialTheme.typography.bodyLarge,
        )
        Spacer(Modifier.height(32.dp))
        // The action is rebuilt only when onStart changes, so the button does not see a new click
        // lambda on every recomposition.
        GetStartedButton(remember(onStart) { ProfileStateAction(0, onStart).asAction() }, startRequester)
    }
    // LaunchedEffect(Unit) runs once per entry into the composition, after the button and its
    // requester are attached.
    LaunchedEffect(Unit) { startRequester.requestFocus() }
}

/** The avatar of a profile: a built-in one drawn as its coloured circle with the initial. */
@Composable
fun ProfileAvatar(avatarRef: String, name: String, modifier: Modifier = Modifier) {
    // A non-null result means avatarRef is "avatar:<n>" with n inside avatarColors. For example,
    // "avatar:99" gives null and falls through to the image branch, where getAvatarSource still
    // draws the first gradient as a 300 px oval.
    val colors = ProfileAssets.builtInColors(avatarRef)
    if (colors != null) {
        Box(
            modifier = modifier.clip(CircleShape).background(Brush.verticalGradient(listOf(Color(colors.first), Color(colors.second)))),
            contentAlignment = Alignment.Center,
        ) {
            // An empty name gives an empty initial. take(1) avoids an index error on empty input.
            Text(name.take(1).uppercase(), color = Color.White, fontSize = 40.sp, fontWeight = FontWeight.Bold)
        }
    } else {
        // Uploaded avatars are loaded from their file path at 300x300, then cropped into the
        // circle. The name serves as the image's content description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current).data(ProfileAssets.getAvatarSource(avatarRef)).size(300, 300).build(),
            contentDescription = name,
            modifier = modifier.clip(CircleShape),
            contentScale = ContentScale.Crop,
        )
    }
}

/** A card of the selector's row: 140 dp wide, drawn through [layer], focus-requested when [focusRequester] is given. */
private fun selectorCard(layer: GraphicsLayerScope.() -> Unit, focusRequester: FocusRequester?) = Modifier
    .width(140.dp)
    .graphicsLayer(layer)
    .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)

/** A dialog body in the style of the profile dialogs: black, rounded, with a grey border (the phone dialogs use it too). */
@Composable
internal fun DialogPanel(width: Dp = 480.dp, verticalArrangement: Arrangement.Vertical = Arrangement.Top, content: @Composable ColumnScope.() -> Unit) {
    // The border uses the same rounded shape as the clip, so it follows the rounded edge and is
    // not drawn square outside it.
    Column(
        modifier = Modifier
            .width(width)
            .clip(RoundedCornerShape(24.dp))
            .background(Color.Black)
            .border(2.dp, Color(0xFF333333), RoundedCornerShape(24.dp))
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/**
 * Wraps the options content in a Dialog. Edit takes focus and the buttons become usable only after
 * a short delay.
 */
@Composable
fun ProfileOptionsDialog(
    profile: ProfileEntity,
    onEdit: () -> Unit,
    onDismiss: () -> Unit,
    showDeleteConfirmation: MutableState<Boolean>,
) {
    // areButtonsReady starts false and is remembered for as long as the dialog stays composed.
    // Until the delay ends it holds the buttons back.
    val editRequester = remember { FocusRequester() }
    val areButtonsReady = remember { mutableStateOf(false) }
    // The content is not keyed on showDeleteConfirmation; it holds the same MutableState, whose
    // changes are read through the state itself.
    val content = remember(profile, onEdit) {
        ProfileOptionsDialogContent(profile, onEdit, editRequester, areButtonsReady, showDeleteConfirmation)
    }
    Dialog(onDismissRequest = onDismiss) {
        content()
        // The key release of the long press that opened the dialog must not press Edit.
        LaunchedEffect(Unit) {
            // 400 ms is how long the buttons ignore presses after the dialog opens. The flag is
            // set before focus moves, so Edit is already usable when it gains focus.
            delay(400)
            areButtonsReady.value = true
            editRequester.requestFocus()
        }
    }
}

/**
 * Shows the list of profiles that can be copied from. While isLoading is true, neither Back nor a
 * tap outside dismisses it.
 */
@Composable
fun CopyProfileSelectionDialog(
    targetProfileName: String,
    sourceProfiles: List<ProfileEntity>,
    isLoading: Boolean,
    onBack: () -> Unit,
    onSelectProfile: (ProfileEntity) -> Unit,
) {
    // Every parameter is a key, so a change in loading state rebuilds the content and the buttons
    // follow the new isLoading.
    val content = remember(targetProfileName, sourceProfiles, isLoading, onBack, onSelectProfile) {
        CopyProfileSelectionDialogContent(targetProfileName, sourceProfiles, isLoading, onBack, onSelectProfile)
    }
    // DialogProperties is recreated with the current isLoading. A copy in progress therefore
    // cannot be abandoned by Back or an outside tap, while onBack stays the dismiss request for
    // the other cases.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(dismissOnBackPress = !isLoading, dismissOnClickOutside = !isLoading),
    ) { content() }
}

/**
 * The name step edits a local copy of tempName and reports a name only when it is submitted.
 */
@Composable
fun WizardNameStep(tempName: String, onNameChanged: (String) -> Unit, onBack: () -> Unit) {
    // The state is seeded from tempName only on first composition; later changes to tempName do
    // not reach the field.
    val name = remember { mutableStateOf(tempName) }
    val fieldRequester = remember { FocusRequester() }
    // submit is used by the keyboard's Done action, so Done can advance without moving focus to
    // Next.
    val submit = remember(onNameChanged) { ProfileThreeWayAction(onNameChanged, name, 0).asAction() }
    Column(modifier = Modifier.width(480.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Profile Name", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineMedium)
        Spacer(Modifier.height(24.dp))
        @Suppress("UNCHECKED_CAST")
        OutlinedTextField(
            value = name.value,
            onValueChange = remember { ProfileDualAction(1, name) as (String) -> Unit },
            label = { Text("Name") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { submit() }),
            modifier = Modifier.fillMaxWidth().focusRequester(fieldRequester),
        )
        Spacer(Modifier.height(24.dp))
        // Next is enabled only for a name containing a non-blank character. A name of spaces keeps
        // it disabled.
        VoidButton(
            text = "Next",
            onClick = remember(onNameChanged) { ProfileThreeWayAction(onNameChanged, name, 1).asAction() },
            modifier = Modifier.fillMaxWidth(),
            isEnabled = name.value.isNotBlank(),
        )
        Spacer(Modifier.height(10.dp))
        VoidButton(text = "Back", onClick = remember(onBack) { ProfileStateAction(2, onBack).asAction() }, modifier = Modifier.fillMaxWidth())
    }
    // The system back gesture is routed to onBack, just as the Back button is.
    BackHandler(onBack = remember(onBack) { ProfileStateAction(5, onBack).asAction() })
    // Focuses the text field on entry, so typing can start at once.
    LaunchedEffect(Unit) { fieldRequester.requestFocus() }
}

@Composable
private fun AvatarOption(avatarRef: String, onClick: () -> Unit, focusRequester: FocusRequester?) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    // Only built-in references are passed here, so the index runs from 0 to 7. For example,
    // "avatar:2" gives index 2 and the circle shows "3".
    val index = ProfileAssets.builtInAvatars.indexOf(avatarRef)
    // The circle shows the 1-based position of the avatar rather than a profile initial.
    ProfileAvatar(
        avatarRef = avatarRef,
        name = "${index + 1}",
        modifier = Modifier
            .size(80.dp)
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .border(3.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape)
            .combinedClickable(interactionSource = interaction, indication = null, onClick = onClick),
    )
}

// ---- Bodies of the profile screen's lambda classes (ProfileStateAction & co.) ----

fun invokeCallback(action: () -> Unit): Any { action(); return Unit }

/**
 * Like invokeCallback, each of these runs its action once and hands back Unit typed as Any.
 */
fun forwardAction(action: () -> Unit): Any { action(); return Unit }

fun triggerAction(action: () -> Unit): Any { action(); return Unit }

fun dispatchAction(action: () -> Unit): Any { action(); return Unit }

fun performAction(action: () -> Unit): Any { action(); return Unit }

fun fireAction(action: () -> Unit): Any { action(); return Unit }

fun callAction(action: () -> Unit): Any { action(); return Unit }

fun executeAction(action: () -> Unit): Any { action(); return Unit }

/**
 * enableState and disableState set the flag to a fixed value, whatever it held before.
 */
fun enableState(state: MutableState<Boolean>): Any { state.value = true; return Unit }

fun disableState(state: MutableState<Boolean>): Any { state.value = false; return Unit }

/**
 * Flips the flag. Called twice in a row, it returns the flag to where it started.
 */
fun toggleState(state: MutableState<Boolean>): Any { state.value = !state.value; return Unit }

/**
 * Setting the state to null clears any held value. A state that already holds null is unchanged.
 */
fun clearState(state: MutableState<Any?>): Any { state.value = null; return Unit }

fun resetState(state: MutableState<Boolean>): Any { state.value = false; return Unit }

fun toggleThemeState(state: MutableState<Boolean>): Any { state.value = !state.value; return Unit }

fun resetThemeState(state: MutableState<ThemeEntity?>): Any { state.value = null; return Unit }

/** Closes the first dialog and opens the second. */
fun swapStates(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { first.value = false; second.value = true; return Unit }

/**
 * Each flag flips on its own, so two false flags both become true; the flags are not swapped.
 */
fun toggleStates(first: MutableState<Boolean>, second: MutableState<Boolean>): Any {
    first.value = !first.value
    second.value = !second.value
    return Unit
}

/**
 * The value moves from first to second. If first is true, second becomes true and first false. If
 * first is false, both end false.
 */
fun transferState(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { second.value = first.value; first.value = false; return Unit }

/** Back from the first dialog to the second. */
fun openFromState(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { first.value = false; second.value = true; return Unit }

/**
 * Like swapStates: the first dialog closes before the second opens.
 */
fun closeAndOpen(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { first.value = false; second.value = true; return Unit }

fun moveToState(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { first.value = false; second.value = true; return Unit }

/**
 * Both flags end false, which closes both dialogs.
 */
fun replaceState(first: MutableState<Boolean>, second: MutableState<Boolean>): Any { first.value = false; second.value = false; return Unit }

/** The options dialog's Delete: asks for confirmation once its buttons are ready. */
fun switchDialog(areButtonsReady: MutableState<Boolean>, showDeleteConfirmation: MutableState<Boolean>): Any {
    // A press made before the dialog is ready is dropped; nothing is queued for later.
    if (areButtonsReady.value) showDeleteConfirmation.value = true
    return Unit
}

/** The options dialog's Edit: runs once its buttons are ready. */
fun invokeAndDismiss(action: () -> Unit, areButtonsReady: MutableState<Boolean>): Any {
    // As with Delete, a press made before the dialog is ready does nothing.
    if (areButtonsReady.value) action()
    return Unit
}

/** Hides a dialog, then runs [action] (closing the other dialogs). */
fun invokeAndHide(action: () -> Unit, state: MutableState<Boolean>): Any { state.value = false; action(); return Unit }

/**
 * The text is trimmed before it is checked and passed on. For example, "  Ann " submits "Ann",
 * while "   " submits nothing.
 */
fun submitStateValue(callback: (String) -> Unit, state: MutableState<String>): Any {
    state.value.trim().takeIf { it.isNotEmpty() }?.let(callback)
    return Unit
}

/**
 * Same trimming rule as submitStateValue: an empty or blank value never reaches the callback.
 */
fun confirmStateValue(callback: (String) -> Unit, state: MutableState<String>): Any {
    state.value.trim().takeIf { it.isNotEmpty() }?.let(callback)
    return Unit
}

/**
 * Only the theme's id is passed on. With no theme held, the call does nothing.
 */
fun applyStateValue(callback: (String) -> Unit, state: MutableState<ThemeEntity?>): Any {
    state.value?.let { callback(it.id) }
    return Unit
}

/**
 * Stores the raw text, spaces included; trimming happens only on submit.
 */
fun onTextValueChange(state: MutableState<String>, text: String): Any { state.value = text; return Unit }

/**
 * Both profile helpers pass the profile to the callback unchanged.
 */
fun onProfileClick(callback: (ProfileEntity) -> Unit, profile: ProfileEntity): Any { callback(profile); return Unit }

fun onProfileChosen(callback: (ProfileEntity) -> Unit, profile: ProfileEntity): Any { callback(profile); return Unit }

fun selectAvatar(callback: (String) -> Unit, avatarRef: String): Any { callback(avatarRef); return Unit }

/**
 * Reports the id, not the ThemeEntity, matching the String callback of the theme step.
 */
fun selectTheme(callback: (String) -> Unit, theme: ThemeEntity): Any { callback(theme.id); return Unit }

/**
 * The theme is stored only as the preview; it is not reported as chosen.
 */
fun rememberTheme(state: MutableState<ThemeEntity?>, theme: ThemeEntity): Any { state.value = theme; return Unit }

fun storeProfileInState(profile: ProfileEntity, state: MutableState<ProfileEntity?>): Any { state.value = profile; return Unit }

/** Scales a card with its focus animation. */
fun applyScopeToState(state: State<Float>, scope: GraphicsLayerScope): Any {
    // scaleX and scaleY get the same value, so the card grows evenly; 1.1 makes a focused profile
    // card 10% larger. The state is read inside the layer block, so an animation frame redraws the
    // layer without recomposing the card.
    scope.scaleX = state.value
    scope.scaleY = state.value
    return Unit
}

/** Fades a card with its focus animation. */
fun recordScopeInState(state: State<Float>, scope: GraphicsLayerScope): Any {
    // The alpha follows the animation from 0.6 to 1 as the Add Profile card gains focus.
    scope.alpha = state.value
    return Unit
}

/** Leaves the options dialogs and runs [callback] on [profile] (edit, or delete when confirmed). */
fun handleProfileAction(
    callback: (ProfileEntity) -> Unit,
    profile: ProfileEntity,
    dialog: MutableState<Boolean>,
    optionsTarget: MutableState<ProfileEntity?>,
): Any {
    // The dialog flag and optionsTarget are cleared before the callback, so the selector draws no
    // dialog over what the callback does.
    dialog.value = false
    optionsTarget.value = null
    callback(profile)
    return Unit
}

/**
 * Delegates to handleProfileAction, so both names close the dialogs in the same order.
 */
fun handleProfileOption(callback: (ProfileEntity) -> Unit, profile: ProfileEntity, dialog: MutableState<Boolean>, optionsTarget: MutableState<ProfileEntity?>): Any =
    handleProfileAction(callback, profile, dialog, optionsTarget)

/** A card click: ignored while a configuration is being copied. */
fun profileSelectorSelect(
    viewModel: ProfileViewModel,
    profile: ProfileEntity,
    onSelect: (ProfileEntity) -> Unit,
    optionsTarget: MutableState<ProfileEntity?>,
    isCopying: MutableState<Boolean>,
): Any {
    // While a copy runs, clicks on cards are ignored entirely.
    if (isCopying.value) return Unit
    optionsTarget.value = null
    // The selection is recorded in the view model before onSelect, so the view model already holds
    // it when onSelect runs.
    viewModel.selectProfile(profile)
    onSelect(profile)
    return Unit
}

/**
 * Copies the chosen source profile's configuration into [target]; when done, the copy dialog
 * closes and [onCopied] gets the target as stored.
 */
fun submitProfileEdit(
    viewModel: ProfileViewModel,
    target: ProfileEntity,
    profiles: List<ProfileEntity>,
    onCopied: (ProfileEntity) -> Unit,
    sourceState: MutableState<ProfileEntity?>,
    isCopying: MutableState<Boolean>,
    showCopyDialog: MutableState<Boolean>,
): Any {
    // The source is looked up by id in the current list. If it is no longer there, or none was
    // chosen, nothing happens.
    val source = profiles.firstOrNull { it.id == sourceState.value?.id } ?: return Unit
    // The flag is checked and set before the copy starts, so a second press during a copy starts
    // no second copy.
    if (isCopying.value) return Unit
    isCopying.value = true
    // The completion callback clears the loading flag and closes the copy dialog before onCopied,
    // so the dialog is no longer loading when onCopied receives the stored profile.
    viewModel.copyConfiguration(source, target) { copied ->
        isCopying.value = false
        showCopyDialog.value = false
        onCopied(copied)
    }
    return Unit
}

/** The profile cards of the selector's row. */
fun addListItems(
    profiles: List<ProfileEntity>,
    onProfileClick: (ProfileEntity) -> Unit,
    optionActions: List<() -> Unit>,
    scope: LazyListScope,
): Any {
    // Items are keyed by profile id, so a card keeps its state when the list reorders. Ids must be
    // unique, because LazyRow rejects duplicate keys. optionActions is read by the same index, so
    // it must match profiles in size and order.
    scope.items(profiles.size, key = { profiles[it].id }) { index ->
        val profile = profiles[index]
        ProfileCard(
            profile = profile,
            onClick = remember(onProfileClick, profile) { ProfileSelectionAction(onProfileClick, profile, 1).asAction() },
            onLongClick = optionActions[index],
        )
    }
    return Unit
}

// ---- The restartable profile composables: each entry calls its restart static, which composes the
// body in a restart group whose scope is its restart lambda class; that class calls the static
// again with the captured flags. ----

@Composable
fun GetStartedButton(onClick: () -> Unit, focusRequester: FocusRequester) {
    // The flags and changed masks start at 0 on entry.
    recomposeActionButton(onClick, focusRequester, 0, currentComposer, 0)
}

fun recomposeActionButton(onClick: () -> Unit, focusRequester: FocusRequester, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, GET_STARTED_GROUP, changed, ProfileWidgetLambda(onClick, focusRequester, flags, 0)) {
        // The button is drawn selected and 240 dp wide. Focus reaches it through the requester
        // passed in.
        VoidButton(text = "Get Started", onClick = onClick, modifier = Modifier.width(240.dp), isSelected = true, focusRequester = focusRequester)
    }

/** Opens the dialog that takes an avatar image from a phone. */
@Composable
fun UploadFromPhoneCard(onClick: () -> Unit, focusRequester: FocusRequester) {
    recomposeActionCard(onClick, focusRequester, 0, currentComposer, 0)
}

/**
 * A circle with a phone icon whose ring is grey and turns primary when focused. The whole column
 * is one clickable, focusable target.
 */
fun recomposeActionCard(onClick: () -> Unit, focusRequester: FocusRequester, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, UPLOAD_CARD_GROUP, changed, ProfileWidgetLambda(onClick, focusRequester, flags, 1)) {
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        // focusRequester comes before combinedClickable, so the requester reaches the clickable's
        // focus target and a request lands on this card.
        Column(
            modifier = Modifier
                .focusRequester(focusRequester)
                .combinedClickable(interactionSource = interaction, indication = null, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(80.dp).border(3.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Gray, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.PhoneAndroid, contentDescription = null, tint = MaterialTheme.colorScheme.onBackground)
            }
            Spacer(Modifier.height(6.dp))
            Text("Upload from Phone", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.labelMedium)
        }
    }

/** A list of choices with Back; dismissing closes it altogether. */
@Composable
fun OptionSelector(
    title: String,
    options: List<String>,
    enabled: Boolean,
    onSelect: (String) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    recomposeOptionSelector(title, options, enabled, onSelect, onBack, onDismiss, 0, currentComposer, 0)
}

/**
 * enabled gates only the option buttons; Back always works. The options list needs at least one
 * entry, since firstRequester is attached only to the first button.
 */
fun recomposeOptionSelector(title: String, options: List<String>, enabled: Boolean, onSelect: (String) -> Unit, onBack: () -> Unit, onDismiss: () -> Unit, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, OPTION_SELECTOR_GROUP, changed, ProfileComposeLambda(title, options, enabled, onSelect, onBack, onDismiss, flags)) {
        val firstRequester = remember { FocusRequester() }
        Dialog(onDismissRequest = onDismiss) {
            DialogPanel {
                Text(title, color = Color.White, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(24.dp))
                options.forEachIndexed { index, option ->
                    VoidButton(
                        text = option,
                        onClick = { onSelect(option) },
                        modifier = Modifier.fillMaxWidth(),
                        isEnabled = enabled,
                        focusRequester = if (index == 0) firstRequester else null,
                    )
                    Spacer(Modifier.height(10.dp))
                }
                VoidButton(text = "Back", onClick = onBack, modifier = Modifier.fillMaxWidth())
            }
            // The effect runs inside the Dialog's own content, after the dialog's buttons exist,
            // so the request finds the first option.
            LaunchedEffect(Unit) { firstRequester.requestFocus() }
        }
    }

/** Asks before a profile is deleted: Cancel goes back, dismissing closes the dialogs. */
@Composable
fun DeleteProfileConfirmation(
    message: String,
    enabled: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    recomposeProfileOptionsRow(message, enabled, onConfirm, onCancel, onDismiss, 0, currentComposer, 0)
}

/**
 * Cancel takes focus first, so an accidental confirm press goes back instead of deleting. Delete
 * is drawn as destructive and follows enabled.
 */
fun recomposeProfileOptionsRow(message: String, enabled: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, DELETE_CONFIRMATION_GROUP, changed, ProfileOptionsLambda(message, enabled, onConfirm, onCancel, onDismiss, flags, 0)) {
        val cancelRequester = remember { FocusRequester() }
        Dialog(onDismissRequest = onDismiss) {
            DialogPanel {
                Text(message, color = Color.White, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(10.dp))
                Text("Its settings and layout are removed too.", color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(24.dp))
                VoidButton(text = "Cancel", onClick = onCancel, modifier = Modifier.fillMaxWidth(), focusRequester = cancelRequester)
                Spacer(Modifier.height(10.dp))
                VoidButton(text = "Delete", onClick = onConfirm, modifier = Modifier.fillMaxWidth(), isDestructive = true, isEnabled = enabled)
            }
            LaunchedEffect(Unit) { cancelRequester.requestFocus() }
        }
    }

@Composable
fun ProfileCard(
    profile: ProfileEntity,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    profileCard(profile, onClick, onLongClick, focusRequester, 0, 0, currentComposer, 0)
}

/**
 * A 140 dp profile card that grows to 1.1x and brightens its name from 0.7 to full alpha while
 * focused. A long press or the Menu key opens its options.
 */
@OptIn(ExperimentalFoundationApi::class)
fun profileCard(profile: ProfileEntity, onClick: () -> Unit, onLongClick: () -> Unit, focusRequester: FocusRequester?, flags: Int, defaults: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, PROFILE_CARD_GROUP, changed, AddonComposeLambda(profile, onClick, onLongClick, focusRequester, flags, defaults)) {
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        val scale = animateFloatAsState(if (focused) 1.1f else 1f, label = "profileCardScale")
        Column(
            modifier = selectorCard(remember(scale) { ProfileStateCallback(scale, 0).asLayerBlock() }, focusRequester)
                // Menu opens the options as a long press does.
                .onKeyEvent { if (it.key == Key.Menu && it.type == KeyEventType.KeyUp) { onLongClick(); true } else false }
                .combinedClickable(interactionSource = interaction, indication = null, onClick = onClick, onLongClick = onLongClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ProfileAvatar(
                profile.avatarRef, profile.name,
                Modifier.size(110.dp).border(3.dp, if (focused) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape),
            )
            Spacer(Modifier.height(12.dp))
            Text(
                profile.name,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = if (focused) 1f else 0.7f),
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }

/**
 * The card that starts profile creation. It fades from 0.6 to full alpha on focus and never
 * scales.
 */
@Composable
fun AddProfileCard(onClick: () -> Unit, focusRequester: FocusRequester? = null) {
    `addProfileCard$lambda`(onClick, focusRequester, 0, 0, currentComposer, 0)
}

/**
 * selectorCard gives this card the same width and layer handling as the profile cards, so it lines
 * up beside the row.
 */
fun `addProfileCard$lambda`(onClick: () -> Unit, focusRequester: FocusRequester?, flags: Int, defaults: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, ADD_PROFILE_CARD_GROUP, changed, ScaffoldComposableLambda(onClick, focusRequester, flags, defaults, 2)) {
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        val alpha = animateFloatAsState(if (focused) 1f else 0.6f, label = "addProfileAlpha")
        Column(
            modifier = selectorCard(remember(alpha) { ProfileStateCallback(alpha, 1).asLayerBlock() }, focusRequester)
                .combinedClickable(interactionSource = interaction, indication = null, onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(
                modifier = Modifier.size(110.dp).border(3.dp, MaterialTheme.colorScheme.onBackground, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Filled.Add, contentDescription = null, tint = MaterialTheme.colorScheme.onBackground, modifier = Modifier.size(48.dp))
            }
            Spacer(Modifier.height(12.dp))
            Text("Add Profile", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium)
        }
    }

@Composable
fun ThemePickItem(
    theme: ThemeEntity,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
    onFocused: () -> Unit,
) {
    themePickItem(theme, onClick, focusRequester, onFocused, 0, 0, currentComposer, 0)
}

/**
 * A 120x64 tile drawn in the theme's own colours that grows to 1.08x while focused. The border
 * switches from the surface colour to the primary colour.
 */
fun themePickItem(theme: ThemeEntity, onClick: () -> Unit, focusRequester: FocusRequester?, onFocused: () -> Unit, flags: Int, defaults: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, THEME_PICK_GROUP, changed, AddonComposeLambda(theme, onClick, focusRequester, onFocused, flags, defaults, 4)) {
        val interaction = remember { MutableInteractionSource() }
        val focused by interaction.collectIsFocusedAsState()
        val scale = animateFloatAsState(if (focused) 1.08f else 1f, label = "themePickScale")
        Box(
            modifier = Modifier
                .size(width = 120.dp, height = 64.dp)
                .graphicsLayer(remember(scale) { ProfileStateCallback(scale, 0).asLayerBlock() })
                .clip(RoundedCornerShape(12.dp))
                .background(Color(theme.backgroundColor))
                .border(2.dp, if (focused) Color(theme.primaryColor) else Color(theme.surfaceColor), RoundedCornerShape(12.dp))
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .onFocusChanged { if (it.isFocused) onFocused() }
                .combinedClickable(interactionSource = interaction, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(theme.name, color = Color(theme.textColor), style = MaterialTheme.typography.labelLarge)
        }
    }

@Composable
fun ProfileSelectorView(
    profiles: List<ProfileEntity>,
    onProfileSelected: (ProfileEntity) -> Unit,
    onAddProfile: () -> Unit,
    onEdit: (ProfileEntity) -> Unit,
    onDelete: (ProfileEntity) -> Unit,
    viewModel: ProfileViewModel,
) {
    profileSelectorView(profiles, onProfileSelected, onAddProfile, onEdit, onDelete, viewModel, 0, currentComposer, 0)
}

/**
 * Everything here is remembered without keys, except where noted, so copy progress and the open
 * dialog survive a new profiles list.
 */
fun profileSelectorView(profiles: List<ProfileEntity>, onProfileSelected: (ProfileEntity) -> Unit, onAddProfile: () -> Unit, onEdit: (ProfileEntity) -> Unit, onDelete: (ProfileEntity) -> Unit, viewModel: ProfileViewModel, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, PROFILE_SELECTOR_GROUP, changed, NavigationScreenLambda(profiles, onProfileSelected, onAddProfile, onEdit, onDelete, viewModel, flags)) {
        // The profile whose options are open; null closes every dialog.
        val optionsTarget = remember { mutableStateOf<ProfileEntity?>(null) }
        // This flag is shared by card clicks and the copy dialog. While it is set, selecting a
        // profile is blocked.
        val isCopying = remember { mutableStateOf(false) }
        val rowRequester = remember { FocusRequester() }
        val listState = rememberLazyListState()
        val onProfileClick = remember(viewModel, onProfileSelected) {
            { profile: ProfileEntity -> profileSelectorSelect(viewModel, profile, onProfileSelected, optionsTarget, isCopying) }
        }
        // There is one long-press action per profile, in list order, rebuilt whenever the list
        // changes, so addListItems can index it in parallel with the profiles.
        val optionActions = remember(profiles) { profiles.map { ProfileWizardAction(it, optionsTarget, 4).asAction() } }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Who's watching?", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.displaySmall)
            Spacer(Modifier.height(40.dp))
            Row(verticalAlignment = Alignment.Top) {
                // The row is weighted without fill, so it takes only the width it needs and leaves
                // room for the Add Profile card beside it.
                @Suppress("UNCHECKED_CAST")
                LazyRow(
                    modifier = Modifier.weight(1f, fill = false).focusRequester(rowRequester),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(24.dp),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    content = remember(profiles, onProfileClick, optionActions) {
                        ProfileBytesOrListCallback(profiles, onProfileClick, optionActions, 1) as LazyListScope.() -> Unit
                    },
                )
                Spacer(Modifier.width(24.dp))
                Box(Modifier.padding(vertical = 12.dp)) {
                    AddProfileCard(onClick = remember(onAddProfile) { ProfileStateAction(1, onAddProfile).asAction() })
                }
            }
        }

        LaunchedEffect(Unit) {
            // For example, if the last profile used is fourth in the list, the row scrolls to
            // index 3. Index 0 is already visible, and -1 (not found) leaves the scroll where it
            // is.
            val last = profiles.indexOfFirst { it.id == viewModel.lastSelectedProfileId }
            if (last > 0) listState.scrollToItem(last)
            // Focus goes to the row after the scroll, so it lands on a visible card.
            rowRequester.requestFocus()
        }

        // With no target, the composition stops here and no dialog is drawn.
        val target = optionsTarget.value ?: return@restartGroup
        // Keyed on the profile, so each opening of its options starts from the options dialog.
        val showDeleteConfirmation = remember(target) { mutableStateOf(false) }
        val showEditMenu = remember(target) { mutableStateOf(false) }
        val showCopyDialog = remember(target) { mutableStateOf(false) }
        val copySource = remember(target) { mutableStateOf<ProfileEntity?>(null) }
        // closeAll is remembered once, since optionsTarget is a single state that lives as long as
        // the selector.
        val closeAll = remember { ProfileWizardStepAction(optionsTarget, 5).asAction() }
        when {
            showCopyDialog.value -> {
                // The callback given here stores the profile as copied, so the dialogs stay on the
                // profile with its new data.
                val copy = remember(target, profiles) {
                    ProfileContentAction(
                        viewModel, target, profiles, { updated: ProfileEntity -> optionsTarget.value = updated },
                        copySource, isCopying, showCopyDialog,
                    ).asAction()
                }
                CopyProfileSelectionDialog(
                    targetProfileName = target.name,
                    sourceProfiles = profiles.filter { it.id != target.id },
                    isLoading = isCopying.value,
                    onBack = remember(target) { ProfileEightWayAction(showCopyDialog, showEditMenu, 4).asAction() },
                    onSelectProfile = remember(copy) { { source: ProfileEntity -> copySource.value = source; copy() } },
                )
            }

            showEditMenu.value -> {
                val editDetails = remember(target, onEdit) { ProfileDeferredAction(onEdit, target, showEditMenu, optionsTarget, 0).asAction() }
                val openCopy = remember(target) { ProfileEightWayAction(showEditMenu, showCopyDialog, 1).asAction() }
                val onSelectOption = remember(editDetails, openCopy) {
                    { option: String -> if (option == COPY_CONFIGURATION_OPTION) openCopy() else editDetails() }
                }
                OptionSelector(
                    "Edit ${target.name}", listOf(EDIT_DETAILS_OPTION, COPY_CONFIGURATION_OPTION), true, onSelectOption,
                    remember(target) { ProfileWizardStepAction(showEditMenu, 3).asAction() },
                    remember(target) { ProfileOptionsAction(closeAll, showEditMenu, 1).asAction() },
                )
            }

            // enabled is passed as true, so Delete is always usable here.
            showDeleteConfirmation.value -> DeleteProfileConfirmation(
                "Delete \"${target.name}\"?", true,
                remember(target, onDelete) { ProfileDeferredAction(onDelete, target, showDeleteConfirmation, optionsTarget, 1).asAction() },
                remember(target) { ProfileWizardStepAction(showDeleteConfirmation, 3).asAction() },
                remember(target) { ProfileOptionsAction(closeAll, showDeleteConfirmation, 1).asAction() },
            )

            else -> ProfileOptionsDialog(
                profile = target,
                onEdit = remember(target) { ProfileWizardStepAction(showEditMenu, 2).asAction() },
                onDismiss = closeAll,
                showDeleteConfirmation = showDeleteConfirmation,
            )
        }
    }

@Composable
fun WizardAvatarStep(onAvatarChanged: (String) -> Unit, onBack: () -> Unit) {
    wizardAvatarStep(onBack, onAvatarChanged, 0, currentComposer, 0)
}

/**
 * Offers the eight built-in avatars, then an upload card. A choice of either kind goes to
 * onAvatarChanged.
 */
fun wizardAvatarStep(onBack: () -> Unit, onAvatarChanged: (String) -> Unit, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, AVATAR_STEP_GROUP, changed, ProfileContentLambda(onBack, onAvatarChanged, flags, 3)) {
        val showUpload = remember { mutableStateOf(false) }
        val firstRequester = remember { FocusRequester() }
        val uploadRequester = remember { FocusRequester() }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Choose an Avatar", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(32.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Only the first avatar gets a requester, which is the one focused on entry.
                ProfileAssets.builtInAvatars.forEachIndexed { index, avatarRef ->
                    AvatarOption(
                        avatarRef = avatarRef,
                        onClick = remember(onAvatarChanged, avatarRef) { ProfileWizardAction(onAvatarChanged, avatarRef, 0).asAction() },
                        focusRequester = if (index == 0) firstRequester else null,
                    )
                }
                UploadFromPhoneCard(remember { ProfileWizardStepAction(showUpload, 2).asAction() }, uploadRequester)
            }
            Spacer(Modifier.height(32.dp))
            VoidButton(text = "Back", onClick = remember(onBack) { ProfileStateAction(3, onBack).asAction() }, modifier = Modifier.width(240.dp))
        }
        // An uploaded avatar goes to the same onAvatarChanged as a built-in pick, so both advance
        // the wizard the same way.
        if (showUpload.value) {
            AvatarUploadDialog(onDismiss = remember { ProfileWizardStepAction(showUpload, 3).asAction() }, onAvatarUploaded = onAvatarChanged)
        }
        BackHandler(onBack = remember(onBack) { ProfileStateAction(6, onBack).asAction() })
        LaunchedEffect(Unit) { firstRequester.requestFocus() }
    }

@Composable
fun WizardThemeStep(onThemeChanged: (String) -> Unit, onBack: () -> Unit) {
    wizardThemeStep(onBack, onThemeChanged, 0, currentComposer, 0)
}

/**
 * Shows theme tiles in rows of four; focusing a tile previews it, and clicking one reports its id.
 */
fun wizardThemeStep(onBack: () -> Unit, onThemeChanged: (String) -> Unit, flags: Int, composer: Composer, changed: Int): Unit? =
    restartGroup(composer, THEME_STEP_GROUP, changed, ProfileContentLambda(onBack, onThemeChanged, flags, 2)) {
        val themes = DefaultThemes.all
        // The preview starts on the first theme. It is null only when there are no themes, in
        // which case no preview label is drawn.
        val preview = remember { mutableStateOf<ThemeEntity?>(themes.firstOrNull()) }
        val showAll = remember { mutableStateOf(false) }
        val firstRequester = remember { FocusRequester() }
        // Collapsed, at most 8 themes show. For example, with 10 themes "show all" gives rows of
        // 4, 4 and 2.
        val shown = if (showAll.value) themes else themes.take(COLLAPSED_THEME_COUNT)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("Choose a Theme", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(16.dp))
            preview.value?.let { theme ->
                Text(
                    theme.name,
                    color = Color(theme.primaryColor),
                    style = MaterialTheme.typography.titleLarge,
                    modifier = Modifier.clip(RoundedCornerShape(12.dp)).background(Color(theme.backgroundColor)).padding(horizontal = 24.dp, vertical = 8.dp),
                )
            }
            Spacer(Modifier.height(16.dp))
            // Only the first tile of the first row gets the requester that the entry effect
            // focuses, so the list needs at least one theme for that request.
            shown.chunked(4).forEachIndexed { rowIndex, row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(vertical = 6.dp)) {
                    row.forEachIndexed { index, theme ->
                        ThemePickItem(
                            theme = theme,
                            onClick = remember(onThemeChanged, theme) { ProfileWizardAction(onThemeChanged, theme, 1).asAction() },
                            focusRequester = if (rowIndex == 0 && index == 0) firstRequester else null,
                            onFocused = remember(theme) { ProfileWizardAction(theme, preview, 2).asAction() },
                        )
                    }
                }
            }
            // The toggle appears only when some themes are hidden while collapsed; with 8 or fewer
            // there is nothing to expand.
            if (themes.size > COLLAPSED_THEME_COUNT) {
                Spacer(Modifier.height(10.dp))
                VoidButton(
                    text = if (showAll.value) "Show Fewer Themes" else "Show All Themes",
                    onClick = remember { ProfileWizardStepAction(showAll, 0).asAction() },
                    modifier = Modifier.width(240.dp),
                )
            }
            Spacer(Modifier.height(10.dp))
            VoidButton(text = "Back", onClick = remember(onBack) { ProfileStateAction(4, onBack).asAction() }, modifier = Modifier.width(240.dp))
        }
        // The system back gesture goes to onBack, just as the Back button does.
        BackHandler(onBack = remember(onBack) { ProfileStateAction(7, onBack).asAction() })
        LaunchedEffect(Unit) { firstRequester.requestFocus() }
    }
