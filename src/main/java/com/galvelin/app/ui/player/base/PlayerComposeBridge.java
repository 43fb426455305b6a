/*
 * Forwards Java callers to the player's Kotlin composables, passing the caller's composer, change
 * masks and default masks on to each compiled function in argument order. Each package-private
 * wrapper runs its first change mask through force() and any later mask through keep() before
 * calling, so the callee gets the mask a restart lambda would hand it. The public Spacer and icon
 * entries pass a mask of 0 instead. composableLambdaInstance wraps the runtime's lambda so Kotlin
 * code can cast it to a receiver-scoped content type. The class holds no state and cannot be
 * instantiated.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.galvelin.app.data.torrent.TorrentProgress;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * Calls the player's composables with an explicit composer, for the restart bodies and the
 * compiled-shape content lambdas written in Kotlin. Each restart call sets the force bit on the
 * first change mask, as a restart lambda does.
 */
public final class PlayerComposeBridge {
    /**
     * Private and empty so the class is only a holder of static calls.
     */
    private PlayerComposeBridge() {
    }

    /**
     * ORs in bit 0, the force flag of the first mask, then applies the runtime's restart-time
     * update to the parameter bits; for example a mask of 0b0110 goes into the update as 0b0111,
     * and 0 goes in as 1, so the call is always marked forced.
     */
    private static int force(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    }

    /**
     * Applies the same update but leaves bit 0 alone, because the force flag lives only in the
     * first mask; the second and third masks of long parameter lists go through here.
     */
    private static int keep(int changed) {
        return RecomposeScopeImplKt.updateChangedFlags(changed);
    }

    /**
     * The runtime's composable lambda answers a Kotlin function-type cast with arity 2 whatever its
     * block takes, so a cast to a scoped content type (`@Composable LazyItemScope.() -> Unit`, arity
     * 3 once composable) fails. This one wraps it and reports the arity of its one-receiver block.
     */
    public static Function3 composableLambdaInstance(int key, boolean tracked, Object block) {
        // The block is passed on unchanged and is later invoked with a receiver, a Composer and an
        // Int, so it has to take exactly those three.
        return new ScopedComposableLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, block));
    }

    /**
     * Extends kotlin.jvm.internal.Lambda because Kotlin's function-type casts read the arity from
     * that base class, not from the interfaces implemented.
     */
    private static final class ScopedComposableLambda extends Lambda implements Function3 {
        private final ComposableLambda lambda;

        ScopedComposableLambda(ComposableLambda lambda) {
            // Arity 3 is what makes a cast to a one-receiver composable content type pass; it must
            // match the three arguments of invoke.
            super(3);
            this.lambda = lambda;
        }

        /**
         * Casts the composer and unboxes the mask before delegating, so a second argument that is
         * not a Composer, or a null or non-Integer third argument, throws here. The scope goes
         * through untouched as the block's receiver.
         */
        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            return lambda.invoke(scope, (Composer) composer, (Integer) changed);
        }
    }

    /**
     * A mask of 0 tells the callee nothing about its argument, so it compares the modifier itself.
     * No defaults mask is passed, so the modifier is always supplied.
     */
    public static void Spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    /**
     * Also passes a mask of 0 and no defaults mask, so all three arguments are always given and
     * the callee compares each one.
     */
    public static void PlayerIcon(Composer composer, ImageVector icon, String description, float sizeDp) {
        PlayerComponentsKt.PlayerIcon(icon, description, sizeDp, composer, 0);
    }

    /**
     * Same forwarding as PlayerIcon, with a drawable resource id in place of the vector.
     */
    public static void PlayerPainterIcon(Composer composer, int resId, String description, float sizeDp) {
        PlayerComponentsKt.PlayerPainterIcon(resId, description, sizeDp, composer, 0);
    }

    /**
     * Its twenty-four parameters need three masks at ten parameters each. Only changed gets the
     * force bit, while changed1 and changed2 go through keep. defaults is handed on unchanged and
     * marks the parameters the callee fills in with its own defaults.
     */
    static void BasePlayerScaffold(PlayerPlaybackController controller, PlayerRenderSurface renderSurface, String title,
            String subtitle, String logoUrl, String currentSourceUrl, Function0 onBack, SkipSegmentInfo skipSegmentInfo,
            NextEpisodeInfo nextEpisodeInfo, Function1 onAutoplayNextEpisode, boolean autoPlayNextEpisode,
            String autoplayThresholdMode, int autoplayThresholdPercent, int autoplayThresholdSeconds, List episodes,
            String currentEpisodeId, Function2 onEpisodeSelected, List preloadedStreams, boolean isPreparingNextEpisode,
            String preparedNextEpisodeTitle, Function1 onPreloadedSourceSelected, Function0 onDismissPreloadedSources,
            TorrentProgress torrentProgress, Modifier modifier, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        BasePlayerScaffoldKt.BasePlayerScaffold(controller, renderSurface, title, subtitle, logoUrl, currentSourceUrl,
                onBack, skipSegmentInfo, nextEpisodeInfo, onAutoplayNextEpisode, autoPlayNextEpisode,
                autoplayThresholdMode, autoplayThresholdPercent, autoplayThresholdSeconds, episodes, currentEpisodeId,
                onEpisodeSelected, preloadedStreams, isPreparingNextEpisode, preparedNextEpisodeTitle,
                onPreloadedSourceSelected, onDismissPreloadedSources, torrentProgress, modifier, composer,
                force(changed), keep(changed1), keep(changed2), defaults);
    }

    /**
     * Forces the single mask and passes defaults through, so a caller that relies on a default
     * parameter sets its bit there instead of passing a value.
     */
    static void ComposePlayerSurface(PlayerRenderSurface surface, Modifier modifier, Composer composer, int changed,
            int defaults) {
        ComposePlayerSurfaceKt.ComposePlayerSurface(surface, modifier, composer, force(changed), defaults);
    }

    /**
     * The BoxScope receiver of the Kotlin extension comes first, as the compiled function takes
     * it. One mask covers the receiver and seven parameters, and with no defaults mask every
     * argument must be supplied.
     */
    static void SelectionSidePanel(BoxScope scope, boolean visible, String title, List items, String selectedId,
            Function0 onDismiss, Function1 onSelect, Composer composer, int changed) {
        PlayerPanelsKt.SelectionSidePanel(scope, visible, title, items, selectedId, onDismiss, onSelect, composer,
                force(changed));
    }

    /**
     * Same forwarding as SelectionSidePanel, for the audio track list.
     */
    static void AudioSelectionSidePanel(BoxScope scope, boolean visible, String title, List tracks, String selectedId,
            Function0 onDismiss, Function1 onSelect, Composer composer, int changed) {
        PlayerPanelsKt.AudioSelectionSidePanel(scope, visible, title, tracks, selectedId, onDismiss, onSelect, composer,
                force(changed));
    }

    /**
     * Like the other side panels but with no selected id.
     */
    static void EpisodesSidePanel(BoxScope scope, boolean visible, String title, List episodes, Function0 onDismiss,
            Function1 onSelect, Composer composer, int changed) {
        PlayerPanelsKt.EpisodesSidePanel(scope, visible, title, episodes, onDismiss, onSelect, composer, force(changed));
    }

    /**
     * The receiver and eleven parameters spill into a second mask, which goes through keep so only
     * the first carries the force bit. Unlike the other panels, this one also takes a defaults
     * mask.
     */
    static void SubtitleSelectionSidePanel(BoxScope scope, boolean visible, String title, List tracks,
            String selectedId, Function0 onDismiss, Function1 onSelect, Function0 onShowOffsetBar,
            Function0 onShowSizeBar, Function0 onShowDelayBar, Function0 onShowColorBar, Composer composer,
            int changed, int changed1, int defaults) {
        PlayerPanelsKt.SubtitleSelectionSidePanel(scope, visible, title, tracks, selectedId, onDismiss, onSelect,
                onShowOffsetBar, onShowSizeBar, onShowDelayBar, onShowColorBar, composer, force(changed),
                keep(changed1), defaults);
    }

    /**
     * The four subtitle top bars share this forwarding: receiver first, one forced mask and no
     * defaults mask.
     */
    static void SubtitleOffsetTopBar(BoxScope scope, boolean visible, int value, boolean isPlaying,
            Function0 onPlayPause, Function0 onDecrement, Function0 onIncrement, Function0 onClose, Composer composer,
            int changed) {
        PlayerTopBarsKt.SubtitleOffsetTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement,
                onClose, composer, force(changed));
    }

    /**
     * Same shape as the offset bar, with an int value and step callbacks.
     */
    static void SubtitleSizeTopBar(BoxScope scope, boolean visible, int value, boolean isPlaying,
            Function0 onPlayPause, Function0 onDecrement, Function0 onIncrement, Function0 onClose, Composer composer,
            int changed) {
        PlayerTopBarsKt.SubtitleSizeTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement,
                onClose, composer, force(changed));
    }

    /**
     * Identical forwarding to the offset and size bars.
     */
    static void SubtitleDelayTopBar(BoxScope scope, boolean visible, int value, boolean isPlaying,
            Function0 onPlayPause, Function0 onDecrement, Function0 onIncrement, Function0 onClose, Composer composer,
            int changed) {
        PlayerTopBarsKt.SubtitleDelayTopBar(scope, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement,
                onClose, composer, force(changed));
    }

    /**
     * Takes two colour ints and two one-argument setters in place of the single value and its step
     * callbacks.
     */
    static void SubtitleColorTopBar(BoxScope scope, boolean visible, int textColor, int backgroundColor,
            boolean isPlaying, Function0 onPlayPause, Function1 onSetTextColor, Function1 onSetBackgroundColor,
            Function0 onClose, Composer composer, int changed) {
        PlayerTopBarsKt.SubtitleColorTopBar(scope, visible, textColor, backgroundColor, isPlaying, onPlayPause,
                onSetTextColor, onSetBackgroundColor, onClose, composer, force(changed));
    }

    /**
     * List items take one forced mask plus a defaults mask, and the two focus requesters are
     * passed through untouched.
     */
    static void AudioLanguageListItem(AudioLanguageGroup group, boolean isSelected, boolean isSelectedVariantParent,
            Function0 onSelected, Function0 onMoveRight, FocusRequester selectedVariantFocusRequester,
            Function0 onFocused, FocusRequester itemFocusRequester, Composer composer, int changed, int defaults) {
        PlayerPanelsKt.AudioLanguageListItem(group, isSelected, isSelectedVariantParent, onSelected, onMoveRight,
                selectedVariantFocusRequester, onFocused, itemFocusRequester, composer, force(changed), defaults);
    }

    /**
     * Same forwarding as the audio language item, for subtitle language groups.
     */
    static void SubtitleLanguageListItem(SubtitleLanguageGroup group, boolean isSelected, boolean hasSelectedTrack,
            Function0 onClick, Function0 onOpenTracks, FocusRequester selectedTrackFocusRequester, Function0 onFocused,
            FocusRequester focusRequester, Composer composer, int changed, int defaults) {
        PlayerPanelsKt.SubtitleLanguageListItem(group, isSelected, hasSelectedTrack, onClick, onOpenTracks,
                selectedTrackFocusRequester, onFocused, focusRequester, composer, force(changed), defaults);
    }

    /**
     * Takes a single track rather than a group, again with one forced mask and defaults.
     */
    static void AudioVariantListItem(PlayerTrackOption track, boolean isSelected, Function0 onSelected,
            FocusRequester languageFocusRequester, FocusRequester trackFocusRequester, Composer composer, int changed,
            int defaults) {
        PlayerPanelsKt.AudioVariantListItem(track, isSelected, onSelected, languageFocusRequester, trackFocusRequester,
                composer, force(changed), defaults);
    }

    /**
     * Like the audio variant item, with the extra supported flag in the same mask.
     */
    static void SubtitleVariantListItem(PlayerTrackOption track, boolean selected, Function0 onSelect,
            FocusRequester languageRequester, FocusRequester trackRequester, boolean supported, Composer composer,
            int changed, int defaults) {
        PlayerPanelsKt.SubtitleVariantListItem(track, selected, onSelect, languageRequester, trackRequester, supported,
                composer, force(changed), defaults);
    }

    /**
     * Small controls below all force one mask and hand defaults through unchanged.
     */
    static void SkipIntroButton(Function0 onClick, FocusRequester focusRequester, Composer composer, int changed,
            int defaults) {
        PlayerComponentsKt.SkipIntroButton(onClick, focusRequester, composer, force(changed), defaults);
    }

    static void PlayNextEpisodeButton(Function0 onClick, FocusRequester focusRequester, Composer composer, int changed,
            int defaults) {
        PlayerComponentsKt.PlayNextEpisodeButton(onClick, focusRequester, composer, force(changed), defaults);
    }

    /**
     * countdownSeconds is an int counted in the first mask next to the episode info.
     */
    static void NextEpisodeButton(NextEpisodeInfo info, int countdownSeconds, Function0 onClick,
            FocusRequester focusRequester, Composer composer, int changed, int defaults) {
        PlayerComponentsKt.NextEpisodeButton(info, countdownSeconds, onClick, focusRequester, composer, force(changed),
                defaults);
    }

    static void PlayerControlButton(ImageVector icon, String label, Function0 onClick, FocusRequester focusRequester,
            Composer composer, int changed, int defaults) {
        PlayerComponentsKt.PlayerControlButton(icon, label, onClick, focusRequester, composer, force(changed), defaults);
    }

    /**
     * stepMs is a long, and the modifier is the last regular argument ahead of the composer.
     */
    static void SeekStepButton(long stepMs, boolean forward, boolean enabled, Function0 onClick, Modifier modifier,
            Composer composer, int changed, int defaults) {
        PlayerComponentsKt.SeekStepButton(stepMs, forward, enabled, onClick, modifier, composer, force(changed),
                defaults);
    }

    /**
     * Position and duration are milliseconds, passed as given without any clamping here.
     */
    static void PlayerProgressBar(long positionMs, long durationMs, boolean focused, Composer composer, int changed,
            int defaults) {
        PlayerComponentsKt.PlayerProgressBar(positionMs, durationMs, focused, composer, force(changed), defaults);
    }

    /**
     * No defaults mask is passed, so the prefix and time are always supplied.
     */
    static void PlayerTimeText(String prefix, long timeMs, Composer composer, int changed) {
        PlayerComponentsKt.PlayerTimeText(prefix, timeMs, composer, force(changed));
    }

    /**
     * Forwards both strings as given, with one forced mask.
     */
    static void PauseBrandOverlay(String logoUrl, String titleText, Composer composer, int changed) {
        PlayerComponentsKt.PauseBrandOverlay(logoUrl, titleText, composer, force(changed));
    }

    static void PlayerTitleHeader(String title, String subtitle, Composer composer, int changed) {
        PlayerComponentsKt.PlayerTitleHeader(title, subtitle, composer, force(changed));
    }

    /**
     * The receiver-first shape of the side panels, with four callbacks in one forced mask and no
     * defaults.
     */
    static void PlayerErrorOverlay(BoxScope scope, boolean visible, long positionMs, boolean hasOtherSources,
            Function0 onRetry, Function0 onSources, Function0 onExit, Function0 onShown, Composer composer,
            int changed) {
        PlayerComponentsKt.PlayerErrorOverlay(scope, visible, positionMs, hasOtherSources, onRetry, onSources, onExit,
                onShown, composer, force(changed));
    }
}
