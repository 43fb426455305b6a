package com.galvelin.app.ui.details;

import W.c0_2;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.data.model.stremio.Stream;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Stream-selection callback. The argument is cast to Stream: any other type throws
 * ClassCastException, and null passes the cast.
 */
public final class DetailsStreamSelectLambda implements Function1 {
    public final DetailsViewModel viewModel;
    public final u3.b_2 callback;
    public final MetaItem item;
    public final List streams;
    public final List filteredStreams;
    public final c0_2 state1;
    public final String query;
    public final c0_2 state2;
    public final String selectedId;
    public final c0_2 state3;

    /**
     * Parameter names do not describe what they hold. Values are stored by position and reach
     * onStreamSelected in the same order, with the chosen stream added last.
     */
    public DetailsStreamSelectLambda(DetailsViewModel onAutoPlayDecision, u3.b_2 hasCachedSources, MetaItem filteredStreams, List filterState, List isCapabilitySupported, c0_2 muxId, String q11, c0_2 expressionEditorState, String state1, c0_2 q2) {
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
        Stream it = (Stream) obj;
        DetailsViewModel viewModel = this.viewModel;
        c0_2 isCapabilitySupported = this.state2;
        String selectedId = this.selectedId;
        return DetailsScreenKt.onStreamSelected(viewModel, this.callback, item, streams, filteredStreams, state1, query, isCapabilitySupported, selectedId, state3, it);
    }
}
