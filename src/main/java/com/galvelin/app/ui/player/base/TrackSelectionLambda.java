/*
 * Holds the values for one selectable row and draws it through a two-argument call, with three
 * constructors setting the kind. A PlayerTrackOption gives kind 0 and the scaffold's audio option
 * row. A String with a Function1 action gives kind 1 and the dashboard editor field, and two
 * Strings with a Function0 action give kind 2 and the integrations row. Object-typed fields, plus
 * an action typed as the common kotlin.Function, let one class carry all three argument sets.
 * Invoke casts each value back to what its constructor stored.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.IntegrationsScreenKt;

public final class TrackSelectionLambda implements Function2 {
    public final Object primary;
    public final boolean selected;
    public final Object secondary;
    /**
     * Holds a Function0 for kinds 0 and 2, and a Function1 for kind 1. Invoke casts it to the
     * matching interface.
     */
    public final kotlin.Function action;
    public final Object tertiary;
    public final int columnIndex;
    public final int rowIndex;
    public final int kind;

    public TrackSelectionLambda(PlayerTrackOption primary, boolean selected, Function0 action, FocusRequester secondary,
            FocusRequester tertiary, int rowIndex, int columnIndex) {
        this.kind = 0;
        this.primary = primary;
        this.selected = selected;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public TrackSelectionLambda(String primary, String secondary, boolean selected, Function0 action, Modifier tertiary,
            int rowIndex, int columnIndex) {
        // Kind 2 comes from this second constructor and kind 1 from the third, so the numbers do
        // not follow declaration order. Invoke's default branch is the one that handles kind 2.
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.selected = selected;
        this.action = action;
        this.tertiary = tertiary;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    /**
     * In kind 1, secondary holds a FocusRequester and tertiary a Modifier. In kind 2, secondary
     * holds a String instead, so the same field changes type across kinds.
     */
    public TrackSelectionLambda(String primary, boolean selected, Function1 action, Modifier tertiary, FocusRequester secondary,
            int rowIndex, int columnIndex) {
        this.kind = 1;
        this.primary = primary;
        this.selected = selected;
        this.action = action;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioOptionRow((PlayerTrackOption) primary, selected, (Function0) action, (FocusRequester) secondary, (FocusRequester) tertiary, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
            case 1: return DashboardEditorScreenKt.dashboardEditorField$lambda((String) primary, selected, (Function1) action, (Modifier) tertiary, (FocusRequester) secondary, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
            default: return IntegrationsScreenKt.integrationRow$lambda((String) primary, (String) secondary, selected, (Function0) action, (Modifier) tertiary, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
