/*
 * Pairs one int with a MediaControllerImplBase, so a single small class can either send a request
 * to the remote session or notify a local Player.Listener. The kind fixes the role. Kinds 0, 1, 2
 * and 5, 8 and run's default lead to IMediaSession send helpers. Kinds 3, 4, 6, 7, 9 and invoke's
 * default lead to listener notifications. Each kind is handled by only one of the two methods; a
 * kind given to the other method reaches that method's default branch instead.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class ControllerEventTask implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int kind;
    public final MediaControllerImplBase browser;
    public final int index;

    /**
     * The constructor takes index before kind, unlike the field order. The field named browser
     * holds any MediaControllerImplBase, not only a browser.
     */
    public ControllerEventTask(int index, int kind, MediaControllerImplBase browser) {
        this.kind = kind;
        this.browser = browser;
        this.index = index;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // The session binder and the caller's int i are forwarded unchanged, along with index, to
        // whichever send helper the kind selects.
        switch (this.kind) {
            case 0:
                MediaControllerImplBase.sendSeekToDefaultPosition(this.browser, this.index, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.sendRemoveMediaItem(this.browser, this.index, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.sendSetRepeatMode(this.browser, this.index, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.sendSetDeviceVolume(this.browser, this.index, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.sendIncreaseDeviceVolume(this.browser, this.index, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendDecreaseDeviceVolume(this.browser, this.index, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The same index field goes to every listener helper; what it represents depends on the
        // helper that the kind selects.
        switch (this.kind) {
            case 3:
                MediaControllerImplBase.notifyRepeatModeChanged(this.browser, this.index, (Player.Listener) obj);
                return;
            case 4:
                MediaControllerImplBase.notifyPlaybackStateChanged(this.browser, this.index, (Player.Listener) obj);
                return;
            case 6:
                MediaControllerImplBase.notifyPlaybackSuppressionReasonChanged(this.browser, this.index, (Player.Listener) obj);
                return;
            case 7:
                MediaControllerImplBase.notifyPlayWhenReadyChangeReason(this.browser, this.index, (Player.Listener) obj);
                return;
            case 9:
                MediaControllerImplBase.notifyDeviceVolumeChanged(this.browser, this.index, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.notifyPositionDiscontinuity(this.browser, this.index, (Player.Listener) obj);
                return;
        }
    }
}
