package com.galvelin.app.ui.settings;

import com.galvelin.app.data.model.ThemeEntity;

import w.t0_2;

/**
 * Content renderer for editor rows and cards. Receives (composer, changed)
 * at the call site and forwards the captured arguments to the composable
 * selected by the variant.
 */
public final class EditorContentRenderer implements u3.f_2 {
    /**
     * Only the constructors set the variant and the field is final, so its value is always 0, 1, 2
     * or 3.
     */
    public final int variant;
    /**
     * The Object fields hold different types per variant. label is a String for 0–2 but a u3.a_2
     * for the theme card, and style is a u3.a_2 only in variant 2. Casts in invoke must mirror
     * each constructor.
     */
    public final Object subject;
    public final Object label;
    public final boolean enabled;
    public final u3.a_2 onClick;
    public final Object style;
    public final Object extra;
    public final int paddingStart;
    public final int paddingEnd;

    // theme card: variant=3
    public EditorContentRenderer(ThemeEntity theme, boolean isActive, p0.w_2 status,
                          k0.r_2 actions, u3.a_2 header, u3.a_2 cardActions,
                          int paddingStart, int paddingEnd) {
        this.variant = 3;
        this.subject = theme; this.enabled = isActive; this.style = status;
        // The theme card stores header in onClick and cardActions in label. invoke passes them
        // back from those same slots.
        this.extra = actions; this.onClick = header; this.label = cardActions;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // hub editor row: variant=0
    public EditorContentRenderer(t0_2 hub, String catalogName, boolean enabled,
                          u3.a_2 onClick, k0.r_2 labelStyle, p0.w_2 titleStyle,
                          int paddingStart, int paddingEnd) {
        this.variant = 0;
        this.subject = hub; this.label = catalogName; this.enabled = enabled;
        this.onClick = onClick; this.extra = labelStyle; this.style = titleStyle;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // hub section: variant=2
    public EditorContentRenderer(t0_2 hub, String toggleLabel, boolean isHub,
                          u3.a_2 onClick, u3.a_2 actionsFactory, k0.r_2 buttonStyle,
                          int paddingStart, int paddingEnd) {
        this.variant = 2;
        this.subject = hub; this.label = toggleLabel; this.enabled = isHub;
        this.onClick = onClick; this.style = actionsFactory; this.extra = buttonStyle;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // addon card: variant=1
    public EditorContentRenderer(x0.f_2 addon, String displayName, String version,
                          u3.a_2 onClick, p0.w_2 styleSnapshot, boolean enabled,
                          int paddingStart, int paddingEnd) {
        this.variant = 1;
        this.subject = addon; this.label = displayName; this.extra = version;
        this.onClick = onClick; this.style = styleSnapshot; this.enabled = enabled;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                return HubEditorContentKt.renderHubEditorRow((t0_2) subject, (String) label, enabled, onClick,
                        (k0.r_2) extra, (p0.w_2) style, paddingStart, paddingEnd, (W.m_2) composerObj, (Integer) changedObj);
            case 1:
                return IntegrationsScreenKt.renderAddonCard((x0.f_2) subject, (String) label, (String) extra, onClick,
                        (p0.w_2) style, enabled, paddingStart, paddingEnd, (W.m_2) composerObj, (Integer) changedObj);
            case 2:
                return SettingsSubScreensKt.renderHubSection((t0_2) subject, (String) label, enabled, onClick,
                        (u3.a_2) style, (k0.r_2) extra, paddingStart, paddingEnd, (W.m_2) composerObj, (Integer) changedObj);
            // Reached only by variant 3, because no constructor sets any other remaining value.
            default:
                return ThemeScreenKt.renderThemeCard((ThemeEntity) subject, enabled, (p0.w_2) style,
                        (k0.r_2) extra, onClick, (u3.a_2) label, paddingStart, paddingEnd, (W.m_2) composerObj, (Integer) changedObj);
        }
    }
}
