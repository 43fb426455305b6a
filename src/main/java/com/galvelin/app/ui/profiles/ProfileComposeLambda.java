package com.galvelin.app.ui.profiles;

import W.m_2;
import W.s_2;

import k0.r_2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import r.c_2;
import r.g_2;

import java.util.List;

/**
 * Two-argument lambda taking an m_2 and an Integer. The constructor used fixes kind, and the
 * Object-typed fields are cast according to that kind.
 */
public final class ProfileComposeLambda implements Function2 {
    public final int kind;
    public final String name;
    // Holds a List for kind 0 and an r.c_2 for kind 1.
    public final Object items;
    public final boolean enabled;
    // Holds a Function1 for kind 0 and a k0.r_2 for kind 1.
    public final Object callback;
    public final Function0 action;
    /**
     * Holds a Function0 for kind 0 and a u3.g_2 for kind 1.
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

    public ProfileComposeLambda(String name, boolean enabled, c_2 items, r_2 value,
                                u3.g_2 content, Function0 action, int flags) {
        this.kind = 1;
        this.name = name;
        this.enabled = enabled;
        this.items = items;
        this.callback = value;
        this.extraState = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        m_2 composer = (m_2) p0;
        // Unboxing throws NullPointerException if the second argument is null.
        int changed = (Integer) p1;
        switch (kind) {
            case 0:
                // Kind 0 passes the caller's changed value through as is.
                return ProfileScreenKt.recomposeOptionSelector(name, (List) items, enabled, (Function1) callback, action,
                        (Function0) extraState, flags, composer, changed);
            default:
                // Kind 1 discards the incoming value and derives it from flags with the low bit
                // set. For example, flags 4 becomes 5 before s_2.I.
                changed = s_2.I(flags | 1);
                g_2.c(name, enabled, (c_2) items, (r_2) callback, (u3.g_2) extraState, action, composer, changed);
                // g_2.c's result is dropped, so this branch always yields Unit.
                return Unit.INSTANCE;
        }
    }
}
