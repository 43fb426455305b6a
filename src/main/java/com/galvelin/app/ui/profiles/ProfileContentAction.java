/*
 * Packages a profile view model, a profile entity, an item list, a selection callback and three
 * MutableState holders into one no-argument action, so the whole set can be handed over as a
 * single Function0 and submitted together later. Calling invoke forwards every captured value
 * unchanged to ProfileScreenKt.submitProfileEdit and returns that call's result.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.ProfileEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ProfileContentAction implements Function0 {
    public final ProfileViewModel viewModel;
    public final ProfileEntity entity;
    public final List items;
    public final Function1 onSelect;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState actionState;

    /**
     * All seven values are stored as given, with no null checks, so a null argument only surfaces
     * inside submitProfileEdit.
     */
    public ProfileContentAction(ProfileViewModel viewModel, ProfileEntity entity, List items, Function1 onSelect, MutableState titleState, MutableState subtitleState, MutableState actionState) {
        this.viewModel = viewModel;
        this.entity = entity;
        this.items = items;
        this.onSelect = onSelect;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.actionState = actionState;
    }

    @Override
    public Object invoke() {
        // The three MutableState holders go in title, subtitle, action order, which must line up with
        // submitProfileEdit's parameters.
        return ProfileScreenKt.submitProfileEdit(viewModel, entity, items, onSelect, titleState, subtitleState, actionState);
    }
}
