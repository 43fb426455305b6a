/*
 * Carries a custom command with its argument and extra Bundles in either direction. It is sent
 * from the session to a controller callback, or handled on a MediaControllerImplBase.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

public final class SessionCommandTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int kind;
    public final Bundle args;
    public final SessionCommand command;
    public final Bundle extras;

    /**
     * Kind selects no branch here; both run methods forward it as the first argument to their
     * helper, and the session side also passes the caller's int.
     */
    public SessionCommandTask(int kind, SessionCommand command, Bundle args, Bundle extras) {
        this.kind = kind;
        this.command = command;
        this.args = args;
        this.extras = extras;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.sendCustomCommandToController(this.kind, this.command, this.args, this.extras, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.handleCustomCommand(this.kind, this.command, this.args, this.extras, mediaControllerImplBase);
    }
}
