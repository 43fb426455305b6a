/*
 * Holds one untyped value and casts it according to kind, so one class can serve five task roles
 * across session and controller code. These are: forwarding player state to controller callbacks,
 * applying connection or position updates on a controller, reporting a disconnect to a
 * MediaController.Listener, running a player task, and handling incoming session requests. The
 * methods that switch read only the kinds they know and treat anything else as their default. The
 * ControllerPlayerTask and Consumer roles ignore kind.
 */
package androidx.media3.session;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Rating;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Consumer;

public final class ControllerPlayerStateTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask, MediaSessionStub.ControllerPlayerTask, Consumer {
    public final int kind;
    public final Object value;

    public ControllerPlayerStateTask(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override // androidx.media3.session.MediaSessionStub.ControllerPlayerTask
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo) {
        // Here value must be a Consumer; it is handed, with the player wrapper and controller
        // info, to MediaSessionStub.
        MediaSessionStub.acceptPlayerWrapper((Consumer) this.value, playerWrapper, controllerInfo);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Kind 2 casts value to DeviceInfo, kind 3 to Tracks, and any other kind to VideoSize. If
        // the kind does not match the value's type, the cast throws ClassCastException.
        switch (this.kind) {
            case 2:
                MediaSessionImpl.PlayerListener.notifyDeviceInfoChanged((DeviceInfo) this.value, controllerCb, i);
                return;
            case 3:
                MediaSessionImpl.PlayerListener.notifyTracksChanged((Tracks) this.value, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.notifyVideoSizeChanged((VideoSize) this.value, controllerCb, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Kind 0 expects value to be a ConnectionState; every other kind expects a
        // SessionPositionInfo.
        switch (this.kind) {
            case 0:
                MediaControllerStub.notifyConnected((ConnectionState) this.value, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.notifyPositionInfoChanged((SessionPositionInfo) this.value, mediaControllerImplBase);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Here value must be a MediaController, and the argument is the listener that is told it
        // disconnected.
        MediaController.notifyDisconnected((MediaController) this.value, (MediaController.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.kind;
        Object obj = this.value;
        // Kind 5 expects a Rating. Kind 6 expects library params and also casts the session to
        // MediaLibrarySessionImpl. Otherwise value is a nested ControllerPlayerTask that is handed
        // on for handling.
        switch (kind) {
            case 5:
                return MediaSessionStub.handleSetRating((Rating) obj, mediaSessionImpl, controllerInfo, i);
            case 6:
                return MediaSessionStub.handleGetLibraryRoot((MediaLibraryService.LibraryParams) obj, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.handleControllerPlayerTask((MediaSessionStub.ControllerPlayerTask) obj, mediaSessionImpl, controllerInfo, i);
        }
    }
}
