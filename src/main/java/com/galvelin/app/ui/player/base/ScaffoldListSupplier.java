/*
 * Zero-argument callback that runs a list action for the audio track list at kind 0, or the
 * subtitle track list for any other kind. It passes the stored items, FocusRequester, coroutine
 * scope, LazyListState and index. The scope and list state are held by reference, so the action
 * works with those objects as they are when it fires.
 */
package com.galvelin.app.ui.player.base;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.lazy.LazyListState;


import java.util.List;

public final class ScaffoldListSupplier implements Function0 {
    public final List items;
    public final FocusRequester state;
    /**
     * Despite its name, this holds the CoroutineScope given as the third constructor argument.
     */
    public final CoroutineScope config;
    public final LazyListState selection;
    public final int index;
    public final int kind;

    public ScaffoldListSupplier(List items, FocusRequester state, CoroutineScope config, LazyListState selection, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.config = config;
        this.selection = selection;
        this.index = index;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioListItems$lambda(items, state, config, selection, index);
            default: return BasePlayerScaffoldKt.subtitleListItems$lambda(items, state, config, selection, index);
        }
    }
}
