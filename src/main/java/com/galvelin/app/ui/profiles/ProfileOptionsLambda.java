/*
 * Serves as a two-argument Compose restart lambda for two different rows: kind 0 recomposes a
 * profile options row from a String item, and any other kind recomposes a dashboard hub row from a
 * HubRowItemEntity. Both paths pass enabled, the three Function0 callbacks and flags in the same
 * positions, followed by the Composer and the unboxed changed mask.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.model.HubRowItemEntity;
import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileOptionsLambda implements Function2 {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a mismatched item, such as a String with
     * kind 1, throws ClassCastException on invoke.
     */
    public final Object item;
    public final boolean enabled;
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int flags;

    public ProfileOptionsLambda(Object item, boolean enabled, Function0 first, Function0 second,
                                Function0 third, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return ProfileScreenKt.recomposeProfileOptionsRow((String) item, enabled, first, second, third, flags, composer, changed);
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return DashboardEditorScreenKt.recomposeHubRowItem((HubRowItemEntity) item, enabled, first, second, third, flags, composer, changed);
            }
        }
    }
}
