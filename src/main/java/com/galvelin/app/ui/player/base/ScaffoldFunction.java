package com.galvelin.app.ui.player.base;

import W.m_2;
import u3.a_2;
import u3.d_2;
import u3.f_2;
import w.u_2;

import java.util.List;

/**
 * All five kinds forward identical captured arguments plus the caller's composer and flags. Only
 * the target differs: side panel, list panel, dialog, panel, or, for kind 4 and above, overlay.
 */
public final class ScaffoldFunction implements f_2 {
    public final int kind;
    public final u_2 state;
    public final boolean enabled;
    public final String title;
    public final List items;
    public final String subtitle;
    public final a_2 action;
    public final d_2 content;
    public final int flags;

    /**
     * flags is fixed at construction, while changedFlags comes with each call. The target receives
     * both, flags first.
     */
    public ScaffoldFunction(u_2 state, boolean enabled, String title, List items, String subtitle,
            a_2 action, d_2 content, int flags, int kind) {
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
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) composerObj;
                // A null second argument throws NullPointerException here, before the target is
                // called.
                int changedFlags = (Integer) flagsObj;
                d_2 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionSidePanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 1: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                d_2 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionListPanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 2: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                d_2 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionDialog(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            case 3: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                d_2 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionPanel(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
            default: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                d_2 content = this.content;
                int flags = this.flags;
                return BasePlayerScaffoldKt.selectionOverlay(state, enabled, title, items, subtitle, action, content, flags, composer, changedFlags);
            }
        }
    }
}
