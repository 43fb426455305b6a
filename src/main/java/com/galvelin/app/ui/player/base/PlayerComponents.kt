/*
 * Draws the player's on-screen parts for a TV remote: the control overlay with its seek bar, times
 * and buttons, the pause branding, the loading and seek overlays, the skip and next-episode
 * prompts and the error panel. D-pad input reaches handlers placed on GlassButton and on the
 * focusable seek bar. A handler acts only on KeyDown and returns true to consume the press, or
 * false to let focus move as usual. The controls overlay takes two FocusRequesters from its
 * caller, one for the seek bar and one for play/pause, so the caller decides where focus starts.
 * Several composables open a restart group with a fixed key and close it by handing the scope a
 * block built from their own arguments.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Source
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import com.galvelin.app.data.torrent.TorrentProgress
import java.util.Locale

/**
 * Internal so other player panels can share it; the two fills below stay private to this file.
 */
internal val PanelBackground = Color(0xE6101014)
/**
 * Fill of a focused GlassButton. Focus wins over selection, which gets the weaker SelectedFill.
 */
private val FocusedFill = Color.White.copy(alpha = 0.22f)
private val SelectedFill = Color.White.copy(alpha = 0.12f)

/** "1:02:03" or "2:03". */
internal fun formatPlaybackTime(timeMs: Long): String {
    // Negative times are clamped to zero, and integer division drops the leftover milliseconds, so
    // 1999 ms shows as "0:01".
    val totalSeconds = (timeMs.coerceAtLeast(0L) / 1000L)
    // Worked example: 3 723 000 ms gives 3723 s, which splits into 1 h, (3723 % 3600) / 60 = 2 min
    // and 3723 % 60 = 3 s.
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    // The hour field appears only when it is non-zero: 3723 s gives "1:02:03" but 123 s gives
    // "2:03". Locale.ROOT keeps the digits ASCII on any device language.
    return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
}

/**
 * A translucent focusable button for the player's panels. Each direction handler, when given,
 * receives the D-pad press first; returning true consumes it.
 */
@Composable
internal fun GlassButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    containerColor: Color = Color.Transparent,
    selected: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
    shape: Shape = RoundedCornerShape(14.dp),
    onLeft: (() -> Boolean)? = null,
    onRight: (() -> Boolean)? = null,
    onUp: (() -> Boolean)? = null,
    onDown: (() -> Boolean)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // One source serves both clickable and the focus state below, so the fill follows the focus
    // that clickable gives this row.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Focus is checked first, so a focused selected button shows FocusedFill; an unfocused,
    // unselected one shows the caller's containerColor.
    val fill = when {
        focused -> FocusedFill
        selected -> SelectedFill
        else -> containerColor
    }
    // Clipping comes before the background and border so that both follow the rounded shape.
    Row(
        modifier = modifier
            .clip(shape)
            .background(fill, shape)
            .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, shape)
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (event.key) {
                    // A missing handler gives false, which leaves the press unconsumed so the
                    // default focus move happens.
                    Key.DirectionLeft -> onLeft?.invoke() ?: false
                    Key.DirectionRight -> onRight?.invoke() ?: false
                    Key.DirectionUp -> onUp?.invoke() ?: false
                    Key.DirectionDown -> onDown?.invoke() ?: false
                    else -> false
                }
            }
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

/** A round icon button of the control row with its label under it. */
@Composable
fun PlayerControlButton(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // The interaction source is shared with clickable below, so the focused look follows this
    // button's own focus.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The requester is added only when given, and it sits before clickable so it targets the
        // focusable node that clickable creates.
        Box(
            modifier = Modifier
                .size(52.dp)
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .clip(CircleShape)
                .background(if (focused) Color.White else Color.White.copy(alpha = 0.14f), CircleShape)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // The icon tint flips to black on the white focused fill so it stays visible.
            Icon(icon, contentDescription = label, modifier = Modifier.size(28.dp), tint = if (focused) Color.Black else Color.White)
        }
        Text(label, color = Color.White.copy(alpha = if (focused) 1f else 0.7f), style = MaterialTheme.typography.labelSmall)
    }
}

/** Seeks by stepMs, backwards or forwards. */
@Composable
@NonRestartableComposable
fun SeekStepButton(
    stepMs: Long,
    forward: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed key opens this composable's restart group; it is closed by endRestartGroup below.
    currentComposer.startRestartGroup(-1327811021)
    Box(modifier) {
        // The button stays focusable when disabled; only the click is dropped by the enabled
        // check.
        PlayerControlButton(
            icon = if (forward) Icons.Filled.Forward10 else Icons.Filled.Replay10,
            label = "${if (forward) "+" else "-"}${stepMs / 1000}s",
            onClick = { if (enabled) onClick() },
        )
    }
    // endRestartGroup gives a scope only when something read in the group can change; that scope
    // gets a block built from this call's arguments.
    currentComposer.endRestartGroup()?.updateScope(
        IdSettingsLambda(stepMs, forward, enabled, onClick, modifier, 0, 0) as (Composer, Int) -> Unit,
    )
}

/** The played part of positionMs in durationMs as a thin bar; it grows when focused. */
@Composable
@NonRestartableComposable
fun PlayerProgressBar(positionMs: Long, durationMs: Long, focused: Boolean = false) {
    currentComposer.startRestartGroup(1744051388)
    // Worked example: 30 000 of 120 000 ms gives 0.25, a quarter-width bar. A zero or negative
    // duration draws an empty bar instead of dividing by it, and coerceIn caps a position past the
    // end at a full bar.
    val fraction = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
    // The focused bar doubles in height so the remote user can tell the seek bar holds focus.
    val barHeight = if (focused) 8.dp else 4.dp
    Box(
        Modifier
            .fillMaxWidth()
            .height(barHeight)
            .clip(RoundedCornerShape(4.dp))
            .background(Color.White.copy(alpha = 0.25f)),
    ) {
        // The played part is a child box whose width is the fraction of the track width, drawn
        // over the dim track.
        Box(
            Modifier
                .fillMaxWidth(fraction)
                .height(barHeight)
                .background(if (focused) Color.White else Color.White.copy(alpha = 0.85f)),
        )
    }
    currentComposer.endRestartGroup()?.updateScope(
        PlaybackRangeFunction(positionMs, 0, 0, durationMs, focused) as (Composer, Int) -> Unit,
    )
}

/** A time such as "-12:34", prefix first. */
@Composable
@NonRestartableComposable
fun PlayerTimeText(prefix: String, timeMs: Long) {
    currentComposer.startRestartGroup(-662214587)
    Text(prefix + formatPlaybackTime(timeMs), color = Color.White, style = MaterialTheme.typography.labelLarge)
    // The scope's block is built from the prefix and time, as in the composables above.
    currentComposer.endRestartGroup()?.updateScope(NamedIdLambda(0, prefix, timeMs) as (Composer, Int) -> Unit)
}

/**
 * The controls shown over the video: the seek bar with the times, then the transport buttons and
 * the panel buttons the title has.
 */
@Composable
fun PlayerControlsOverlay(
    positionMs: Long,
    durationMs: Long,
    isPlaying: Boolean,
    hasMultipleSources: Boolean,
    hasAudioTracks: Boolean,
    hasSubtitleTracks: Boolean,
    playPauseFocusRequester: FocusRequester,
    seekBarFocusRequester: FocusRequester,
    onTogglePlayPause: () -> Unit,
    onSeekBy: (Long) -> Unit,
    onSources: () -> Unit,
    onAudio: () -> Unit,
    onSubtitles: () -> Unit,
    hasEpisodes: Boolean,
    onEpisodes: () -> Unit,
    onHideControls: () -> Unit,
) {
    // Focus of the seek bar is tracked here and passed to PlayerProgressBar, which thickens the
    // bar while it is focused.
    val seekInteraction = remember { MutableInteractionSource() }
    val seekFocused by seekInteraction.collectIsFocusedAsState()
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.85f))))
                .padding(horizontal = 48.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The seek bar box is focusable itself via focusable below; the progress bar inside
            // draws only.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 16.dp)
                    .focusRequester(seekBarFocusRequester)
                    .focusProperties(TopBarSlotFunction(playPauseFocusRequester, 7) as FocusProperties.() -> Unit)
                    .onKeyEvent { event ->
                        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                        // Left and Right seek by 10 s and return true, so focus stays on the bar
                        // while seeking. Up and Back both hide the controls.
                        when (event.key) {
                            Key.DirectionLeft -> { onSeekBy(-10_000L); true }
                            Key.DirectionRight -> { onSeekBy(10_000L); true }
                            Key.DirectionUp, Key.Back -> { onHideControls(); true }
                            else -> false
                        }
                    }
                    .focusable(interactionSource = seekInteraction),
                contentAlignment = Alignment.Center,
            ) {
                PlayerProgressBar(positionMs, durationMs, seekFocused)
            }
            // Elapsed time sits at the left and remaining time at the right.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                PlayerTimeText("", positionMs)
                // Remaining time is clamped at zero: a 130 s position in a 120 s duration shows
                // "-0:00".
                PlayerTimeText("-", (durationMs - positionMs).coerceAtLeast(0L))
            }
            // The button row's focus properties come from a block built with the seek bar
            // requester.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusProperties(TopBarSlotFunction(seekBarFocusRequester, 6) as FocusProperties.() -> Unit),
                horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // Both step buttons pass enabled = true, so their enabled check never drops a
                // click here.
                SeekStepButton(10_000L, forward = false, enabled = true, onClick = { onSeekBy(-10_000L) })
                PlayerControlButton(
                    icon = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    label = if (isPlaying) "Pause" else "Play",
                    onClick = onTogglePlayPause,
                    focusRequester = playPauseFocusRequester,
                )
                SeekStepButton(10_000L, forward = true, enabled = true, onClick = { onSeekBy(10_000L) })
                // Each panel button is present only when its flag is set, so the row's length and
                // focus order change with the title.
                if (hasMultipleSources) PlayerControlButton(Icons.Filled.Source, "Sources", onSources)
                if (hasAudioTracks) PlayerControlButton(Icons.Filled.Audiotrack, "Audio", onAudio)
                if (hasSubtitleTracks) PlayerControlButton(Icons.Filled.Subtitles, "Subtitles", onSubtitles)
                if (hasEpisodes) PlayerControlButton(Icons.Filled.VideoLibrary, "Episodes", onEpisodes)
            }
        }
    }
}

/** The title's logo (or its name) while playback is paused. */
@Composable
@NonRestartableComposable
fun PauseBrandOverlay(logoUrl: String?, titleText: String) {
    currentComposer.startRestartGroup(2114902633)
    Box(
        Modifier
            .fillMaxSize()
            .background(Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent))),
    ) {
        Column(Modifier.align(Alignment.CenterStart).padding(start = 64.dp).widthIn(max = 480.dp)) {
            // A null or blank logo URL falls back to the title text.
            if (!logoUrl.isNullOrBlank()) {
                AsyncImage(model = logoUrl, contentDescription = titleText, modifier = Modifier.height(120.dp))
            } else {
                Text(titleText, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
    currentComposer.endRestartGroup()?.updateScope(StringPairLambda(logoUrl, titleText, 0, 0) as (Composer, Int) -> Unit)
}

/** The two title lines (series name over the episode title) at the top of the controls. */
@Composable
fun PlayerTitleHeader(title: String, subtitle: String?) {
    Column(Modifier.padding(horizontal = 48.dp, vertical = 28.dp)) {
        // The optional line sits above the title. A null or blank subtitle leaves the title alone
        // at the top.
        if (!subtitle.isNullOrBlank()) {
            Text(subtitle, color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.titleMedium)
        }
        // The title is held to one line and ellipsized, so a long name does not push the layout
        // down.
        Text(title, color = Color.White, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.headlineSmall)
    }
}

/** A spinner while the video buffers, with the torrent engine's report while a torrent connects. */
@Composable
fun LoadingOverlay(torrentProgress: TorrentProgress?) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(14.dp)) {
            CircularProgressIndicator(color = Color.White, modifier = Modifier.size(48.dp))
            // Without a torrent report only the spinner shows.
            if (torrentProgress != null) {
                Text(torrentProgress.status, color = Color.White, style = MaterialTheme.typography.titleMedium)
                val details = buildList {
                    // Each detail appears only when positive. Progress 0.456 shows as "46%"
                    // because %.0f rounds.
                    if (torrentProgress.progress > 0f) add(String.format(Locale.ROOT, "%.0f%%", torrentProgress.progress * 100f))
                    if (torrentProgress.peers > 0) add("${torrentProgress.peers} peers")
                    // The speed is divided by 1 048 576 to give MB/s: 2 621 440 shows "2.5 MB/s".
                    if (torrentProgress.downloadSpeed > 0) add(String.format(Locale.ROOT, "%.1f MB/s", torrentProgress.downloadSpeed / 1_048_576.0))
                }
                // When all three details are zero, the second line is left out rather than drawn
                // empty.
                if (details.isNotEmpty()) {
                    Text(details.joinToString(" · "), color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** The position a seek lands on, shown while seeking with the controls hidden. */
@Composable
fun SeekOverlay(positionMs: Long, durationMs: Long) {
    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 48.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // This bar is never focused, so it stays at the thin 4 dp height.
            PlayerProgressBar(positionMs, durationMs)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                PlayerTimeText("", positionMs)
                // The right side shows the total duration, with an empty prefix.
                PlayerTimeText("", durationMs)
            }
        }
    }
}

/**
 * Shared body of the three prompts. A null detail leaves out the second line.
 */
@Composable
private fun PromptButton(label: String, detail: String?, onClick: () -> Unit, focusRequester: FocusRequester, icon: ImageVector) {
    // The requester goes on the GlassButton, so a caller can move focus onto the prompt.
    GlassButton(
        modifier = Modifier.focusRequester(focusRequester),
        onClick = onClick,
        containerColor = PanelBackground,
        contentPadding = PaddingValues(horizontal = 18.dp, vertical = 12.dp),
    ) {
        Icon(icon, contentDescription = null, tint = Color.White)
        Spacer(Modifier.width(10.dp))
        Column {
            Text(label, color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            if (detail != null) Text(detail, color = Color.White.copy(alpha = 0.75f), maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
@NonRestartableComposable
fun SkipIntroButton(onClick: () -> Unit, focusRequester: FocusRequester = remember { FocusRequester() }) {
    // Fixed restart-group key, closed below with a block built from onClick and the requester.
    currentComposer.startRestartGroup(-2011870166)
    PromptButton("Skip intro", null, onClick, focusRequester, Icons.Filled.SkipNext)
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldComposableLambda(onClick, focusRequester, 0, 0, 0) as (Composer, Int) -> Unit,
    )
}

@Composable
fun NextEpisodeButton(
    nextEpisodeInfo: NextEpisodeInfo,
    countdownSeconds: Int,
    onClick: () -> Unit,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // The code appears only when both season and episode are known: season 2, episode 5 gives "S2
    // E5 · " ahead of the title.
    val episodeCode = if (nextEpisodeInfo.season != null && nextEpisodeInfo.episode != null) {
        "S${nextEpisodeInfo.season} E${nextEpisodeInfo.episode} · "
    } else ""
    // A countdown of zero or less drops the number: 3 gives "Next episode in 3", 0 gives "Next
    // episode".
    val label = if (countdownSeconds > 0) "Next episode in $countdownSeconds" else "Next episode"
    PromptButton(label, episodeCode + nextEpisodeInfo.title, onClick, focusRequester, Icons.Filled.SkipNext)
}

@Composable
@NonRestartableComposable
fun PlayNextEpisodeButton(onClick: () -> Unit, focusRequester: FocusRequester = remember { FocusRequester() }) {
    // Fixed restart-group key, closed below as SkipIntroButton's group is.
    currentComposer.startRestartGroup(1610232187)
    PromptButton("Play next episode", null, onClick, focusRequester, Icons.Filled.SkipNext)
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldComposableLambda(onClick, focusRequester, 0, 0, 1) as (Composer, Int) -> Unit,
    )
}

/** The failure of the last prepare, with a retry, the other sources (when there are any) and leaving. */
@Composable
@NonRestartableComposable
fun BoxScope.PlayerErrorOverlay(
    visible: Boolean,
    positionMs: Long,
    hasOtherSources: Boolean,
    onRetry: () -> Unit,
    onSources: () -> Unit,
    onExit: () -> Unit,
    onShown: () -> Unit,
) {
    currentComposer.startRestartGroup(-1045310207)
    // Uses the BoxScope receiver to centre the panel, and fades it in and out with visible.
    AnimatedVisibility(visible, modifier = Modifier.align(Alignment.Center), enter = fadeIn(), exit = fadeOut()) {
        // The requester is remembered inside the animated content, so it lasts only while the
        // panel is in composition.
        val retryFocus = remember { FocusRequester() }
        Column(
            Modifier
                .background(PanelBackground, RoundedCornerShape(20.dp))
                .padding(28.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text("Playback failed", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            // The stop position line is shown only for a position above zero.
            if (positionMs > 0) Text("Stopped at ${formatPlaybackTime(positionMs)}", color = Color.White.copy(alpha = 0.75f), style = MaterialTheme.typography.bodyLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Retry carries the requester that the effect below focuses. Its focus changes go
                // to a block built with onShown.
                GlassButton(modifier = Modifier.focusRequester(retryFocus).onFocusChanged(PlayerDialogFunction(1, onShown) as (androidx.compose.ui.focus.FocusState) -> Unit), onClick = onRetry, containerColor = SelectedFill) {
                    Text("Retry", color = Color.White)
                }
                // The sources button is left out when there is nowhere else to switch to, so Retry
                // and Exit remain.
                if (hasOtherSources) {
                    GlassButton(onClick = onSources, containerColor = SelectedFill) { Text("Other sources", color = Color.White) }
                }
                GlassButton(onClick = onExit, containerColor = SelectedFill) { Text("Exit", color = Color.White) }
            }
        }
        // The effect runs after the buttons are composed, so the requester is attached.
        // runCatching keeps a failed focus request from throwing out of the effect.
        androidx.compose.runtime.LaunchedEffect(Unit) { runCatching { retryFocus.requestFocus() } }
    }
    // The block is built with the BoxScope receiver as well as every argument.
    currentComposer.endRestartGroup()?.updateScope(
        BasePlayerTimelineLambda(this, visible, positionMs, hasOtherSources, onRetry, onSources, onExit, onShown, 0, 1) as (Composer, Int) -> Unit,
    )
}

/** An icon of a panel or bar button, sizeDp square. */
@Composable
fun PlayerIcon(icon: ImageVector, description: String, sizeDp: Float) {
    // sizeDp is a plain Float turned into Dp here, so 24f gives a 24 dp square icon.
    Icon(icon, contentDescription = description, modifier = Modifier.size(sizeDp.dp))
}

/** A drawable resource icon, sizeDp square. */
@Composable
fun PlayerPainterIcon(resId: Int, description: String, sizeDp: Float) {
    // painterResource loads resId from the app's resources, so the id must name a drawable.
    Icon(androidx.compose.ui.res.painterResource(resId), contentDescription = description, modifier = Modifier.size(sizeDp.dp))
}
