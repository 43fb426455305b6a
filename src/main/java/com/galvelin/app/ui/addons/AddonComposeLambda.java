package com.galvelin.app.ui.addons;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.StremioAddonItem;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.ui.player.base.BasePlayerScaffoldKt;
import com.galvelin.app.ui.profiles.ProfileScreenKt;
import com.galvelin.app.ui.settings.ThemeEditorScreenKt;

import h3.c_2;
import p0.w_2;
import u3.a_2;
import u3.d_2;
import u3.f_2;
import u3.g_2;
import k0.r_2;
import W.m_2;

/**
 * One two-argument callback for six composable calls. The Object fields hold different types per
 * kind, and kind decides how invoke() casts them.
 */
public final class AddonComposeLambda implements f_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final int changed;
    public final int changed1;
    public final Object target;
    public final c_2 callback;
    public final Object argument;
    public final Object extra;

    /**
     * Used for kinds 0, 4 and 5. The caller must pass a kind whose casts in invoke() fit these
     * objects. A mismatch throws ClassCastException only when invoked.
     */
    public AddonComposeLambda(Object target, c_2 callback, w_2 argument, Object extra, int changed, int changed1, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1. Here target holds the String, unlike the other constructors.
     */
    public AddonComposeLambda(a_2 callback, String target, r_2 argument, g_2 extra, int changed, int changed1) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 3. Here extra carries a second a_2 rather than data.
     */
    public AddonComposeLambda(ProfileEntity target, a_2 callback, a_2 extra, w_2 argument, int changed, int changed1) {
        this.kind = 3;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2. Here extra holds the String and target the x0.f_2 value.
     */
    public AddonComposeLambda(x0.f_2 target, String extra, a_2 callback, w_2 argument, int changed, int changed1) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
        this.callback = callback;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importItemDialog((StremioAddonItem) this.target, (a_2) this.callback, (w_2) this.argument, (w_2) this.extra, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            case 1:
                return AddonsScreenKt.addonsTitleField((a_2) this.callback, (String) this.target, (r_2) this.argument, (g_2) this.extra, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            case 2:
                return BasePlayerScaffoldKt.playerScaffoldRow((x0.f_2) this.target, (String) this.extra, (a_2) this.callback, (w_2) this.argument, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            case 3:
                return ProfileScreenKt.profileCard((ProfileEntity) this.target, (a_2) this.callback, (a_2) this.extra, (w_2) this.argument, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            case 4:
                return ProfileScreenKt.themePickItem((ThemeEntity) this.target, (a_2) this.callback, (w_2) this.argument, (a_2) this.extra, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            // Kind 5 and every value outside 0 to 4 reach themeEditorField.
            default:
                return ThemeEditorScreenKt.themeEditorField((String) this.target, (d_2) this.callback, (w_2) this.argument, (r_2) this.extra, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
        }
    }
}
