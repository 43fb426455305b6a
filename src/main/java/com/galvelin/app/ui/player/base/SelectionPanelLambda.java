/*
 * One-argument callback used in two ways, with first and second typed Object so that each
 * constructor can store different things. Kinds 0 and 1 keep a CoroutineScope and a MutableState.
 * They pass the incoming String, together with the stored text and mapper, to the key handler or
 * the text handler. Kind 2 keeps a List and a FocusRequester, and fills the LazyListScope it
 * receives through the side panel's item builder.
 */
package com.galvelin.app.ui.player.base;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;



import java.util.List;

public final class SelectionPanelLambda implements Function1 {
    public final String text;
    public final Object first;
    public final Object second;
    public final Function1 mapper;
    public final int kind;

    /**
     * Callers must pass kind 0 or 1 here. Any other value reaches the default branch, which casts
     * first to List and fails, because first holds a CoroutineScope.
     */
    public SelectionPanelLambda(String text, CoroutineScope first, MutableState second, Function1 mapper, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.second = second;
        this.mapper = mapper;
    }

    /**
     * This constructor always sets kind 2, so the List and FocusRequester it stores match the
     * casts in the default branch.
     */
    public SelectionPanelLambda(List first, String text, FocusRequester second, Function1 mapper) {
        this.kind = 2;
        this.first = first;
        this.text = text;
        this.second = second;
        this.mapper = mapper;
    }

    @Override public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                String value = (String) p0;
                return BasePlayerScaffoldKt.selectionKeyHandler(text, (CoroutineScope) first, (MutableState) second, mapper, value);
            }
            case 1: {
                String value = (String) p0;
                return BasePlayerScaffoldKt.selectionTextHandler(text, (CoroutineScope) first, (MutableState) second, mapper, value);
            }
            default: {
                LazyListScope scope = (LazyListScope) p0;
                return SelectionSidePanel5.populateItems((List) first, text, (FocusRequester) second, mapper, scope);
            }
        }
    }
}
