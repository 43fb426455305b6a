/*
 * Adapts one ProfileViewModel into a no-argument action, with kind choosing which of five static
 * helpers on ProfileScreenKt$ProfileScreen$1$2 receives it.
 */
package com.galvelin.app.ui.profiles;

import kotlin.jvm.functions.Function0;

public final class ProfileViewModelAction implements Function0 {
    public final int kind;
    public final ProfileViewModel model;

    public ProfileViewModelAction(ProfileViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 3 each pick one helper; 4 and every value outside 0..3 fall through to
        // triggerViewModel.
        switch (kind) {
            case 0:
                return ProfileScreenKt$ProfileScreen$1$2.invokeViewModel(model);
            case 1:
                return ProfileScreenKt$ProfileScreen$1$2.notifyViewModel(model);
            case 2:
                return ProfileScreenKt$ProfileScreen$1$2.signalViewModel(model);
            case 3:
                return ProfileScreenKt$ProfileScreen$1$2.pingViewModel(model);
            default:
                return ProfileScreenKt$ProfileScreen$1$2.triggerViewModel(model);
        }
    }
}
