package com.galvelin.app;


import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import com.galvelin.app.data.update.UpdateState;

import kotlin.jvm.functions.Function0;

/**
 * activity is typed, while subject and payload are cast per kind. Kind 0 expects a PlayerState and
 * a MutableState; every other kind expects a CoroutineScope and an UpdateState.UpdateAvailable.
 */
public final class ActivityUpdateSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object subject;
    public final MainActivity activity;
    public final Object payload;

    public ActivityUpdateSupplier(Object subject, MainActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MutableState choice = (MutableState) payload;
                    return MainContent.launchExternalPlayerFromChoice((PlayerState) subject, activity, choice);
                }
            // Any kind but 0 lands here, so an unexpected kind starts an update download path.
            default:
                {
                    UpdateState.UpdateAvailable update = (UpdateState.UpdateAvailable) payload;
                    return MainContent.startUpdateDownload((CoroutineScope) subject, activity, update);
                }
        }
    }
}
