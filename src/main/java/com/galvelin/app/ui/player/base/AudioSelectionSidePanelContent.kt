package com.galvelin.app.ui.player.base

import K0.G0
import W.a0_2
import W.c0_2
import Z0.k_2
import com.galvelin.app.ui.addons.endNodeGroups
import k0.o_2
import q.v_2
import w.A_2
import w.r0_2
import w.u0_2
import w.w0_2

/**
 * Content of the audio selection side panel: a header with the title and the current
 * selection, followed by the language list and the track list side by side.
 */
class AudioSelectionSidePanelContent(
    private val title: String,
    private val currentSelectionText: String,
    private val languageListState: y.x_2,
    private val languageGroups: List<AudioLanguageGroup>,
    private val selectedLanguageGroup: AudioLanguageGroup?,
    private val effectiveSelectedAudioId: String?,
    private val languageFocusRequesters: List<p0.w_2>,
    private val selectedLanguageKey: c0_2<String?>,
    private val requestAudioSelection: (String) -> Unit,
    private val moveFocusToSelectedTrack: () -> Unit,
    private val selectedTrackFocusRequester: p0.w_2,
    private val lastFocusedLanguageIndex: a0_2,
    private val selectedLanguageTracks: List<PlayerTrackOption>,
    private val trackListState: y.x_2,
    private val trackFocusRequesters: List<p0.w_2>,
) : (A_2, W.m_2?, Int) -> Unit {
    override operator fun invoke(sidebarScope: A_2, composer: W.m_2?, changed: Int) {
        // Mask 17 selects bits 0 and 4 of changed (0b1_0001), and the result 16 means bit 4 is set
        // and bit 0 is clear. Only then, and only if F() also returns true, is the whole panel
        // skipped after W().
        if ((changed and 17) == 16) {
            // Throws if composer is null or is not a W.r_2, so callers must pass a W.r_2 instance.
            val skippingComposer = composer as W.r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return
            }
        }
        val columnSpacing = w.l_2.h(10f)
        val modifier = o_2.a
        val startAlignment = k0.c_2.p
        val columnPolicy = w.y_2.a(columnSpacing, startAlignment, composer, 6)
        val composerImpl = composer as W.r_2
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals = composerImpl.l()
        val columnModifier = k0.a_2.d(composer, modifier)
        val nodeFactory = K0.g_2.b
        val applier: G0 = composerImpl.a
        // Each g0() in this method is matched later by exactly one p(true), innermost first. The
        // outer column, the lists row and the track box are closed together by the final
        // endNodeGroups call.
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = K0.g_2.f
        W.s_2.F(composer, columnPolicy, setMeasurePolicy)
        val setLocals = K0.g_2.e
        W.s_2.F(composer, columnLocals, setLocals)
        val boxedKeyHash = columnKeyHash
        val setKeyHash = K0.g_2.g
        W.s_2.w(composer, boxedKeyHash, setKeyHash)
        val initNode = K0.g_2.h
        W.s_2.B(composer, initNode)
        val setModifier = K0.g_2.d
        W.s_2.F(composer, columnModifier, setModifier)
        // Header: title and current selection
        val headerRowModifier = w0_2.f(modifier, 1.0f)
        val centerVertically = k0.c_2.n
        val startArrangement = w.l_2.a
        val headerRowPolicy = r0_2.a(startArrangement, centerVertically, composer, 48)
        val headerRowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val headerRowLocals = composerImpl.l()
        val headerRowMaterialized = k0.a_2.d(composer, headerRowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, headerRowPolicy, setMeasurePolicy)
        W.s_2.F(composer, headerRowLocals, setLocals)
        C0.a_2.u(headerRowKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, headerRowMaterialized, setModifier)
        val titleColumnPolicy = w.y_2.a(w.l_2.h(4f), startAlignment, composer, 6)
        val titleColumnKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val titleColumnLocals = composerImpl.l()
        val titleColumnModifier = k0.a_2.d(composer, modifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, titleColumnPolicy, setMeasurePolicy)
        W.s_2.F(composer, titleColumnLocals, setLocals)
        C0.a_2.u(titleColumnKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, titleColumnModifier, setModifier)
        val baseColor = r0.r_2.f
        val typographyLocal = e2.S_2.a
        val themeComposer = composer as W.r_2
        val titleStyle = (themeComposer.j(typographyLocal) as e2.Q).f
        e2.P_2.b(
            title,
            null,
            baseColor,
            0L,
            null,
            k_2.i,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            196992,
            0,
            65498,
        )
        e2.P_2.b(
            currentSelectionText,
            null,
            r0.r_2.c(baseColor, 0.78f),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            null,
            (themeComposer.j(typographyLocal) as e2.Q).l,
            composer,
            384,
            3120,
            55290,
        )
        // Closes the title column first, then the header row.
        composerImpl.p(true)
        composerImpl.p(true)
        // Column labels
        val labelsRowModifier = w0_2.f(modifier, 1.0f)
        val topAlignment = k0.c_2.m
        val labelsRowPolicy = r0_2.a(startArrangement, topAlignment, composer, 0)
        val labelsRowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val labelsRowLocals = composerImpl.l()
        val labelsRowMaterialized = k0.a_2.d(composer, labelsRowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, labelsRowPolicy, setMeasurePolicy)
        W.s_2.F(composer, labelsRowLocals, setLocals)
        C0.a_2.u(labelsRowKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, labelsRowMaterialized, setModifier)
        val rowScope = u0_2.a
        val languagesLabelColor = r0.r_2.c(baseColor, 0.85f)
        val languagesLabelStyle = (themeComposer.j(typographyLocal) as e2.Q).m
        // The 0.46 weight here and 0.54 for Tracks are the same split the language and track boxes
        // use below, so each label sits over its own list. The two weights add up to 1.0.
        e2.P_2.b(
            "Languages",
            rowScope.a(modifier, 0.46f, true),
            languagesLabelColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            languagesLabelStyle,
            composer,
            390,
            0,
            65528,
        )
        w.b_2.g(composer, w0_2.p(modifier, 16f))
        val tracksLabelColor = r0.r_2.c(baseColor, 0.85f)
        val tracksLabelStyle = (themeComposer.j(typographyLocal) as e2.Q).m
        e2.P_2.b(
            "Tracks",
            rowScope.a(modifier, 0.54f, true),
            tracksLabelColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            tracksLabelStyle,
            composer,
            390,
            0,
            65528,
        )
        // Closes the labels row, so the lists row opens as a sibling of it.
        composerImpl.p(true)
        // Language list and track list side by side
        val fillMaxSizeModifier = w0_2.c
        val listsRowPolicy = r0_2.a(startArrangement, topAlignment, composer, 0)
        val listsRowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val listsRowLocals = composerImpl.l()
        val listsRowMaterialized = k0.a_2.d(composer, fillMaxSizeModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, listsRowPolicy, setMeasurePolicy)
        W.s_2.F(composer, listsRowLocals, setLocals)
        C0.a_2.u(listsRowKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, listsRowMaterialized, setModifier)
        // Must keep the same 0.46 weight as the Languages label above, and the track box must keep
        // 0.54.
        val languageBoxModifier = w0_2.c(rowScope.a(modifier, 0.46f, true), 1.0f)
        val topStart = k0.c_2.d
        val languageBoxPolicy = w.r_2.d(topStart, false)
        val languageBoxKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val languageBoxLocals = composerImpl.l()
        val languageBoxMaterialized = k0.a_2.d(composer, languageBoxModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, languageBoxPolicy, setMeasurePolicy)
        W.s_2.F(composer, languageBoxLocals, setLocals)
        C0.a_2.u(languageBoxKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, languageBoxMaterialized, setModifier)
        // Both lists use this 6f gap between items.
        val listSpacing = 6f
        val languageListSpacing = w.l_2.h(listSpacing)
        val languageListModifier = w0_2.c(modifier, 1.0f)
        // Paired with the p(false) after the lambda is read back, so this group stays balanced
        // whether or not the lambda is rebuilt.
        composerImpl.c0(-962668437)
        // The language list content is rebuilt only when one of its inputs changes
        val languageContentChanged = composerImpl.f(languageGroups) or
            composerImpl.f(selectedLanguageGroup) or
            // The selected audio id is checked because the language items receive it, even though
            // the language groups themselves may not change.
            composerImpl.f(effectiveSelectedAudioId) or
            composerImpl.f(languageFocusRequesters) or
            composerImpl.f(selectedLanguageKey) or
            composerImpl.f(requestAudioSelection) or
            composerImpl.f(moveFocusToSelectedTrack) or
            composerImpl.f(selectedTrackFocusRequester) or
            composerImpl.f(lastFocusedLanguageIndex)
        var languageContent = composerImpl.Q()
        val emptySlot = W.l_2.a
        // The lambda is also built on the first pass, when Q() yields the emptySlot marker instead
        // of a stored value. Otherwise the stored lambda is reused.
        if (languageContentChanged || languageContent === emptySlot) {
            languageContent =
                { lazyListScope: y.r_2 ->
                    buildLanguageItems(
                        languageGroups,
                        selectedLanguageGroup,
                        languageFocusRequesters,
                        selectedLanguageKey,
                        requestAudioSelection,
                        moveFocusToSelectedTrack,
                        selectedTrackFocusRequester,
                        lastFocusedLanguageIndex,
                        effectiveSelectedAudioId,
                        lazyListScope,
                    )
                }
            composerImpl.n0(languageContent)
        }
        // Q() returns an untyped value. After a rebuild it is the lambda just passed to n0.
        @Suppress("UNCHECKED_CAST")
        val languageListContent = languageContent as (y.r_2) -> Unit
        composerImpl.p(false)
        r1.a_2.b(
            languageListModifier,
            languageListState,
            null,
            false,
            languageListSpacing,
            null,
            null,
            false,
            null,
            languageListContent,
            composer,
            24582,
            492,
        )
        // Closes the language box only; the lists row stays open for the divider and the track
        // box.
        composerImpl.p(true)
        // A 1f-wide divider between the two lists, drawn at 0.3 alpha of the base color.
        w.r_2.a(
            v_2.g(w0_2.c(w0_2.p(w.b_2.v(modifier, 8f, 0.0f, 2), 1f), 1.0f), r0.r_2.c(baseColor, 0.3f), r0.w_2.b),
            composer,
            6,
        )
        val trackBoxModifier = w0_2.c(rowScope.a(modifier, 0.54f, true), 1.0f)
        val trackBoxPolicy = w.r_2.d(topStart, false)
        val trackBoxKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val trackBoxLocals = composerImpl.l()
        val trackBoxMaterialized = k0.a_2.d(composer, trackBoxModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, trackBoxPolicy, setMeasurePolicy)
        W.s_2.F(composer, trackBoxLocals, setLocals)
        C0.a_2.u(trackBoxKeyHash, composer, setKeyHash, composer, initNode)
        W.s_2.F(composer, trackBoxMaterialized, setModifier)
        val boxScope = w.v_2.a
        // With no tracks, a message replaces the list, and trackListState, trackFocusRequesters
        // and the track lambda are not used.
        if (selectedLanguageTracks.isEmpty()) {
            // Each branch opens its own group with a distinct key (223930421 here, 224317890 for
            // the list) and closes it before leaving. This keeps the empty and non-empty layouts
            // apart when the track list switches between them.
            composerImpl.c0(223930421)
            val emptyTextColor = r0.r_2.c(baseColor, 0.75f)
            val emptyTextStyle = (themeComposer.j(typographyLocal) as e2.Q).j
            e2.P_2.b(
                "No audio tracks available",
                boxScope.a(modifier, topStart),
                emptyTextColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                emptyTextStyle,
                composer,
                390,
                0,
                65528,
            )
            composerImpl.p(false)
        } else {
            composerImpl.c0(224317890)
            val trackListSpacing = w.l_2.h(listSpacing)
            val trackListModifier = w0_2.c(modifier, 1.0f)
            // This inner group for the cached lambda nests inside the branch group. The first
            // p(false) below closes it and the second closes the branch group.
            composerImpl.c0(-962587288)
            // Only the six inputs that buildTrackItems receives are checked. selectedLanguageKey,
            // moveFocusToSelectedTrack and selectedTrackFocusRequester stay out because the track
            // items never get them, and a value newly captured below must be added here too.
            val trackContentChanged = composerImpl.f(selectedLanguageTracks) or
                composerImpl.f(effectiveSelectedAudioId) or
                composerImpl.f(languageFocusRequesters) or
                composerImpl.f(lastFocusedLanguageIndex) or
                composerImpl.f(trackFocusRequesters) or
                composerImpl.f(requestAudioSelection)
            var trackContent = composerImpl.Q()
            if (trackContentChanged || trackContent === emptySlot) {
                trackContent =
                    { lazyListScope: y.r_2 ->
                        buildTrackItems(
                            selectedLanguageTracks,
                            effectiveSelectedAudioId,
                            languageFocusRequesters,
                            trackFocusRequesters,
                            requestAudioSelection,
                            lastFocusedLanguageIndex,
                            lazyListScope,
                        )
                    }
                composerImpl.n0(trackContent)
            }
            @Suppress("UNCHECKED_CAST")
            val trackListContent = trackContent as (y.r_2) -> Unit
            composerImpl.p(false)
            r1.a_2.b(
                trackListModifier,
                trackListState,
                null,
                false,
                trackListSpacing,
                null,
                null,
                false,
                null,
                trackListContent,
                composer,
                24582,
                492,
            )
            composerImpl.p(false)
        }
        // Closes the track box, the lists row and the outer column in one call, whichever branch
        // ran above.
        endNodeGroups(composerImpl, true, true, true)
    }

    companion object {
        private fun buildLanguageItems(
            groups: List<AudioLanguageGroup>,
            selectedGroup: AudioLanguageGroup?,
            languageFocusRequesters: List<p0.w_2>,
            selectedLanguageKey: c0_2<String?>,
            requestAudioSelection: (String) -> Unit,
            moveFocusToSelectedTrack: () -> Unit,
            selectedTrackFocusRequester: p0.w_2,
            lastFocusedLanguageIndex: a0_2,
            effectiveSelectedAudioId: String?,
            lazyListScope: y.r_2,
        ) {
            // The index is ignored and the item key is group.key alone, so two groups sharing a
            // key get the same item key.
            val itemKey = { index: Int, group: AudioLanguageGroup -> languageKey(index, group) }
            val itemCount = groups.size
            val keyFactory = ItemsIndexedDefault1(itemKey, groups)
            val contentTypeFactory = ItemsIndexedDefault2(groups)
            val itemContent = ItemsIndexedDefault3(
                groups,
                selectedGroup,
                languageFocusRequesters,
                selectedLanguageKey,
                requestAudioSelection,
                moveFocusToSelectedTrack,
                selectedTrackFocusRequester,
                lastFocusedLanguageIndex,
                effectiveSelectedAudioId,
            )
            val composableItemContent = e0.g_2(2039820996, itemContent, true)
            (lazyListScope as y.h_2).u(itemCount, keyFactory, contentTypeFactory, composableItemContent)
            y.r_2.b(
                lazyListScope,
                null,
                `ComposableSingletons$BasePlayerScaffoldKt`.INSTANCE.`getLambda_1$app_release`(),
                3,
            )
        }

        private fun languageKey(
            index: Int,
            group: AudioLanguageGroup,
        ): Any {
            return group.key
        }

        private fun buildTrackItems(
            tracks: List<PlayerTrackOption>,
            effectiveSelectedAudioId: String?,
            languageFocusRequesters: List<p0.w_2>,
            trackFocusRequesters: List<p0.w_2>,
            requestAudioSelection: (String) -> Unit,
            lastFocusedLanguageIndex: a0_2,
            lazyListScope: y.r_2,
        ) {
            // The index is ignored and the item key is track.id alone, so two tracks sharing an id
            // get the same item key.
            val itemKey = { index: Int, track: PlayerTrackOption -> trackKey(index, track) }
            val itemCount = tracks.size
            val keyFactory = ItemsIndexedTrack1(itemKey, tracks)
            val contentTypeFactory = ItemsIndexedTrack2(tracks)
            val itemContent = ItemsIndexedTrack3(
                tracks,
                effectiveSelectedAudioId,
                languageFocusRequesters,
                trackFocusRequesters,
                requestAudioSelection,
                lastFocusedLanguageIndex,
            )
            val composableItemContent = e0.g_2(2039820996, itemContent, true)
            (lazyListScope as y.h_2).u(itemCount, keyFactory, contentTypeFactory, composableItemContent)
            y.r_2.b(
                lazyListScope,
                null,
                `ComposableSingletons$BasePlayerScaffoldKt`.INSTANCE.`getLambda_2$app_release`(),
                3,
            )
        }

        private fun trackKey(
            index: Int,
            track: PlayerTrackOption,
        ): Any {
            return track.id
        }
    }
}
