package com.galvelin.app.ui.settings;

import com.galvelin.app.domain.HubShape;

/**
 * Captures every argument renderHubContent needs, so the content can run again later given only a
 * composer and change flags.
 */
public final class HubEditorContentRenderer implements u3.f_2 {
    public final String hubName; public final String hubTitle; public final u3.d_2 onSelect; public final HubShape shape; public final u3.d_2 onRemove; public final int count;
    public final u3.a_2 leading; public final u3.a_2 trailing; public final u3.a_2 footer; public final u3.a_2 action; public final boolean focused;
    public final p0.w_2 titleStyle; public final p0.w_2 subtitleStyle; public final p0.w_2 labelStyle; public final p0.w_2 iconStyle; public final int rowIndex;
    public final int paddingStart; public final int paddingEnd;
    public HubEditorContentRenderer(String hubName, String hubTitle, u3.d_2 onSelect, HubShape shape, u3.d_2 onRemove,
                             int count, u3.a_2 leading, u3.a_2 trailing, u3.a_2 footer, u3.a_2 action,
                             boolean focused, p0.w_2 titleStyle, p0.w_2 subtitleStyle, p0.w_2 labelStyle,
                             p0.w_2 iconStyle, int rowIndex, int paddingStart, int paddingEnd) {
        this.hubName = hubName; this.hubTitle = hubTitle; this.onSelect = onSelect; this.shape = shape; this.onRemove = onRemove;
        this.count = count; this.leading = leading; this.trailing = trailing; this.footer = footer; this.action = action;
        this.focused = focused; this.titleStyle = titleStyle; this.subtitleStyle = subtitleStyle; this.labelStyle = labelStyle;
        this.iconStyle = iconStyle; this.rowIndex = rowIndex; this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }
    /**
     * The call's argument order must match renderHubContent exactly. Neighbours share types (two
     * u3.d_2, four u3.a_2, four p0.w_2, several ints), so a swap still compiles.
     */
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        // Throws if the caller passes anything but a W.m_2 composer and a non-null Integer.
        W.m_2 composer = (W.m_2) composerObj; int changed = (Integer) changedObj;
        return HubEditorContentKt.renderHubContent(hubName, hubTitle, onSelect, shape, onRemove, count, leading, trailing,
                footer, action, focused, titleStyle, subtitleStyle, labelStyle, iconStyle, rowIndex, paddingStart, paddingEnd, composer, changed);
    }
}
