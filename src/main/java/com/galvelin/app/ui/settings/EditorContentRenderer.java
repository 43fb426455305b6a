/*
 * Wraps one of four composable renderers as a Function2 over a Composer and an Integer of changed
 * flags. Each constructor fixes the variant and spreads its arguments over shared Object slots
 * (subject, label, style, extra), the typed enabled and onClick fields, and two padding ints.
 * invoke casts the slots back and calls the matching Kt function, adding the composer and flags at
 * the end. Each constructor puts its arguments into different slots, so a constructor and its
 * branch in invoke must be changed together.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.ThemeEntity;


/**
 * Content renderer for editor rows and cards. Receives (composer, changed)
 * at the call site and forwards the captured arguments to the composable
 * selected by the variant.
 */
public final class EditorContentRenderer implements Function2 {
    /**
     * Set to 0, 1, 2 or 3 by whichever constructor ran, and read by invoke's switch to pick the
     * renderer.
     */
    public final int variant;
    /**
     * The Object fields hold different types per variant. label is a String for 0–2 but a Function0
     * for the theme card, and style is a Function0 only in variant 2. Casts in invoke must mirror
     * each constructor.
     */
    public final Object subject;
    public final Object label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Object style;
    public final Object extra;
    /**
     * Both paddings go unchanged to every renderer as the last two ints before the composer.
     */
    public final int paddingStart;
    public final int paddingEnd;

    // theme card: variant=3
    public EditorContentRenderer(ThemeEntity theme, boolean isActive, FocusRequester status,
                          Modifier actions, Function0 header, Function0 cardActions,
                          int paddingStart, int paddingEnd) {
        // Theme card: the FocusRequester goes to style, the Modifier to extra, the header callback
        // to onClick and the card-actions callback to label. invoke's default branch reads them
        // back in exactly that mapping.
        this.variant = 3;
        this.subject = theme; this.enabled = isActive; this.style = status;
        this.extra = actions; this.onClick = header; this.label = cardActions;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // hub editor row: variant=0
    public EditorContentRenderer(RowScope hub, String catalogName, boolean enabled,
                          Function0 onClick, Modifier labelStyle, FocusRequester titleStyle,
                          int paddingStart, int paddingEnd) {
        // Hub row: the same slot layout as the theme card for Modifier and FocusRequester, with
        // the catalog name as a String label.
        this.variant = 0;
        this.subject = hub; this.label = catalogName; this.enabled = enabled;
        this.onClick = onClick; this.extra = labelStyle; this.style = titleStyle;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // hub section: variant=2
    public EditorContentRenderer(RowScope hub, String toggleLabel, boolean isHub,
                          Function0 onClick, Function0 actionsFactory, Modifier buttonStyle,
                          int paddingStart, int paddingEnd) {
        // Hub section: style holds a Function0 instead of a FocusRequester, and enabled carries
        // the isHub flag.
        this.variant = 2;
        this.subject = hub; this.label = toggleLabel; this.enabled = isHub;
        this.onClick = onClick; this.style = actionsFactory; this.extra = buttonStyle;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }

    // addon card: variant=1
    public EditorContentRenderer(ImageVector addon, String displayName, String version,
                          Function0 onClick, FocusRequester styleSnapshot, boolean enabled,
                          int paddingStart, int paddingEnd) {
        // Addon card: subject is an ImageVector and extra a version String, so this is the only
        // variant whose extra is not a Modifier.
        this.variant = 1;
        this.subject = addon; this.label = displayName; this.extra = version;
        this.onClick = onClick; this.style = styleSnapshot; this.enabled = enabled;
        this.paddingStart = paddingStart; this.paddingEnd = paddingEnd;
    }
    /**
     * Every branch casts composerObj to Composer and changedObj to Integer, so any other argument
     * type throws ClassCastException before a renderer runs.
     */
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                return HubEditorContentKt.renderHubEditorRow((RowScope) subject, (String) label, enabled, onClick,
                        (Modifier) extra, (FocusRequester) style, paddingStart, paddingEnd, (Composer) composerObj, (Integer) changedObj);
            case 1:
                return IntegrationsScreenKt.renderAddonCard((ImageVector) subject, (String) label, (String) extra, onClick,
                        (FocusRequester) style, enabled, paddingStart, paddingEnd, (Composer) composerObj, (Integer) changedObj);
            case 2:
                return SettingsSubScreensKt.renderHubSection((RowScope) subject, (String) label, enabled, onClick,
                        (Function0) style, (Modifier) extra, paddingStart, paddingEnd, (Composer) composerObj, (Integer) changedObj);
            // Only the theme-card constructor sets 3. Because the constructors are the sole
            // writers, every object that reaches this branch was built that way.
            default:
                return ThemeScreenKt.renderThemeCard((ThemeEntity) subject, enabled, (FocusRequester) style,
                        (Modifier) extra, onClick, (Function0) label, paddingStart, paddingEnd, (Composer) composerObj, (Integer) changedObj);
        }
    }
}
