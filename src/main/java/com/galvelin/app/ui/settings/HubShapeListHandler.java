package com.galvelin.app.ui.settings;

import androidx.lifecycle.ViewModel;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.HubShape;
import com.galvelin.app.ui.theme.ThemeManager;

import java.util.List;

import functions.NoArgFunction;
import functions.ThreeArgFunction;
import input.ClickHandler;
import refs.ViewModelRef;
import runtime.NavState;

/**
 * Three-argument callback shared by two screens. The constructor used fixes kind and what owner,
 * dependency and extra hold.
 */
public final class HubShapeListHandler implements ThreeArgFunction {

    // 0 for the dashboard editor, otherwise the theme settings.
    public final int kind;
    public final ViewModel owner;
    public final NavState state;
    public final NavState editState;
    public final Object dependency;
    public final Object extra;

    public HubShapeListHandler(DashboardViewModel dashboardViewModel, NavState navState, NavState editState, ClickHandler clickHandler, ViewModelRef viewModelRef) {
        this.kind = 0;
        this.owner = dashboardViewModel;
        this.state = navState;
        this.editState = editState;
        this.dependency = clickHandler;
        this.extra = viewModelRef;
    }

    public HubShapeListHandler(ThemeManager themeManager, ProfileEntity profileEntity, NoArgFunction onDone, NavState navState, NavState editState) {
        this.kind = 1;
        this.owner = themeManager;
        this.dependency = profileEntity;
        this.extra = onDone;
        this.state = navState;
        this.editState = editState;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                // Dashboard path: first must be a String, second a HubShape and third a List.
                return DashboardEditorScreenKt.hubShapeEditorContent((DashboardViewModel) this.owner, this.state, this.editState, (ClickHandler) this.dependency, (ViewModelRef) this.extra, (String) first, (HubShape) second, (List) third);
            default:
                // Theme path: second and third must be non-null Long values, unboxed to long.
                // dependency holds the ProfileEntity and extra the onDone callback.
                return SettingsSubScreensKt.themeHubShape((ThemeManager) this.owner, (ProfileEntity) this.dependency, (NoArgFunction) this.extra, this.state, this.editState, (String) first, ((Long) second).longValue(), ((Long) third).longValue());
        }
    }
}
