/*
 * Zero-argument callback that passes two strings, a MetaItem, the view model, two booleans and
 * three MutableState holders to DetailsScreenKt.onPlayClick and returns its result.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.stremio.MetaItem;

import kotlin.jvm.functions.Function0;

public final class DetailsSectionLambda implements Function0 {
    public final String key;
    public final String title;
    public final MetaItem item;
    public final DetailsViewModel viewModel;
    public final boolean isSelected;
    public final boolean isFocused;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * Values are stored by position; the view model arrives as the fourth argument.
     */
    public DetailsSectionLambda(String key, String title, MetaItem item, DetailsViewModel onSelect, boolean isSelected, boolean isFocused, MutableState q11, MutableState q2, MutableState q3) {
        this.key = key;
        this.title = title;
        this.item = item;
        this.viewModel = onSelect;
        this.isSelected = isSelected;
        this.isFocused = isFocused;
        this.state1 = q11;
        this.state2 = q2;
        this.state3 = q3;
    }

    @Override
    public final Object invoke() {
        MetaItem item = this.item;
        DetailsViewModel viewModel = this.viewModel;
        boolean isSelected = this.isFocused;
        MutableState state1 = this.state1;
        // The booleans go in as isSelected and then isFocused, though the locals carry other
        // names, and the three states follow in constructor order.
        return DetailsScreenKt.onPlayClick(this.key, this.title, item, viewModel, this.isSelected, isSelected, state1, state2, state3);
    }
}
