package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.ui.theme.ThemeManager;

import java.util.Map;

// Zero-arg callback thunk binding two values and two states for theme, profile and section actions.
public final class ThemeApplyThunk implements u3.a_2 {

    /**
     * These fields are typed Object because each case stores different types in them. The invoke
     * method casts them back for each case.
     */
    public final Object manager;
    public final Object entity;
    public final Object callback;
    public final c0_2 scope;
    public final int caseIndex;

    public ThemeApplyThunk(ThemeManager manager, ThemeEntity entity, u3.a_2 callback, c0_2 scope) {
        caseIndex = 0;
        this.manager = manager;
        this.entity = entity;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * The caller must pass index 1 with a Map and a p0.w_2, or index 2 with a SettingsViewModel
     * and a ProfileEntity. Otherwise the casts in invoke throw ClassCastException.
     */
    public ThemeApplyThunk(Object manager, Object entity, c0_2 scope, c0_2 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
        this.entity = entity;
        this.scope = scope;
        this.callback = callback;
    }

    /**
     * This constructor always sets case 3. The scope is the second argument here, unlike in the
     * other constructors.
     */
    public ThemeApplyThunk(u3.g_2 manager, c0_2 scope, c0_2 entity, c0_2 callback) {
        caseIndex = 3;
        this.manager = manager;
        this.scope = scope;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Case 0 reads the callback as a u3.a_2, while cases 1 to 3 read the same field as a c0_2.
        switch (caseIndex) {
            case 0: return ThemeScreenKt$ThemeScreen$8.confirmDeleteClick((ThemeManager) manager, (ThemeEntity) entity, (u3.a_2) callback, scope);
            case 1: return SettingsScreenKt.openSection((Map) manager, (p0.w_2) entity, scope, (c0_2) callback);
            case 2: return SettingsSubScreensKt.deleteProfile((SettingsViewModel) manager, (ProfileEntity) entity, scope, (c0_2) callback);
            default: return ThemeEditorScreenKt.saveTheme((u3.g_2) manager, scope, (c0_2) entity, (c0_2) callback);
        }
    }
}
