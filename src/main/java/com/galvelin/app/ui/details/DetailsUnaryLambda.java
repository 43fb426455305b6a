package com.galvelin.app.ui.details;

import W.c0_2;

import kotlin.jvm.functions.Function1;

import p0.A_2;
import p0.w_2;

/**
 * value is a c0_2 for kinds 0 to 6 and a w_2 for the default. The argument is an A_2, except an
 * Integer for kind 1 and a String for kind 5.
 */
public final class DetailsUnaryLambda implements Function1 {
    public final int kind;
    public final Object value;

    public DetailsUnaryLambda(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GlassSidebarKt$FilterDropdown$1$5$2.onFocusChanged((c0_2) this.value, (A_2) obj);
            case 1:
                {
                    // A null argument throws NullPointerException when unboxed.
                    int iIntValue = ((Integer) obj).intValue();
                    return GlassSidebarKt$GlassSidebar$3$1.onIndexChanged((c0_2) this.value, iIntValue);
                }
            case 2:
                return GlassSidebarKt.onHeaderFocusChanged((c0_2) this.value, (A_2) obj);
            case 3:
                return GlassSidebarKt.onItemFocusChanged((c0_2) this.value, (A_2) obj);
            case 4:
                return GlassSidebarKt.onFilterFocusChanged((c0_2) this.value, (A_2) obj);
            case 5:
                return GlassSidebarKt.onQueryChanged((c0_2) this.value, (String) obj);
            case 6:
                return GlassSidebarKt.onCloseFocusChanged((c0_2) this.value, (A_2) obj);
            default:
                return DetailsScreenKt.onFocusChanged((w_2) this.value, (A_2) obj);
        }
    }
}
