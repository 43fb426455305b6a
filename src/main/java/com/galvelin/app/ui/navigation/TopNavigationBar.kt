/*
 * Lays out a D-pad navigable top bar above a content area: Exit at the start, one tab per entry of
 * browseDestinations, and, when a profile is known, its avatar at the end. Each group and item
 * hands a remembered Boolean state to its onFocusChanged callback. Those states pick backgrounds,
 * label visibility and the animated scale, alpha and lift that graphicsLayer blocks read. D-pad
 * Down on a tab is consumed by that tab's own handler, while from Exit or the avatar it bubbles up
 * to the bar's handler. The plain functions after the composables take the states they change as
 * arguments.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.navigation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity

/**
 * Top navigation over [topContent]: Exit (calls [onBack]) at the start, the browse destinations as
 * tabs, and the profile avatar (switches profile through [onLogout]) at the end. Choosing a tab
 * calls [onNavigate] with it, or [onEnterContent] when it is already [currentNav]; D-pad Down hands
 * focus to the content.
 */
@Composable
fun TopNavigationBar(
    currentNav: NavDestination,
    currentProfile: ProfileEntity?,
    drawerRequesters: Map<NavDestination, FocusRequester>,
    onNavigate: (NavDestination) -> Unit,
    onEnterContent: () -> Unit,
    onLogout: () -> Unit,
    onBack: () -> Unit,
    topContent: @Composable () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // All five flags start false and survive recomposition through remember. barFocused switches
    // the bar's surface between 0.97 and 0.7 alpha, the leading and tab flags tint their group
    // with 0.1 alpha primary, and trailingFocused reveals the profile name.
    val barFocused = remember { mutableStateOf(false) }
    val leadingFocused = remember { mutableStateOf(false) }
    // Passed to the Exit item as showLabel, so Exit shows only its icon until this flag turns
    // true.
    val exitFocused = remember { mutableStateOf(false) }
    val tabsFocused = remember { mutableStateOf(false) }
    val trailingFocused = remember { mutableStateOf(false) }
    // Rebuilt only when a different onEnterContent instance arrives; a caller passing a fresh
    // lambda on every composition rebuilds it every time.
    val enterContent = remember(onEnterContent) { NavigationActionLambda(onEnterContent, 1) }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(colors.surface.copy(alpha = if (barFocused.value) 0.97f else 0.7f))
                .onFocusChanged(remember { NavigationItemLambda(barFocused, 5) as (FocusState) -> Unit })
                .onKeyEvent {
                    // Tabs handle Down themselves; from Exit or the avatar it enters the content.
                    if (it.key == Key.DirectionDown && it.type == KeyEventType.KeyDown) {
                        // Consuming KeyDown with true stops the event here; KeyUp and every other
                        // key return false and keep travelling to the bar's ancestors.
                        enterContent.invoke()
                        true
                    } else {
                        false
                    }
                }
                .focusGroup()
                .padding(horizontal = 32.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before background so the 0.1 alpha focus tint follows the rounded
            // navItemShape rather than a rectangle.
            Row(
                Modifier
                    .clip(navItemShape())
                    .background(if (leadingFocused.value) colors.primary.copy(alpha = 0.1f) else Color.Transparent)
                    .onFocusChanged(remember { NavigationItemLambda(leadingFocused, 6) as (FocusState) -> Unit })
                    .focusGroup()
            ) {
                // Exit is never marked selected, and its tint stays the error colour even when
                // focused, because TopNavItem checks for Exit before focus or selection.
                TopNavItem(
                    NavDestination.Exit,
                    false,
                    exitFocused.value,
                    remember(onBack) { NavigationActionLambda(onBack, 1) as () -> Unit },
                    Modifier
                        .destinationRequester(drawerRequesters, NavDestination.Exit)
                        .onFocusChanged(remember { NavigationItemLambda(exitFocused, 8) as (FocusState) -> Unit }),
                )
            }
            // padding(start = 24.dp) precedes clip and background, so the gap to the Exit group
            // stays untinted while a tab holds focus.
            Row(
                Modifier
                    .padding(start = 24.dp)
                    .clip(navItemShape())
                    .background(if (tabsFocused.value) colors.primary.copy(alpha = 0.1f) else Color.Transparent)
                    .onFocusChanged(remember { NavigationItemLambda(tabsFocused, 3) as (FocusState) -> Unit })
                    .focusGroup(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Both remembers sit inside a loop, so their slots are matched by position; keying
                // them on destination rebuilds a callback whenever a slot receives a different
                // destination.
                for (destination in browseDestinations) {
                    // confirm is invoked only from the tab's Down handler below, while the lambda
                    // built with the same keys but a different last argument becomes the tab's
                    // click.
                    val confirm = remember(destination, currentNav, onEnterContent, onNavigate) {
                        TopNavigationLambda(destination, currentNav, onEnterContent, onNavigate, 1)
                    }
                    TopNavItem(
                        destination,
                        destination == currentNav,
                        true,
                        remember(destination, currentNav, onEnterContent, onNavigate) {
                            TopNavigationLambda(destination, currentNav, onEnterContent, onNavigate, 0) as () -> Unit
                        },
                        Modifier
                            .destinationRequester(drawerRequesters, destination)
                            .onKeyEvent {
                                // Returning true keeps Down from bubbling to the bar, so the bar's
                                // enterContent does not also run for a press on a tab.
                                if (it.key == Key.DirectionDown && it.type == KeyEventType.KeyDown) {
                                    confirm.invoke()
                                    true
                                } else {
                                    false
                                }
                            },
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // With no profile the avatar is not drawn, and the Profile entry of drawerRequesters
            // is then attached to no node in this bar.
            if (currentProfile != null) {
                Row(
                    Modifier
                        .onFocusChanged(remember { NavigationItemLambda(trailingFocused, 7) as (FocusState) -> Unit })
                        .focusGroup(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The name appears only while the group holds focus; it sits before the
                    // avatar, so with the Spacer taking the slack it grows leftward.
                    if (trailingFocused.value) {
                        Text(currentProfile.name, Modifier.padding(end = 12.dp), color = colors.onSurface)
                    }
                    // Marked selected when Profile is the current destination; its click goes to
                    // onLogout through a callback rebuilt only when onLogout changes.
                    TopNavProfileAvatar(
                        currentProfile,
                        currentNav == NavDestination.Profile,
                        remember(onLogout) { NavigationActionLambda(onLogout, 1) as () -> Unit },
                        Modifier.destinationRequester(drawerRequesters, NavDestination.Profile),
                    )
                }
            }
        }
        // weight(1f) gives the content all the height the bar leaves over.
        Box(Modifier.weight(1f).fillMaxWidth()) { topContent() }
    }
}

/**
 * One tab: icon and, while [showLabel], the destination's name, in the primary colour while
 * [isSelected] or focused. Exit is drawn in the error colour. Click or Enter runs [onClick].
 */
@Composable
fun TopNavItem(
    destination: NavDestination,
    isSelected: Boolean,
    showLabel: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val isFocused = remember { mutableStateOf(false) }
    val isPressed = remember { mutableStateOf(false) }
    // A press wins over focus: a held key gives 0.95 even while focused, focus alone gives 1.08,
    // otherwise 1.
    val scale = animateFloatAsState(
        when {
            isPressed.value -> 0.95f
            isFocused.value -> 1.08f
            else -> 1f
        },
        label = "TopNavItemScale",
    )
    // Unselected, unfocused items fade to 0.65 alpha and their labels to 0.8, while a selected
    // item keeps full alpha and a 1.1 icon even without focus.
    val alpha = animateFloatAsState(if (isFocused.value || isSelected) 1f else 0.65f, label = "TopNavItemAlpha")
    val iconScale = animateFloatAsState(if (isSelected) 1.1f else 1f, label = "TopNavIconScale")
    val labelAlpha = animateFloatAsState(if (isFocused.value || isSelected) 1f else 0.8f, label = "TopNavLabelAlpha")
    // The order of cases decides the colour: Exit is checked first, so it never turns primary.
    val tint = when {
        destination == NavDestination.Exit -> colors.error
        isFocused.value || isSelected -> colors.primary
        else -> colors.onSurface
    }
    // The caller's modifier comes first, so its requester, focus callback and key handler wrap
    // this item, and graphicsLayer then scales the clipped background together with the content.
    Row(
        modifier
            .graphicsLayer(remember { TopNavItemLambda(scale, alpha, 0) as GraphicsLayerScope.() -> Unit })
            .clip(navItemShape())
            .background(if (isFocused.value) colors.primary.copy(alpha = 0.18f) else Color.Transparent)
            .onFocusChanged(remember { TopNavItemLambda(isFocused, isPressed, 1) as (FocusState) -> Unit })
            .onPreviewKeyEvent {
                // Press feedback while Enter or the D-pad centre is held; the click itself is the
                // clickable's.
                if (it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.NumPadEnter) {
                    // Any non-KeyDown event for these keys, such as KeyUp, sets it false, so the
                    // 0.95 scale lasts exactly as long as the key is held.
                    isPressed.value = it.type == KeyEventType.KeyDown
                }
                false
            }
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            destination.icon,
            contentDescription = null,
            modifier = Modifier.size(22.dp)
                .graphicsLayer(remember { ProfileAvatarLambda(iconScale, 5) as GraphicsLayerScope.() -> Unit }),
            tint = tint,
        )
        if (showLabel) {
            Text(
                destination.name,
                Modifier.padding(start = 8.dp)
                    .graphicsLayer(remember { ProfileAvatarLambda(labelAlpha, 6) as GraphicsLayerScope.() -> Unit }),
                color = tint,
                maxLines = 1,
            )
        }
    }
}

/** The profile's avatar button in the top bar, with a dot under it while [isSelected]. */
@Composable
fun TopNavProfileAvatar(
    profile: ProfileEntity,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isFocused = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(if (isFocused.value) 1.12f else 1f, label = "TopAvatarScale")
    val alpha = animateFloatAsState(if (isFocused.value || isSelected) 1f else 0.8f, label = "TopAvatarAlpha")
    // -2.dp is converted with the current density, so a focused avatar rises 2 dp on any screen; a
    // negative translationY moves it up.
    val lift = animateFloatAsState(if (isFocused.value) with(LocalDensity.current) { -2.dp.toPx() } else 0f, label = "TopAvatarLift")
    // A single 0-to-1 progress that drives the dot's scale and alpha together.
    val dot = animateFloatAsState(if (isSelected) 1f else 0f, label = "TopAvatarDot")
    Column(
        modifier
            .clip(CircleShape)
            .onFocusChanged(remember { NavigationItemLambda(isFocused, 4) as (FocusState) -> Unit })
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Highlighted when focused or when Profile is the current destination, always at 36 dp.
        AvatarCircle(
            profile,
            isFocused.value || isSelected,
            36.dp,
            Modifier.graphicsLayer(remember { AvatarItemLambda(scale, alpha, lift, 2) as GraphicsLayerScope.() -> Unit }),
        )
        // graphicsLayer does not change layout, so the 3 dp gap and the 4 dp dot keep their space
        // at progress 0, and the avatar does not jump when the dot appears.
        Box(
            Modifier
                .padding(top = 3.dp)
                .size(4.dp)
                .graphicsLayer(remember { ProfileAvatarLambda(dot, 1) as GraphicsLayerScope.() -> Unit })
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.primary)
        )
    }
}

// Callback bodies of the top bar (TopNavigationLambda, NavigationActionLambda, NavigationItemLambda,
// TopNavItemLambda).

/** A tab's click: the current tab enters its content, any other is navigated to. */
fun onTopNavItemClick(
    destination: NavDestination,
    currentNav: NavDestination,
    onEnterContent: () -> Unit,
    onNavigate: (NavDestination) -> Unit,
): Unit? {
    // Clicking the tab that is already current calls onEnterContent and never onNavigate; any
    // other tab calls only onNavigate. The result is always Unit, never null.
    if (destination == currentNav) onEnterContent() else onNavigate(destination)
    return Unit
}

/** D-pad Down on a tab: selects it when it is not the current one, then enters the content. */
fun onTopNavItemConfirm(
    destination: NavDestination,
    currentNav: NavDestination,
    onEnterContent: () -> Unit,
    onNavigate: (NavDestination) -> Unit,
): Unit? {
    // onNavigate runs before onEnterContent, so the switch to this destination has been requested
    // before the content is entered; on the current tab only onEnterContent runs.
    if (destination != currentNav) onNavigate(destination)
    onEnterContent()
    return Unit
}

fun invokeTopNavAction(action: () -> Unit): Unit? {
    action()
    return Unit
}

/**
 * hasFocus is true while the node or any child inside it is focused, which suits groups; the
 * single-item variants read isFocused, which covers the node alone.
 */
fun onTopNavItemFocusChanged(tabsFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    tabsFocused.value = focusState.hasFocus
    return Unit
}

fun onTopNavProfileFocusChanged(isFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    isFocused.value = focusState.isFocused
    return Unit
}

fun onTopNavBarFocusChanged(barFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    barFocused.value = focusState.hasFocus
    return Unit
}

fun onTopNavLeadingFocusChanged(leadingFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    leadingFocused.value = focusState.hasFocus
    return Unit
}

fun onTopNavTrailingFocusChanged(trailingFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    trailingFocused.value = focusState.hasFocus
    return Unit
}

fun onTopNavActionFocusChanged(isFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    isFocused.value = focusState.isFocused
    return Unit
}

/** A tab's focus; losing it also ends a press still shown. */
fun onTopNavItemFocusUpdate(isFocused: MutableState<Boolean>, isPressed: MutableState<Boolean>, focusState: FocusState): Unit? {
    // Focus can move while Enter is still held, and the KeyUp then reaches the newly focused item,
    // so without this reset the old item would stay shrunk at 0.95.
    isFocused.value = focusState.isFocused
    if (!focusState.isFocused) isPressed.value = false
    return Unit
}

// Graphics layer blocks of the top bar (TopNavItemLambda, AvatarItemLambda, ProfileAvatarLambda).

fun applyTopNavItemLayer(scale: State<Float>, alpha: State<Float>, layer: GraphicsLayerScope): Unit? {
    // The same scale goes to both axes, so the item grows from its centre without distortion, and
    // alpha is set alongside.
    layer.scaleX = scale.value
    layer.scaleY = scale.value
    layer.alpha = alpha.value
    return Unit
}

fun applyTopNavAvatarLayer(scale: State<Float>, alpha: State<Float>, lift: State<Float>, layer: GraphicsLayerScope): Unit? {
    applyTopNavItemLayer(scale, alpha, layer)
    layer.translationY = lift.value
    return Unit
}

/** The avatar's selection dot. */
fun applyTopNavAvatarStateLayer(progress: State<Float>, layer: GraphicsLayerScope): Unit? {
    // At progress 0 the dot is zero-sized and transparent, at 0.5 half-size and half-transparent,
    // at 1 full.
    layer.scaleX = progress.value
    layer.scaleY = progress.value
    layer.alpha = progress.value
    return Unit
}

fun applyTopNavIconLayer(scale: State<Float>, layer: GraphicsLayerScope): Unit? = applyDrawerIconLayer(scale, layer)

fun applyTopNavLabelLayer(alpha: State<Float>, layer: GraphicsLayerScope): Unit? = applyDrawerLabelLayer(alpha, layer)

// Restart blocks (NavigationContentLambda, ui/details DetailsComposableLambda): compose the
// composable again with its first arguments; a null modifier is one left at its default.

@Composable
@Suppress("UNUSED_PARAMETER")
fun restartTopNavItem(destination: NavDestination, isSelected: Boolean, showLabel: Boolean, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int): Unit? =
    TopNavItem(destination, isSelected, showLabel, onClick, modifier ?: Modifier)

/**
 * changed and defaults are taken only to match the call shape and are never read.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun recomposeProfileButton(profile: ProfileEntity, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int): Unit? =
    TopNavProfileAvatar(profile, isSelected, onClick, modifier ?: Modifier)
