/*
 * Adapts two hub-shape screens to one three-argument Kotlin function. The first constructor sets
 * kind 0 and captures a DashboardViewModel, two MutableStates, a CoroutineScope and a
 * SnackbarHostState. The second sets kind 1 and captures a ThemeManager, a ProfileEntity, a
 * callback and two MutableStates. invoke casts the shared Object fields back to those types and
 * passes them, followed by the three call arguments, to hubShapeEditorContent or themeHubShape.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModel;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.HubShape;
import com.galvelin.app.ui.theme.ThemeManager;

import java.util.List;


public final class HubShapeListHandler implements Function3 {

    // 0 for the dashboard editor, otherwise the theme settings.
    public final int kind;
    public final ViewModel owner;
    public final MutableState state;
    public final MutableState editState;
    /**
     * CoroutineScope for kind 0 and ProfileEntity for kind 1.
     */
    public final Object dependency;
    /**
     * SnackbarHostState for kind 0 and a Function0 callback for kind 1.
     */
    public final Object extra;

    public HubShapeListHandler(DashboardViewModel dashboardViewModel, MutableState navState, MutableState editState, CoroutineScope clickHandler, SnackbarHostState viewModelRef) {
        this.kind = 0;
        this.owner = dashboardViewModel;
        this.state = navState;
        this.editState = editState;
        this.dependency = clickHandler;
        this.extra = viewModelRef;
    }

    public HubShapeListHandler(ThemeManager themeManager, ProfileEntity profileEntity, Function0 onDone, MutableState navState, MutableState editState) {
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
                return DashboardEditorScreenKt.hubShapeEditorContent((DashboardViewModel) this.owner, this.state, this.editState, (CoroutineScope) this.dependency, (SnackbarHostState) this.extra, (String) first, (HubShape) second, (List) third);
            default:
                // For this branch the second and third arguments must be boxed Longs, whereas kind
                // 0 expects a HubShape and a List; the first argument is a String in both cases.
                return SettingsSubScreensKt.themeHubShape((ThemeManager) this.owner, (ProfileEntity) this.dependency, (Function0) this.extra, this.state, this.editState, (String) first, ((Long) second).longValue(), ((Long) third).longValue());
        }
    }
}
