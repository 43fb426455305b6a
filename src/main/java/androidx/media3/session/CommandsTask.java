/*
 * Lets one Player.Commands value travel through two task interfaces, so the same object can report
 * changed available commands to either end of a session. The run taking a ControllerCb and an int
 * goes through MediaSessionImpl. The run taking a MediaControllerImplBase goes through
 * MediaControllerStub.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;

public final class CommandsTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final Player.Commands commands;

    public CommandsTask(Player.Commands commands) {
        this.commands = commands;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        MediaSessionImpl.notifyAvailableCommandsChanged(this.commands, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.notifyAvailableCommandsChanged(this.commands, mediaControllerImplBase);
    }
}
