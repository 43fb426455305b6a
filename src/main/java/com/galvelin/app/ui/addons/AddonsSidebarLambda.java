package com.galvelin.app.ui.addons;

import com.galvelin.app.ui.details.GlassSidebarKt;

/**
 * The two constructors fix kind, and overload resolution picks between them by argument types. A
 * k0.r_2 target gives the glass sidebar, and an AddonsViewModel target gives the addons content.
 */
public final class AddonsSidebarLambda implements u3.f_2 {
    // Selects which composable is restarted: 0 addons content, otherwise glass sidebar
    public final int kind;
    public final int position;
    public final boolean flag;
    public final Object target;
    public final u3.a_2 action;
    public final int changed;

    public AddonsSidebarLambda(int position, boolean flag, k0.r_2 target, u3.a_2 action, int changed) {
        kind = 1;
        this.position = position;
        this.flag = flag;
        this.target = target;
        this.action = action;
        this.changed = changed;
    }

    public AddonsSidebarLambda(u3.a_2 action, boolean flag, AddonsViewModel target, int position, int changed) {
        kind = 0;
        this.action = action;
        this.flag = flag;
        this.target = target;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    int position = this.position;
                    int changed = this.changed;
                    // position goes in after the view model here. In the sidebar call it is the
                    // first argument.
                    return AddonsScreenKt.addonsContentRestart(this.action, flag, (AddonsViewModel) target, position, changed, composer, intValue);
                }
            default:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    u3.a_2 action = this.action;
                    int changed = this.changed;
                    // Every kind other than 0 comes here, and target must then be a k0.r_2.
                    return GlassSidebarKt.glassSidebarRestart(this.position, flag, (k0.r_2) target, action, changed, composer, intValue);
                }
        }
    }
}
