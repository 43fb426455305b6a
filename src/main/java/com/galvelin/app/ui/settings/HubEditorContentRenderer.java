/*
 * Captures all eighteen arguments of HubEditorContentKt.renderHubContent at construction and
 * replays them when called with a Composer and changed flags. This lets that composable travel as
 * a plain two-argument callback. Unlike the variant-based wrappers, it has one fixed target.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.domain.HubShape;

public final class HubEditorContentRenderer implements Function2 {
    /**
     * All fields are public and final, so the captured arguments cannot be reassigned after
     * construction, although the callbacks and FocusRequesters they point to keep their own state.
     */
    public final String hubName; public final String hubTitle; public final Function1 onSelect; public final HubShape shape; public final Function1 onRemove; public final int count;
    public final Function0 leading; public final Function0 trailing; public final Function0 footer; public final Function0 action; public final boolean focused;
    /**
     * The four FocusRequesters are only stored and forwarded. Nothing in this class reads them.
     */
    public final FocusRequester titleStyle; public final FocusRequester subtitleStyle; public final FocusRequester labelStyle; public final FocusRequester iconStyle; public final int rowIndex;
    /**
     * The paddings come last, right before the composer and flags, in the same trailing position
     * the other renderers here use.
     */
    public final int paddingStart; public final int paddingEnd;
    /**
     * The parameter order equals the field order and the order in invoke's call, which keeps the
     * positional mapping checkable side by side.
     */
    public HubEditorContentRenderer(String hubName, String hubTitle, Function1 onSelect, HubShape shape, Function1 onRemove,
                             int count, Function0 leading, Function0 trailing, Function0 footer, Function0 action,
                             boolean focused, FocusRequester titleStyle, FocusRequester subtitleStyle, FocusRequester labelStyle,
                             FocusRequester iconStyle, int rowIndex, int paddingStart, int paddingEnd) {
        this.hubName = hubName; this.hubTitle = hubTitle; this.onSelect = onSelect; this.shape = shape; this.onRemove = onRemove;
        this.count = count; this.leading = leading; this.trailing = trailing; this.footer = footer; this.action = action;
        this.focused = focused; this.titleStyle = titleStyle; this.subtitleStyle = subtitleStyle; this.labelStyle = labelStyle;
        this.iconStyle = iconStyle; this.rowIndex = rowIndex; this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }
    /**
     * The call's argument order must match renderHubContent exactly. Neighbours share types (two
     * Function1, four Function0, four FocusRequester, several ints), so a swap still compiles.
     */
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        // Throws if the caller passes anything but a Composer composer and a non-null Integer.
        Composer composer = (Composer) composerObj; int changed = (Integer) changedObj;
        // Returns renderHubContent's result as is.
        return HubEditorContentKt.renderHubContent(hubName, hubTitle, onSelect, shape, onRemove, count, leading, trailing,
                footer, action, focused, titleStyle, subtitleStyle, labelStyle, iconStyle, rowIndex, paddingStart, paddingEnd, composer, changed);
    }
}
