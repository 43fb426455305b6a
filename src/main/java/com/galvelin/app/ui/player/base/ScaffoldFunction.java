/*
 * A composable body that renders one of five selection layouts from BasePlayerScaffoldKt, chosen
 * by kind: side panel, list panel, dialog, panel or overlay. Every branch passes the same eight
 * captured values followed by the Composer and changed flags from invoke, so the branches differ
 * only in the callee. The BoxScope is captured at construction and passed first, rather than
 * arriving through invoke.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import java.util.List;

public final class ScaffoldFunction implements Function2 {
    public final int kind;
    /**
     * Named state but holds a BoxScope; every layout receives it unchanged as its first argument.
     */
    public final BoxScope state;
    public final boolean enabled;
    public final String title;
    public final List items;
    public final String subtitle;
    public final Function0 action;
    public final Function1 content;
    /**
     * A fixed value captured at construction and passed just before the Composer. It is separate
     * from the changed flags that arrive as invoke's second argument on each call.
     */
    public final int flags;

    public ScaffoldFunction(BoxScope state, boolean enabled, String title, List items, String subtitle,
            Function0 action, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Kinds 0 to 3 map one-to-one to a layout; any other kind, for example 4 or 9, gets
        // selectionOverlay.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // The second argument is unboxed from Integer, so null throws NullPointerException
                // and any other type ClassCastException before any layout is called.
                int changedFlags = (Integer) flagsObj;
                Function1 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionSidePanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                Function1 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionListPanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                Function1 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionDialog(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                Function1 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionPanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                Function1 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionOverlay(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
        }
    }
}
