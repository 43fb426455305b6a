/*
 * Single-argument callback for an episode. It casts the argument to MetaVideo and calls
 * DetailsScreenKt.onEpisodeSelected with two strings, the view model, two booleans and three
 * MutableState holders, with the video last.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.stremio.MetaVideo;

import kotlin.jvm.functions.Function1;

public final class DetailsVideoSelectLambda implements Function1 {
    public final String title;
    public final String subtitle;
    public final DetailsViewModel viewModel;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * Values are stored by position; the parameter names do not describe the stored values.
     */
    public DetailsVideoSelectLambda(String styleAttrs, String theme, DetailsViewModel onDismiss, boolean includeStyleAttr, boolean includeNamespaces, MutableState q11, MutableState q2, MutableState q3) {
        this.title = styleAttrs;
        this.subtitle = theme;
        this.viewModel = onDismiss;
        this.isEnabled = includeStyleAttr;
        this.isVisible = includeNamespaces;
        this.state1 = q11;
        this.state2 = q2;
        this.state3 = q3;
    }

    @Override
    public final Object invoke(Object obj) {
        MetaVideo it = (MetaVideo) obj;
        DetailsViewModel viewModel = this.viewModel;
        MutableState isEnabled = this.state1;
        MutableState isVisible = this.state2;
        MutableState navState = this.state3;
        // The locals named isEnabled, isVisible and navState hold state1 to state3, not the
        // boolean fields, and the two booleans come before them.
        return DetailsScreenKt.onEpisodeSelected(this.title, this.subtitle, viewModel, this.isEnabled, this.isVisible, isEnabled, isVisible, navState, it);
    }
}
