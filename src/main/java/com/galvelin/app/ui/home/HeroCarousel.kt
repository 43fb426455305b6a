/*
 * Draws the simple layout's hero carousel in one of two forms. HeroCarousel forwards to
 * heroCarouselEntry with kind 1 under top navigation, else 0, and restartable runs
 * HeroCarouselFull for kind 0 or HeroCarouselCompact otherwise. Both forms build slides from the
 * items and keep a remembered current index that starts at lastFocusedItemId's slide, plus a focus
 * flag set from onFocusChanged. AutoScroll advances that index while the flag is false. Key
 * handlers run the shared DpadRepeatGate first and read and rewrite the shared UpKeyDebouncer
 * timestamp on Up, so the carousel and the rows pace the same presses.
 */
package com.galvelin.app.ui.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.CenterCarouselRow
import com.galvelin.app.ui.details.DetailsRowContent
import com.galvelin.app.ui.components.GalvelinLandscapeCard
import kotlinx.coroutines.delay

/**
 * Hero carousel of the simple layout: the hero titles one at a time (with top navigation, a
 * compact row of landscape cards centred on the focused one), turning every [autoScrollSeconds]
 * (0: never) while it does not hold focus. Left and Right change the title, Enter opens it, Down
 * goes to the first row ([onFirstRowDown]). [onFocusChange] gets the focused title's id.
 */
@Composable
internal fun HeroCarousel(
    heroItems: List<MetaItem>,
    autoScrollSeconds: Int,
    onMovieClick: (MetaItem) -> Unit,
    startPadding: Dp,
    onFocusChange: (String) -> Unit,
    onHeroItemVisible: (MetaItem) -> Unit,
    entryFocusRequester: FocusRequester?,
    drawerFocusRequester: FocusRequester,
    heroIsEntryRow: Boolean,
    isTopNav: Boolean,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
    onFirstRowDown: () -> Unit,
    lastFocusedItemId: String?,
) = heroCarouselEntry(
    heroItems, autoScrollSeconds, onMovieClick, startPadding.value, onFocusChange, onHeroItemVisible,
    entryFocusRequester, drawerFocusRequester, heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate,
    onFirstRowDown, lastFocusedItemId, currentComposer, 0, 0, 0, if (isTopNav) 1 else 0,
)

/** Compiled-shape form of the hero: the full one ([kind] 0) or the compact one (1). */
fun heroCarouselEntry(
    items: List<MetaItem>, autoScrollSeconds: Int, onMovieClick: (MetaItem) -> Unit, startPadding: Float,
    onFocusChange: (String) -> Unit, onItemVisible: (MetaItem) -> Unit, entryFocusRequester: FocusRequester?,
    drawerFocusRequester: FocusRequester, heroIsEntryRow: Boolean, isTopNav: Boolean, upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate, onFirstRowDown: () -> Unit, lastFocusedItemId: String?,
    composer: Composer, changed: Int, changed1: Int, default: Int, kind: Int,
) = restartable(
    composer, 0x7e0c0001 + kind,
    {
        // Only kind 0 picks the full hero; every other value falls through to the compact row.
        if (kind == 0) {
            HeroCarouselFull(
                items, autoScrollSeconds, onMovieClick, startPadding.dp, onFocusChange, onItemVisible, entryFocusRequester,
                drawerFocusRequester, heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate, onFirstRowDown, lastFocusedItemId,
            )
        } else {
            HeroCarouselCompact(
                items, autoScrollSeconds, onMovieClick, startPadding.dp, onFocusChange, onItemVisible, entryFocusRequester,
                drawerFocusRequester, heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate, onFirstRowDown, lastFocusedItemId,
            )
        }
    },
    HeroCarouselLambda(
        items, autoScrollSeconds, onMovieClick, startPadding, onFocusChange, onItemVisible, entryFocusRequester,
        drawerFocusRequester, heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate, onFirstRowDown, lastFocusedItemId,
        changed, changed1, default, kind,
    ),
)

/**
 * Casts the untyped arguments back to their real types and re-enters heroCarouselEntry with kind
 * 0, setting the lowest bit of changed.
 */
@Suppress("UNCHECKED_CAST")
fun heroCarouselContent(
    items: List<*>, autoScrollSeconds: Int, onMovieClick: Function1<*, *>, startPadding: Float, onFocusChange: Function1<*, *>,
    onItemVisible: Function1<*, *>, entryFocusRequester: FocusRequester?, drawerFocusRequester: FocusRequester,
    heroIsEntryRow: Boolean, isTopNav: Boolean, upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate,
    onFirstRowDown: Function0<*>, lastFocusedItemId: String?, changed: Int, changed1: Int, default: Int,
    composer: Composer, flags: Int,
): Any {
    heroCarouselEntry(
        items as List<MetaItem>, autoScrollSeconds, onMovieClick as (MetaItem) -> Unit, startPadding,
        onFocusChange as (String) -> Unit, onItemVisible as (MetaItem) -> Unit, entryFocusRequester, drawerFocusRequester,
        heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate, onFirstRowDown as () -> Unit, lastFocusedItemId,
        composer, changed or 1, changed1, default, 0,
    )
    return Unit
}

/**
 * Same as heroCarouselContent, but it re-enters with kind 1, so it always redraws the compact
 * form.
 */
@Suppress("UNCHECKED_CAST")
fun heroCarouselCompactContent(items: List<*>, autoScrollSeconds: Int, onMovieClick: Function1<*, *>, startPadding: Float, onFocusChange: Function1<*, *>, onItemVisible: Function1<*, *>, entryFocusRequester: FocusRequester?, drawerFocusRequester: FocusRequester, heroIsEntryRow: Boolean, isTopNav: Boolean, upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, onFirstRowDown: Function0<*>, lastFocusedItemId: String?, changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int): Any {
    heroCarouselEntry(
        items as List<MetaItem>, autoScrollSeconds, onMovieClick as (MetaItem) -> Unit, startPadding,
        onFocusChange as (String) -> Unit, onItemVisible as (MetaItem) -> Unit, entryFocusRequester, drawerFocusRequester,
        heroIsEntryRow, isTopNav, upKeyDebouncer, dpadRepeatGate, onFirstRowDown as () -> Unit, lastFocusedItemId,
        composer, changed or 1, changed1, default, 1,
    )
    return Unit
}

/** Turns to the next slide every [autoScrollSeconds] while focus is elsewhere. */
@Composable
private fun AutoScroll(autoScrollSeconds: Int, count: Int, current: androidx.compose.runtime.MutableIntState, focused: MutableState<Boolean>) {
    // Zero or negative seconds turn auto-turning off, and so do fewer than two slides, since there
    // would be nothing to turn to.
    if (autoScrollSeconds <= 0 || count < 2) return
    // The effect restarts when the index, the focus flag or the count changes. A manual move
    // therefore restarts the full wait, and gaining focus cancels a pending delay.
    LaunchedEffect(current.intValue, focused.value, count) {
        if (focused.value) return@LaunchedEffect
        // The wait is in milliseconds, so 8 seconds gives 8000 ms.
        delay(autoScrollSeconds * 1000L)
        // Wraps to the first slide: with 5 slides, index 4 becomes (4 + 1) % 5 = 0.
        current.intValue = (current.intValue + 1) % count
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun HeroCarouselFull(
    items: List<MetaItem>, autoScrollSeconds: Int, onMovieClick: (MetaItem) -> Unit, startPadding: Dp,
    onFocusChange: (String) -> Unit, onItemVisible: (MetaItem) -> Unit, entryFocusRequester: FocusRequester?,
    drawerFocusRequester: FocusRequester, heroIsEntryRow: Boolean, isTopNav: Boolean, upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate, onFirstRowDown: () -> Unit, lastFocusedItemId: String?,
) {
    // With no items nothing is drawn, which also keeps slides.lastIndex at 0 or more for the
    // coerceIn below.
    if (items.isEmpty()) return
    val slides = remember(items) { items.map(HomeDispatchFunction(7) as (MetaItem) -> HeroSlide) }
    // Remembered per slides list. If no slide matches lastFocusedItemId, or it is null,
    // indexOfFirst gives -1, which becomes 0.
    val current = remember(slides) {
        mutableIntStateOf(slides.indexOfFirst { it.meta.id == lastFocusedItemId }.coerceAtLeast(0))
    }
    val focused = remember { mutableStateOf(false) }
    // Clamps the index into the slide range before reading a slide.
    val slide = slides[current.intValue.coerceIn(0, slides.lastIndex)]
    AutoScroll(autoScrollSeconds, slides.size, current, focused)
    // Reports each slide as it becomes the shown one, whether auto-turned or moved by key.
    LaunchedEffect(slide) { onItemVisible(slide.meta) }
    // Reports only while the hero holds focus. Because slide is a key, it reports again when a
    // focused hero changes slides.
    LaunchedEffect(slide, focused.value) {
        if (focused.value) onFocusChange((HomeDispatchFunction(11) as (HeroSlide) -> Any).invoke(slide) as String)
    }
    // The gradient stays clear down to 40% of the height, then darkens to 85% black at the bottom
    // edge.
    val scrim = remember { Brush.verticalGradient(0.4f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.85f)) }
    var boxModifier = Modifier.fillMaxWidth().height(420.dp)
    // The entry requester is attached only when the hero is the entry row, so it cannot also sit
    // on another row.
    if (heroIsEntryRow && entryFocusRequester != null) boxModifier = boxModifier.focusRequester(entryFocusRequester)
    // The repeat gate runs before the key-down check, so a held-key repeat that comes too soon is
    // consumed here and does not change the slide.
    Box(
        boxModifier
            .onFocusChanged(HomeCallbackAdapter(focused, 3) as (FocusState) -> Unit)
            .onKeyEvent { event ->
                if (dpadRepeatGate.shouldConsume(event)) return@onKeyEvent true
                // Key-ups and other event types are left unconsumed.
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (event.key) {
                    // Right wraps around: with 3 slides it goes 0, 1, 2, 0.
                    Key.DirectionRight -> { current.intValue = (current.intValue + 1) % slides.size; true }
                    // Left does not wrap. On the first slide it hands focus to the drawer under
                    // side navigation and is consumed either way.
                    Key.DirectionLeft -> if (current.intValue > 0) {
                        current.intValue -= 1
                        true
                    } else {
                        if (!isTopNav) drawerFocusRequester.requestFocus()
                        true
                    }
                    // Down is delegated to the caller and always consumed.
                    Key.DirectionDown -> { onFirstRowDown(); true }
                    Key.DirectionUp -> {
                        // Measures the wall-clock gap since the last Up recorded in the shared
                        // debouncer, then records this press.
                        val now = System.currentTimeMillis()
                        val elapsed = now - upKeyDebouncer.lastTime
                        upKeyDebouncer.lastTime = now
                        // Under top navigation, focus goes up only when the gap exceeds
                        // NAVBAR_ESCAPE_DEBOUNCE_MS; Up is consumed either way.
                        if (isTopNav && elapsed > NAVBAR_ESCAPE_DEBOUNCE_MS) drawerFocusRequester.requestFocus()
                        true
                    }
                    else -> false
                }
            }
            .clickable { onMovieClick(slide.meta) }
            .focusable(),
    ) {
        // Cross-fades between slides; contentKey decides when the target counts as a new slide.
        AnimatedContent(
            targetState = slide,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            contentKey = HomeDispatchFunction(9) as (HeroSlide) -> Any?,
            label = "heroSlide",
        ) { shown ->
            val meta = (HomeDispatchFunction(8) as (HeroSlide) -> Any).invoke(shown) as MetaItem
            // Uses the backdrop when the title has one and falls back to the poster otherwise.
            AsyncImage(
                model = meta.background ?: meta.poster,
                contentDescription = meta.name,
                modifier = Modifier.fillMaxSize().drawWithContent(HomeCapturedFunction(2, scrim) as ContentDrawScope.() -> Unit),
                contentScale = ContentScale.Crop,
            )
        }
        // Title info sits at the bottom-left over the scrim and takes 55% of the width.
        Column(
            Modifier.align(Alignment.BottomStart).padding(start = startPadding, bottom = 24.dp).fillMaxWidth(0.55f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            HeroSlideInfo(slide.meta)
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // The current slide gets the wide bar and every other slide a dot.
                slides.indices.forEach { i -> if (i == current.intValue) HeroIndicator() else HeroIndicatorDot() }
            }
        }
        // The border is drawn last, so it lies over the image and the info while the hero is
        // focused.
        if (focused.value) {
            Box(Modifier.fillMaxSize().border(2.dp, Color.White.copy(alpha = 0.6f)))
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun HeroCarouselCompact(
    items: List<MetaItem>, autoScrollSeconds: Int, onMovieClick: (MetaItem) -> Unit, startPadding: Dp,
    onFocusChange: (String) -> Unit, onItemVisible: (MetaItem) -> Unit, entryFocusRequester: FocusRequester?,
    drawerFocusRequester: FocusRequester, heroIsEntryRow: Boolean, isTopNav: Boolean, upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate, onFirstRowDown: () -> Unit, lastFocusedItemId: String?,
) {
    // Returns early on no items, so slides[current.intValue] below always has a slide to read.
    if (items.isEmpty()) return
    val slides = remember(items) { items.map(HomeDispatchFunction(7) as (MetaItem) -> HeroSlide) }
    val current = remember(slides) {
        mutableIntStateOf(slides.indexOfFirst { it.meta.id == lastFocusedItemId }.coerceAtLeast(0))
    }
    val focused = remember { mutableStateOf(false) }
    // Opens the list at the starting slide, so the first frame already shows it.
    val listState = rememberLazyListState(current.intValue)
    AutoScroll(autoScrollSeconds, slides.size, current, focused)
    // Runs on each index change. While unfocused, it animates the list to an auto-turned slide;
    // while focused, current follows the focused card, so the list is not moved under it.
    LaunchedEffect(current.intValue) {
        onItemVisible(slides[current.intValue].meta)
        if (!focused.value) listState.animateScrollToItem(current.intValue)
    }
    Box(Modifier.fillMaxWidth().onFocusChanged(HomeCallbackAdapter(focused, 3) as (FocusState) -> Unit)) {
        // The card width, so the focused card sits in the middle (never wider than the screen).
        val cardWidth = minOf(427, androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp).dp
        // Edge padding equal to one card width lets the first and last cards reach the middle. The
        // width is capped at 427 dp or the screen width, whichever is smaller.
        CenterCarouselRow(edgePadding = cardWidth, itemSpacing = 20.dp, modifier = Modifier.fillMaxWidth().height(260.dp), state = listState) {
            items(slides.size, key = { (HomeDispatchFunction(9) as (HeroSlide) -> Any).invoke(slides[it]) }) { index ->
                val meta = slides[index].meta
                // Each card has its own handler, and the repeat gate again runs first so that held
                // keys are paced.
                var cardModifier = Modifier.height(240.dp).onKeyEvent { event ->
                    if (dpadRepeatGate.shouldConsume(event)) return@onKeyEvent true
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    when (event.key) {
                        // Down is delegated to the caller and always consumed.
                        Key.DirectionDown -> { onFirstRowDown(); true }
                        Key.DirectionUp -> {
                            // Same gap check as the full hero, sharing one debouncer timestamp.
                            val now = System.currentTimeMillis()
                            val elapsed = now - upKeyDebouncer.lastTime
                            upKeyDebouncer.lastTime = now
                            // Unlike the full hero, Up here escapes to the drawer whatever the
                            // navigation style.
                            if (elapsed > NAVBAR_ESCAPE_DEBOUNCE_MS) drawerFocusRequester.requestFocus()
                            // Up is consumed even when the gap is too short.
                            true
                        }
                        // Left is consumed only on the first card, which keeps focus from leaving
                        // the row leftward. On later cards it stays unconsumed, so default focus
                        // handling moves to the previous card.
                        Key.DirectionLeft -> index == 0
                        else -> false
                    }
                }
                // Only the card at the current index carries the entry requester. Since focusing a
                // card updates current, the requester moves with focus.
                if (heroIsEntryRow && entryFocusRequester != null && index == current.intValue) {
                    cardModifier = cardModifier.focusRequester(entryFocusRequester)
                }
                GalvelinLandscapeCard(
                    meta.name, meta.background, meta.logo, meta.poster, { onMovieClick(meta) }, cardModifier, null,
                    {
                        // Focusing a card makes it the current slide; this restarts the effect at
                        // 435 and resets the auto-turn wait.
                        current.intValue = index
                        // Passes the value derived from this card's slide to onFocusChange.
                        onFocusChange((HomeDispatchFunction(11) as (HeroSlide) -> Any).invoke(slides[index]) as String)
                    },
                )
            }
        }
    }
}

/** Logo (or name) of a hero title. */
@Composable
internal fun HeroSlideInfo(item: MetaItem) = heroMetaItemContent(item, 0, currentComposer, 0)

/**
 * Draws the title's logo when it has a non-empty one, otherwise its name in bold.
 */
fun heroMetaItemContent(item: MetaItem, changed: Int, composer: Composer, flags: Int): Any {
    restartable(
        composer, 0x7e0c0003,
        {
            if (!item.logo.isNullOrEmpty()) {
                // The logo is fitted into an 80 dp band, aligned to the bottom-left so it rests on
                // the details below.
                AsyncImage(
                    model = item.logo,
                    contentDescription = item.name,
                    modifier = Modifier.height(80.dp).fillMaxWidth(),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.BottomStart,
                )
            } else {
                Text(item.name, color = Color.White, style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold))
            }
        },
        HomeMetaContent(changed, 0, item),
    )
    // Returns Unit so this can serve where a value-returning callback is expected.
    return Unit
}

/** The current slide's mark in the indicator row. */
@Composable
internal fun HeroIndicator() = heroIndicatorEntry(currentComposer, 0)

/** Another slide's mark. */
@Composable
internal fun HeroIndicatorDot() = heroIndicatorDotEntry(currentComposer, 0)

/**
 * The current-slide mark is a 22 by 6 dp white bar with 3 dp corners.
 */
fun heroIndicatorEntry(composer: Composer, changed: Int) = restartable(
    composer, 0x7e0c0004,
    { Box(Modifier.size(width = 22.dp, height = 6.dp).clip(RoundedCornerShape(3.dp)).background(Color.White)) },
    DetailsRowContent(changed, 1),
)

/**
 * The other marks are 6 dp squares with 3 dp corners, which makes them circles, at 45% white.
 */
fun heroIndicatorDotEntry(composer: Composer, changed: Int) = restartable(
    composer, 0x7e0d0004,
    { Box(Modifier.size(6.dp).clip(RoundedCornerShape(3.dp)).background(Color.White.copy(alpha = 0.45f))) },
    DetailsRowContent(changed, 2),
)

/** Restarts of the indicator marks. */
fun recomposeIndicator(changed: Int, composer: Composer, flags: Int): Any {
    // Re-enters the bar's entry with the lowest bit of changed set.
    heroIndicatorEntry(composer, changed or 1)
    return Unit
}

/**
 * Re-enters the dot's entry the same way as recomposeIndicator does for the bar.
 */
fun recomposeIndicatorDot(changed: Int, composer: Composer, flags: Int): Any {
    heroIndicatorDotEntry(composer, changed or 1)
    return Unit
}

/**
 * Wraps one title as a slide.
 */
fun fromMeta(item: MetaItem): Any = HeroSlide(item)

fun slideMeta(slide: HeroSlide): Any = slide.meta

/**
 * Keys a slide by its title's id.
 */
fun slideKey(slide: HeroSlide): Any = slide.meta.id

/** Keeps the hero's focus flag. */
@Suppress("UNCHECKED_CAST")
fun heroStateUpdate(focused: MutableState<*>, state: FocusState): Any {
    (focused as MutableState<Boolean>).value = state.hasFocus
    // Returns Unit so this fits a callback that must return a value.
    return Unit
}

/** The slide image with the scrim that keeps its text readable. */
fun drawHero(scrim: Brush, scope: ContentDrawScope): Any {
    // Draws the image before the rectangle, so the scrim lies over it rather than under it.
    scope.drawContent()
    // Fills the whole draw area with the gradient brush.
    scope.drawRect(scrim)
    return Unit
}
