package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.ui.theme.ThemeManager;

import java.util.Map;

// Zero-arg callback thunk binding two values and two states for theme, profile and section actions.
public final class ThemeApplyThunk implements Function0 {

    /**
     * These fields are typed Object because each case stores different types in them. The invoke
     * method casts them back for each case.
     */
    public final Object manager;
    public final Object entity;
    public final Object callback;
    public final MutableState scope;
    public final int caseIndex;

    public ThemeApplyThunk(ThemeManager manager, ThemeEntity entity, Function0 callback, MutableState scope) {
        caseIndex = 0;
        this.manager = manager;
        this.entity = entity;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * The caller must pass index 1 with a Map and a FocusRequester, or index 2 with a SettingsViewModel
     * and a ProfileEntity. Otherwise the casts in invoke throw ClassCastException.
     */
    public ThemeApplyThunk(Object manager, Object entity, MutableState scope, MutableState callback, int caseIndex) {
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
    public ThemeApplyThunk(Function3 manager, MutableState scope, MutableState entity, MutableState callback) {
        caseIndex = 3;
        this.manager = manager;
        this.scope = scope;
        this.entity = entity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Case 0 reads the callback as a Function0, while cases 1 to 3 read the same field as a MutableState.
        switch (caseIndex) {
            case 0: return ConfirmDeleteDialogContent.confirmDeleteClick((ThemeManager) manager, (ThemeEntity) entity, (Function0) callback, scope);
            case 1: return SettingsScreenKt.openSection((Map) manager, (FocusRequester) entity, scope, (MutableState) callback);
            case 2: return SettingsSubScreensKt.deleteProfile((SettingsViewModel) manager, (ProfileEntity) entity, scope, (MutableState) callback);
            default: return ThemeEditorScreenKt.saveTheme((Function3) manager, scope, (MutableState) entity, (MutableState) callback);
        }
    }
}
