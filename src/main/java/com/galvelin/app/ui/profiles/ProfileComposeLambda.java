package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Two-argument lambda taking a Composer and an Integer. The constructor used fixes kind, and the
 * Object-typed fields are cast according to that kind. (Kind 1, the restart lambda of the
 * foundation library's internal context-menu item, went with its constructor: it called library
 * internals that have no public counterpart, and nothing here builds that kind.)
 */
public final class ProfileComposeLambda implements Function2 {
    public final int kind;
    public final String name;
    // Holds a List for kind 0.
    public final Object items;
    public final boolean enabled;
    // Holds a Function1 for kind 0.
    public final Object callback;
    public final Function0 action;
    /**
     * Holds a Function0 for kind 0.
     */
    public final Function extraState;
    public final int flags;

    public ProfileComposeLambda(String name, List list, boolean enabled, Function1 callback, Function0 action,
                                Function0 extraState, int flags) {
        this.kind = 0;
        this.name = name;
        this.items = list;
        this.enabled = enabled;
        this.callback = callback;
        this.action = action;
        this.extraState = extraState;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // Unboxing throws NullPointerException if the second argument is null.
        int changed = (Integer) p1;
        // Kind 0 passes the caller's changed value through as is.
        return ProfileScreenKt.recomposeOptionSelector(name, (List) items, enabled, (Function1) callback, action,
                (Function0) extraState, flags, composer, changed);
    }
}
