/*
 * Single-argument callback for picking a Stream. It casts the argument to Stream and calls
 * DetailsScreenKt.onStreamSelected with the ten captured values, followed by that stream.
 */
package com.galvelin.app.ui.details;

import kotlin.jvm.functions.Function10;
import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.data.model.stremio.Stream;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DetailsStreamSelectLambda implements Function1 {
    public final DetailsViewModel viewModel;
    public final Function10 callback;
    public final MetaItem item;
    public final List streams;
    public final List filteredStreams;
    public final MutableState state1;
    public final String query;
    public final MutableState state2;
    public final String selectedId;
    public final MutableState state3;

    /**
     * All ten arguments are stored by position, and the parameter names do not describe what each
     * field holds, so callers must pass them in field order.
     */
    public DetailsStreamSelectLambda(DetailsViewModel onAutoPlayDecision, Function10 hasCachedSources, MetaItem filteredStreams, List filterState, List isCapabilitySupported, MutableState muxId, String q11, MutableState expressionEditorState, String state1, MutableState q2) {
        this.viewModel = onAutoPlayDecision;
        this.callback = hasCachedSources;
        this.item = filteredStreams;
        this.streams = filterState;
        this.filteredStreams = isCapabilitySupported;
        this.state1 = muxId;
        this.query = q11;
        this.state2 = expressionEditorState;
        this.selectedId = state1;
        this.state3 = q2;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Stream argument throws ClassCastException here; null passes the cast and reaches
        // onStreamSelected as null.
        Stream it = (Stream) obj;
        DetailsViewModel viewModel = this.viewModel;
        MutableState isCapabilitySupported = this.state2;
        String selectedId = this.selectedId;
        // The captured values go out in constructor order, with the chosen stream last.
        return DetailsScreenKt.onStreamSelected(viewModel, this.callback, item, streams, filteredStreams, state1, query, isCapabilitySupported, selectedId, state3, it);
    }
}
