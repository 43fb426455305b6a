/*
 * Provides two one-argument callbacks over a MutableState and an item List, plus a third value
 * whose type depends on the branch. Each constructor fixes lambdaId, so the cast of otherValue
 * always matches the constructor that was used.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

public final class HomeSetCallback implements Function1 {
    public final int lambdaId;
    public final MutableState state;
    public final List items;
    public final Object otherValue;

    /**
     * Sets lambdaId to 1, so otherValue is a MutableState and invoke expects a Set.
     */
    public HomeSetCallback(MutableState state, MutableState otherValue, List items) {
        this.lambdaId = 1;
        this.state = state;
        this.items = items;
        this.otherValue = otherValue;
    }

    /**
     * Sets lambdaId to 0, so otherValue is a FocusRequester and invoke expects a LazyListScope.
     */
    public HomeSetCallback(List items, MutableState state, FocusRequester otherValue) {
        this.lambdaId = 0;
        this.items = items;
        this.state = state;
        this.otherValue = otherValue;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                {
                    LazyListScope listScope = (LazyListScope) value;
                    return CreateHubDialogKt.categoryItems(this.items, this.state, (FocusRequester) this.otherValue, listScope);
                }
            default:
                {
                    Set selection = (Set) value;
                    // Argument order differs by branch: items comes first for categoryItems but
                    // second here, after state.
                    return CreateHubDialogKt.onSelectionConfirmed(this.state, this.items, (MutableState) this.otherValue, selection);
                }
        }
    }
}
