/*
 * Builds a D-pad side drawer that lies over the screen content: a column holding the profile
 * avatar, the browse destinations and Exit. Remembered `MutableState` flags carry focus: the
 * column's listener sets `isExpanded` while any child holds focus, and each item keeps its own
 * `isFocused`. These flags feed animated floats for width, scale, alpha, shift and the selection
 * bar. The animated `State` objects are passed to graphics-layer blocks that read `.value` inside
 * the layer. The top-level functions take those states plus a `FocusState` or `GraphicsLayerScope`
 * and write flags or layer properties; the restart functions call the composables again.
 */
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.navigation

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity

/**
 * Content is always padded by this collapsed width, so expanding to 240dp covers 160dp of content
 * rather than pushing it aside.
 */
private val CollapsedWidth = 80.dp
private val ExpandedWidth = 240.dp

/**
 * Side navigation over [drawerContent]: the profile, the browse destinations and Exit. The drawer
 * widens and shows its labels while it holds focus; D-pad Right hands focus to the content through
 * [onEnterContent]; Left keeps it in the drawer. Choosing an item calls [onNavigate] with its destination (the profile item with
 * [NavDestination.Profile]).
 */
@Composable
fun NavDrawer(
    currentNav: NavDestination,
    currentProfile: ProfileEntity?,
    drawerRequesters: Map<NavDestination, FocusRequester>,
    onNavigate: (NavDestination) -> Unit,
    onEnterContent: () -> Unit,
    drawerContent: @Composable () -> Unit,
) {
    val isExpanded = remember { mutableStateOf(false) }
    // Animates between 80dp and 240dp.
    val width = animateDpAsState(if (isExpanded.value) ExpandedWidth else CollapsedWidth, label = "DrawerWidth")
    // Keyed on the callback, so a new `onEnterContent` rebuilds the wrapper instead of keeping the
    // first one.
    val enterContent = remember(onEnterContent) { NavigationActionLambda(onEnterContent, 0) }
    // Keyed on `onNavigate` for the same reason; the result is cast to a no-argument function for
    // the profile item's click.
    val selectProfile = remember(onNavigate) { NavigationActionLambda(onNavigate, 2) as () -> Unit }
    // The content is composed first and the drawer second, so the drawer draws on top of it.
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize().padding(start = CollapsedWidth)) { drawerContent() }
        // `onFocusChanged` sits above `focusGroup`, so it sees the whole group's focus. The
        // background becomes nearly opaque (0.97 instead of 0.6) when expanded so labels stay
        // readable over content.
        Column(
            Modifier
                .fillMaxHeight()
                .width(width.value)
                .background(MaterialTheme.colorScheme.surface.copy(alpha = if (isExpanded.value) 0.97f else 0.6f))
                .onFocusChanged(remember { NavigationItemLambda(isExpanded, 2) as (FocusState) -> Unit })
                .onPreviewKeyEvent {
                    // Only key-down of Right is consumed and forwarded, so the matching key-up is
                    // not swallowed.
                    if (it.key == Key.DirectionRight && it.type == KeyEventType.KeyDown) {
                        enterContent.invoke()
                        true
                    } else {
                        // Left is consumed on both down and up, so focus cannot leave the drawer
                        // leftwards. Every other key returns false and reaches the focused item.
                        it.key == Key.DirectionLeft
                    }
                }
                .focusGroup()
                .padding(horizontal = 12.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The 16dp gap belongs with the avatar, so there is no empty space when no profile is
            // set.
            if (currentProfile != null) {
                // The avatar shows as selected only when the current destination is Profile. A
                // focus requester is attached only if the map holds one for Profile.
                ProfileAvatarItem(
                    currentProfile,
                    currentNav == NavDestination.Profile,
                    isExpanded.value,
                    selectProfile,
                    Modifier.destinationRequester(drawerRequesters, NavDestination.Profile),
                )
                Spacer(Modifier.height(16.dp))
            }
            // Labels are the enum names, in the order of `browseDestinations`.
            for (destination in browseDestinations) {
                // The item receives `onNavigate` itself and calls it with its own destination.
                SidebarItem(
                    destination,
                    destination.name,
                    currentNav == destination,
                    isExpanded.value,
                    false,
                    onNavigate,
                    Modifier.destinationRequester(drawerRequesters, destination),
                )
            }
            // The weighted spacer takes the leftover height, pinning Exit to the bottom.
            Spacer(Modifier.weight(1f))
            // Exit is never shown as selected and is drawn in the destructive style.
            SidebarItem(
                NavDestination.Exit,
                NavDestination.Exit.name,
                false,
                isExpanded.value,
                true,
                onNavigate,
                Modifier.destinationRequester(drawerRequesters, NavDestination.Exit),
            )
        }
    }
}

/** The drawer's profile entry: the avatar, and the profile name while the drawer is expanded. */
@Composable
fun ProfileAvatarItem(
    profile: ProfileEntity,
    isSelected: Boolean,
    isExpanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val isFocused = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(if (isFocused.value) 1.12f else 1f, label = "AvatarScale")
    val alpha = animateFloatAsState(if (isFocused.value || isSelected) 1f else 0.75f, label = "AvatarAlpha")
    // Converts 4dp to pixels during composition; at density 2.0 the target is 8px.
    val shift = animateFloatAsState(if (isFocused.value) with(LocalDensity.current) { 4.dp.toPx() } else 0f, label = "AvatarShift")
    val nameAlpha = animateFloatAsState(if (isExpanded) 1f else 0f, label = "AvatarNameAlpha")
    // `onFocusChanged` comes before the focusable `clickable`, so it observes that node's focus.
    // Clipping first keeps the press indication inside the item shape.
    Row(
        modifier
            .fillMaxWidth()
            .height(56.dp)
            .clip(navItemShape())
            .onFocusChanged(remember { NavigationItemLambda(isFocused, 0) as (FocusState) -> Unit })
            .clickable(onClick = remember(onClick) { NavigationActionLambda(onClick, 0) as () -> Unit }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The ring shows while the item is focused or selected.
        AvatarCircle(
            profile,
            isFocused.value || isSelected,
            40.dp,
            Modifier.padding(start = 4.dp).graphicsLayer(
                remember { AvatarItemLambda(scale, alpha, shift, 0) as GraphicsLayerScope.() -> Unit }
            ),
        )
        // The name is always composed and only its alpha changes, so expanding the drawer causes
        // no relayout; it stays on one clipped line.
        Text(
            profile.name,
            modifier = Modifier.padding(start = 16.dp).graphicsLayer(
                remember { ProfileAvatarLambda(nameAlpha, 0) as GraphicsLayerScope.() -> Unit }
            ),
            color = MaterialTheme.colorScheme.onSurface,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Clip,
        )
    }
}

/**
 * One drawer entry: selection indicator, icon and [label]. Exit is drawn in the error colour
 * ([isDestructive]). Clicking or Enter calls [onClick] with [destination].
 */
@Composable
fun SidebarItem(
    destination: NavDestination,
    label: String,
    isSelected: Boolean,
    isExpanded: Boolean,
    isDestructive: Boolean,
    onClick: (NavDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.colorScheme
    val isFocused = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(if (isFocused.value) 1.05f else 1f, label = "SidebarItemScale")
    val alpha = animateFloatAsState(if (isFocused.value || isSelected) 1f else 0.6f, label = "SidebarItemAlpha")
    // Shifts by 6dp in pixels, for example 12px at density 2.0.
    val shift = animateFloatAsState(if (isFocused.value) with(LocalDensity.current) { 6.dp.toPx() } else 0f, label = "SidebarItemShift")
    val iconScale = animateFloatAsState(if (isSelected) 1.15f else 1f, label = "SidebarIconScale")
    val labelAlpha = animateFloatAsState(if (isExpanded) 1f else 0f, label = "SidebarLabelAlpha")
    val indicator = animateFloatAsState(if (isSelected) 1f else 0f, label = "SidebarIndicator")
    // Destructive wins, so Exit stays in the error colour even when focused. Selected and focused
    // share primary.
    val tint = when {
        isDestructive -> colors.error
        isSelected || isFocused.value -> colors.primary
        else -> colors.onSurface
    }
    // The layer sits before `clip` and `background`, so scale, alpha and shift move the whole
    // clipped highlight with the content.
    Row(
        modifier
            .fillMaxWidth()
            .height(48.dp)
            .graphicsLayer(remember { AvatarItemLambda(scale, alpha, shift, 1) as GraphicsLayerScope.() -> Unit })
            .clip(navItemShape())
            .background(if (isFocused.value) colors.primary.copy(alpha = 0.18f) else Color.Transparent)
            .onFocusChanged(remember { NavigationItemLambda(isFocused, 1) as (FocusState) -> Unit })
            .clickable { onClick(destination) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 3×24dp bar whose height and opacity follow the animated `indicator` value.
        Box(
            Modifier
                .width(3.dp)
                .height(24.dp)
                .graphicsLayer(remember { ProfileAvatarLambda(indicator, 4) as GraphicsLayerScope.() -> Unit })
                .background(colors.primary)
        )
        // `contentDescription` is null here; the row's text label carries the name.
        Icon(
            destination.icon,
            contentDescription = null,
            modifier = Modifier.padding(start = 17.dp).size(24.dp)
                .graphicsLayer(remember { ProfileAvatarLambda(iconScale, 2) as GraphicsLayerScope.() -> Unit }),
            tint = tint,
        )
        Text(
            label,
            modifier = Modifier.padding(start = 20.dp)
                .graphicsLayer(remember { ProfileAvatarLambda(labelAlpha, 3) as GraphicsLayerScope.() -> Unit }),
            color = tint,
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Clip,
        )
    }
}

// Callback bodies of the drawer (NavigationActionLambda, NavigationItemLambda).

/** Runs a drawer action (entering the content). */
fun invokeDrawerAction(action: () -> Unit): Unit? {
    // Returns `Unit` as a nullable value, so it never yields null.
    action()
    return Unit
}

/** The profile entry's choice: navigates to [NavDestination.Profile]. */
fun invokeDrawerSelection(onNavigate: (NavDestination) -> Unit): Unit? {
    // Ignores which item was pressed and always navigates to Profile.
    onNavigate(NavDestination.Profile)
    return Unit
}

/**
 * Uses `isFocused`, which is true only when this node itself holds focus.
 */
fun onProfileAvatarFocusChanged(isFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    isFocused.value = focusState.isFocused
    return Unit
}

fun onSidebarItemFocusChanged(isFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    isFocused.value = focusState.isFocused
    return Unit
}

/** The drawer is expanded while any of its items holds focus. */
fun onDrawerFocusChanged(isExpanded: MutableState<Boolean>, focusState: FocusState): Unit? {
    // Uses `hasFocus`, which is also true when a descendant holds focus; `isFocused` on a group
    // would stay false.
    isExpanded.value = focusState.hasFocus
    return Unit
}

// Graphics layer blocks of the drawer (AvatarItemLambda, ProfileAvatarLambda); they read the
// animated values in the layer, so an animation frame redraws without recomposing.

fun applyAvatarLayer(scale: State<Float>, alpha: State<Float>, shift: State<Float>, layer: GraphicsLayerScope): Unit? {
    applyTopNavItemLayer(scale, alpha, layer)
    // Translation is applied after the shared scale and alpha call and is in pixels, moving the
    // item to the right.
    layer.translationX = shift.value
    return Unit
}

/**
 * The sidebar and avatar items share one layer body.
 */
fun applySidebarItemLayer(scale: State<Float>, alpha: State<Float>, shift: State<Float>, layer: GraphicsLayerScope): Unit? =
    applyAvatarLayer(scale, alpha, shift, layer)

/** Fades the profile name in and out with the drawer. */
fun applyAvatarStateLayer(alpha: State<Float>, layer: GraphicsLayerScope): Unit? = applyDrawerLabelLayer(alpha, layer)

/**
 * Scales both axes by the same factor, for example 1.15 for a selected icon.
 */
fun applyDrawerIconLayer(scale: State<Float>, layer: GraphicsLayerScope): Unit? {
    layer.scaleX = scale.value
    layer.scaleY = scale.value
    return Unit
}

/**
 * Only alpha changes, so the label keeps its layout size while fading.
 */
fun applyDrawerLabelLayer(alpha: State<Float>, layer: GraphicsLayerScope): Unit? {
    layer.alpha = alpha.value
    return Unit
}

/** The selection bar grows from its centre as the item becomes selected. */
fun applyDrawerIndicatorLayer(progress: State<Float>, layer: GraphicsLayerScope): Unit? {
    // Height and opacity both track progress; at 0.5 the 24dp bar draws 12dp tall at half opacity.
    layer.scaleY = progress.value
    layer.alpha = progress.value
    return Unit
}

// Restart blocks (NavigationScreenLambda, NavigationContentLambda, ui/addons ComposeScreenLambda):
// each composes its composable again with the arguments it was first called with; a null
// modifier is one the caller left at its default.

@Composable
@Suppress("UNUSED_PARAMETER")
fun restartNavDrawer(currentNav: NavDestination, currentProfile: ProfileEntity?, drawerRequesters: Map<NavDestination, FocusRequester>, onNavigate: (NavDestination) -> Unit, onEnterContent: () -> Unit, drawerContent: @Composable () -> Unit, changed: Int): Unit? =
    NavDrawer(currentNav, currentProfile, drawerRequesters, onNavigate, onEnterContent, drawerContent)

/**
 * A null modifier becomes `Modifier`; `changed` and `defaults` are ignored.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun restartProfileAvatarItem(profile: ProfileEntity, isSelected: Boolean, isExpanded: Boolean, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int): Unit? =
    ProfileAvatarItem(profile, isSelected, isExpanded, onClick, modifier ?: Modifier)

/**
 * Same as the avatar restart: a null modifier falls back to `Modifier`, and the bit masks are
 * unused.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun drawerItemRestart(destination: NavDestination, label: String, isSelected: Boolean, isExpanded: Boolean, isDestructive: Boolean, onClick: (NavDestination) -> Unit, modifier: Modifier?, changed: Int, defaults: Int): Unit? =
    SidebarItem(destination, label, isSelected, isExpanded, isDestructive, onClick, modifier ?: Modifier)
