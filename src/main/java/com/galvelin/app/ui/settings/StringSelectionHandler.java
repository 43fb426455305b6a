/*
 * Delivers a selected String to one of two handlers, and passes the MutableState along too. With
 * kind 0, model and item are treated as a SettingsViewModel and a ProfileEntity for
 * onLanguageSelected. Otherwise they are treated as a DashboardViewModel and a HubRowEntity for
 * onHubRowStringChanged.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModel;

import com.galvelin.app.data.model.HubRowEntity;
import com.galvelin.app.data.model.ProfileEntity;


public final class StringSelectionHandler implements Function1 {

    // Selects which screen handles the selected string.
    public final int kind;
    /**
     * Declared as ViewModel and Object so both pairs fit. A kind that does not match the stored
     * types fails with ClassCastException only when invoke runs.
     */
    public final ViewModel model;
    public final Object item;
    public final MutableState state;

    public StringSelectionHandler(ViewModel model, Object item, MutableState navState, int kind) {
        this.kind = kind;
        this.model = model;
        this.item = item;
        this.state = navState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return SettingsSubScreensPlaybackSettings3Lambda6_2.onLanguageSelected((SettingsViewModel) this.model, (ProfileEntity) this.item, this.state, (String) value);
            default:
                return DashboardEditorScreenKt.onHubRowStringChanged((DashboardViewModel) this.model, (HubRowEntity) this.item, this.state, (String) value);
        }
    }
}
