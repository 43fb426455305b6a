/*
 * Packs seventeen no-argument callbacks into one Function0 type. The constructor captures two
 * MutableState holders and a variant number. invoke dispatches on the variant to a static function
 * in HubCategoryManagerDialogLambda4, DashboardEditorScreenKt, IntegrationsScreenKt or
 * ThemeScreenKt, passes both holders in the same order and returns that function's result
 * unchanged.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


/**
 * Variant-selectable action over two captured state holders.
 */
public final class DeferredScreenAction implements Function0 {
    /**
     * Fixed at construction and read only by the switch in invoke, so a given instance always
     * performs the same action.
     */
    public final int variant;
    public final MutableState state;
    public final MutableState model;
    /**
     * The argument order (state, model, variant) differs from the field order. Callers must pass
     * the variant last.
     */
    public DeferredScreenAction(MutableState state, MutableState model, int variant) {
        this.variant = variant;
        this.state = state;
        this.model = model;
    }
    @Override public final Object invoke() {
        switch (variant) {
            case 0:
                // Variants 0 to 2 reach the hub category dialog, 3 to 11 the dashboard editor, 12
                // the integrations screen, and 13 upward the theme screen.
                return HubCategoryManagerDialogLambda4.startReordering(state, model);
            case 1:
                return HubCategoryManagerDialogLambda4.requestRemoveImage(state, model);
            case 2:
                return HubCategoryManagerDialogLambda4.requestRemoveItem(state, model);
            case 3:
                return DashboardEditorScreenKt.openSectionEditor(state, model);
            case 4:
                return DashboardEditorScreenKt.openItemEditor(state, model);
            case 5:
                return DashboardEditorScreenKt.confirmDelete(state, model);
            case 6:
                return DashboardEditorScreenKt.moveUp(state, model);
            case 7:
                return DashboardEditorScreenKt.moveDown(state, model);
            case 8:
                return DashboardEditorScreenKt.toggleVisible(state, model);
            case 9:
                return DashboardEditorScreenKt.resetLayout(state, model);
            case 10:
                return DashboardEditorScreenKt.saveLayout(state, model);
            case 11:
                return DashboardEditorScreenKt.cancelEdit(state, model);
            case 12:
                return IntegrationsScreenKt.disconnectAddon(state, model);
            case 13:
                return ThemeScreenKt.applyTheme(state, model);
            case 14:
                return ThemeScreenKt.previewTheme(state, model);
            case 15:
                return ThemeScreenKt.deleteTheme(state, model);
            // Covers 16 and every value outside 0 to 15, negatives included, so any unlisted
            // variant runs editTheme.
            default:
                return ThemeScreenKt.editTheme(state, model);
        }
    }
}
