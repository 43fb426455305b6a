package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import kotlin.jvm.functions.Function2;

/**
 * Library composables that the compiled-shape content classes of this package call with an
 * explicit composer. Kotlin cannot call a composable that way, so these forward to the real ones.
 */
public final class HomeComposeCalls {
    private HomeComposeCalls() {
    }

    public static LazyListState rememberLazyListState(int firstVisibleItemIndex, int firstVisibleItemScrollOffset, Composer composer, int changed) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer, changed, 0);
    }

    public static void LaunchedEffect(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, 0);
    }
}
