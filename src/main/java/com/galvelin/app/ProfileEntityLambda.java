package com.galvelin.app;

import W.c0_2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.MainViewModel;

import u3.d_2;

/**
 * Passes a chosen profile to selectProfile along with the captured view model and two state
 * holders.
 */
public final class ProfileEntityLambda implements d_2 {
    public final c0_2 profilesFlow;
    public final c0_2 sessionFlow;
    public final MainViewModel viewModel;

    public ProfileEntityLambda(c0_2 navState, c0_2 navState2, MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        this.profilesFlow = navState;
        this.sessionFlow = navState2;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        ProfileEntity profile = (ProfileEntity) obj;
        MainViewModel viewModel = this.viewModel;
        // The local names are swapped against the fields: profilesFlow goes in second place and
        // sessionFlow third.
        c0_2 sessionFlow = this.profilesFlow;
        c0_2 homeViewModel = this.sessionFlow;
        return MainActivity$onCreate$2$6$1$1$2.selectProfile(viewModel, sessionFlow, homeViewModel, profile);
    }
}
