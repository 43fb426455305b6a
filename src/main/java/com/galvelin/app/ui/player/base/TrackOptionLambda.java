/*
 * Binds the values for one selectable row and draws it through a two-argument call, serving two
 * screens from one shape. Kind 0, set by the PlayerTrackOption constructor, draws a track option
 * row in the player scaffold with two FocusRequesters. Kind 1, set by the String constructor,
 * draws a dashboard editor item with a second string and a Modifier. primary, secondary and
 * tertiary are typed Object so that both forms fit, and invoke casts them back according to kind.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.settings.DashboardEditorScreenKt;

public final class TrackOptionLambda implements Function2 {
    public final boolean visible;
    public final Object primary;
    public final boolean selected;
    public final Object secondary;
    public final Function0 action;
    public final Object tertiary;
    public final int columnIndex;
    public final int rowIndex;
    /**
     * Only the constructors set this, to 0 or 1, and the fields are final. So the casts in invoke
     * always match what was stored.
     */
    public final int kind;

    /**
     * secondary and tertiary are both FocusRequesters here. Swapping them at a call site compiles,
     * but changes which one each slot of the track option row receives.
     */
    public TrackOptionLambda(PlayerTrackOption primary, boolean selected, Function0 action, FocusRequester secondary,
            FocusRequester tertiary, boolean visible, int rowIndex, int columnIndex) {
        this.kind = 0;
        this.primary = primary;
        this.selected = selected;
        this.action = action;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.visible = visible;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public TrackOptionLambda(String primary, String secondary, boolean selected, Function0 action, boolean visible,
            Modifier tertiary, int rowIndex, int columnIndex) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.selected = selected;
        this.action = action;
        this.visible = visible;
        this.tertiary = tertiary;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.trackOptionRow((PlayerTrackOption) primary, selected, action, (FocusRequester) secondary, (FocusRequester) tertiary, visible, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
            default: return DashboardEditorScreenKt.dashboardEditorItem$lambda((String) primary, (String) secondary, selected, action, visible, (Modifier) tertiary, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
