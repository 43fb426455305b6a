package com.galvelin.app;

import androidx.compose.runtime.MutableState;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.MainViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Binds a MainViewModel and two state holders; invoking it with a ProfileEntity passes them to
 * ProfileSelectionContent.selectProfile.
 */
public final class ProfileEntityLambda implements Function1 {
    public final MutableState profilesFlow;
    public final MutableState sessionFlow;
    public final MainViewModel viewModel;

    public ProfileEntityLambda(MutableState navState, MutableState navState2, MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        this.profilesFlow = navState;
        this.sessionFlow = navState2;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileEntity profile = (ProfileEntity) obj;
        MainViewModel viewModel = this.viewModel;
        // Locals are crossed with the fields: sessionFlow holds profilesFlow (navState) and
        // homeViewModel holds sessionFlow (navState2), so selectProfile gets the holders in
        // constructor order.
        MutableState sessionFlow = this.profilesFlow;
        MutableState homeViewModel = this.sessionFlow;
        return ProfileSelectionContent.selectProfile(viewModel, sessionFlow, homeViewModel, profile);
    }
}
