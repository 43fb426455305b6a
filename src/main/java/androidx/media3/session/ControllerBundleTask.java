/*
 * Wraps a Bundle so it can be sent as extras from the session to a controller callback, or applied
 * as changed extras on the controller side.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class ControllerBundleTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int kind;
    public final Bundle bundle;

    public ControllerBundleTask(int i, Bundle bundle) {
        this.kind = i;
        this.bundle = bundle;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        int kind = this.kind;
        Bundle bundle = this.bundle;
        // Kind 1 sends session extras and kind 2 sends controller extras. Kind 0 and any other
        // value fall through to the plain extras-bundle sender, together with the caller's int.
        switch (kind) {
            case 1:
                MediaSessionImpl.sendSessionExtras(bundle, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.sendControllerExtras(bundle, controllerCb, i);
                return;
            default:
                MediaSessionImpl.sendExtrasBundle(bundle, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // This run ignores kind, so every instance reports its bundle as changed extras, whatever
        // kind it was built with.
        MediaControllerStub.notifyExtrasChanged(this.bundle, mediaControllerImplBase);
    }
}
