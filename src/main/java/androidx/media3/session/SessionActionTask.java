/*
 * Pairs an owner with a value and chooses behaviour by kind, so one class covers seven callback
 * roles shared by controller and session code. These are: sending requests over IMediaSession,
 * applying player info on a controller, swapping players for a controller callback, dispatching
 * legacy commands, notifying listeners or applying changes to a player wrapper, handling session
 * requests, and firing Player.Listener events. Kind numbers are shared across all roles. Each
 * switching method handles only its own kinds and sends any other kind to its default branch,
 * while two roles ignore kind and read owner and value as fixed types.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.session.legacy.MediaDescriptionCompat;

public final class SessionActionTask implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask, MediaSessionStub.SessionTask {
    public final int kind;
    public final Object owner;
    public final Object value;

    /**
     * General constructor. Owner and value are stored untyped, and the casts in each role method
     * decide what they must hold for a given kind.
     */
    public SessionActionTask(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    /**
     * The rating constructor fixes kind 19. It stores the media id in value and the rating in
     * owner, the reverse of what the field names suggest; the kind 19 session-task branch reads
     * them back in that same order.
     */
    public SessionActionTask(String mediaId, Rating rating) {
        this.kind = 19;
        this.value = mediaId;
        this.owner = rating;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Kinds 2 to 5 send track selection parameters, a rating, playback parameters or a video
        // surface; any other kind sends playlist metadata. In every case owner is the controller
        // and the binder and int are passed through.
        switch (this.kind) {
            case 2:
                MediaControllerImplBase.sendSetTrackSelectionParameters((MediaControllerImplBase) this.owner, (TrackSelectionParameters) this.value, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.sendSetRating((MediaControllerImplBase) this.owner, (Rating) this.value, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.sendSetPlaybackParameters((MediaControllerImplBase) this.owner, (PlaybackParameters) this.value, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.sendSetVideoSurface((MediaControllerImplBase) this.owner, (Surface) this.value, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendSetPlaylistMetadata((MediaControllerImplBase) this.owner, (MediaMetadata) this.value, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        // Ignores kind: owner must be a PlayerInfo and value its BundlingExclusions.
        MediaControllerStub.notifyPlayerInfoChanged((PlayerInfo) this.owner, (PlayerInfo.BundlingExclusions) this.value, mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Ignores kind and passes owner, then value, both PlayerWrappers, to notifyPlayerChanged
        // in that order.
        MediaSessionImpl.notifyPlayerChanged((PlayerWrapper) this.owner, (PlayerWrapper) this.value, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        int i = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        // Kind 14 dispatches a rating and kind 15 adds a queue item built from a
        // MediaDescriptionCompat; any other kind treats value as a CommandButton to dispatch.
        switch (i) {
            case 14:
                MediaSessionLegacyStub.dispatchSetRating((MediaSessionLegacyStub) owner, (Rating) value, controllerInfo);
                return;
            case 15:
                MediaSessionLegacyStub.dispatchAddQueueItem((MediaSessionLegacyStub) owner, (MediaDescriptionCompat) value, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.dispatchCommandButton((MediaSessionLegacyStub) owner, (CommandButton) value, controllerInfo);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        // The argument is a MediaBrowser.Listener for kind 0 and a MediaController.Listener for
        // kinds 1, 8, 9 and 11. For kinds 17, 18 and the default it is a PlayerWrapper, and the
        // default applies a video surface.
        switch (i) {
            case 0: {
                MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
                String str = (String) value;
                // For kind 0 the owner is a MediaBrowserImplLegacy$2 and value the query string
                // that failed.
                MediaBrowserImplLegacy$2.notifySearchFailed((MediaBrowserImplLegacy$2) owner, str, listener);
                return;
            }
            case 1: {
                MediaController.Listener listener = (MediaController.Listener) obj;
                MediaControllerImplBase.notifyAvailableSessionCommandsChanged((MediaControllerImplBase) owner, (SessionCommands) value, listener);
                return;
            }
            case 8: {
                MediaController.Listener listener = (MediaController.Listener) obj;
                MediaControllerImplBase.notifySessionActivityChanged((MediaControllerImplBase) owner, (PendingIntent) value, listener);
                return;
            }
            case 9: {
                MediaController.Listener listener = (MediaController.Listener) obj;
                // Kind 9 hands the SessionError held in value to the controller's error notifier
                // for this one listener.
                MediaControllerImplBase.notifyError((MediaControllerImplBase) owner, (SessionError) value, listener);
                return;
            }
            case 11: {
                MediaController.Listener listener = (MediaController.Listener) obj;
                MediaControllerImplLegacy.notifyLegacyPlayerInfoChanged((MediaControllerImplLegacy) owner, (MediaControllerImplLegacy.LegacyPlayerInfo) value, listener);
                return;
            }
            case 17: {
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                MediaSessionStub.applyTrackSelectionParameters((MediaSessionStub) owner, (TrackSelectionParameters) value, playerWrapper);
                return;
            }
            case 18: {
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                // Kind 18 passes the ControllerInfo held in value, with the stub in owner, so the
                // request is handled against the given player wrapper.
                MediaSessionStub.handleControllerRequest((MediaSessionStub) owner, (MediaSession.ControllerInfo) value, playerWrapper);
                return;
            }
            default: {
                PlayerWrapper playerWrapper = (PlayerWrapper) obj;
                MediaSessionStub.applyVideoSurface((MediaSessionStub) owner, (Surface) value, playerWrapper);
                return;
            }
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        int kind = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        // Kind 19 comes only from the rating constructor. Kind 20 and the default both wrap
        // another SessionTask in owner with a player task in value: kind 20 handles items with a
        // start position, and the default a plain item list.
        switch (kind) {
            case 19:
                return MediaSessionStub.handleSetRatingForMediaId((String) value, (Rating) owner, mediaSessionImpl, controllerInfo, i);
            case 20:
                return MediaSessionStub.handleMediaItemsWithStartPositionRequest((MediaSessionStub.SessionTask) owner, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) value, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.handleMediaItemsRequest((MediaSessionStub.SessionTask) owner, (MediaSessionStub.MediaItemPlayerTask) value, mediaSessionImpl, controllerInfo, i);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        Object value = this.value;
        Object owner = this.owner;
        Player.Listener listener = (Player.Listener) obj;
        // Kind 7 reports a media item transition with owner as the MediaItem. Any other kind
        // reports a timeline change for a legacy ControllerInfo. In both cases value is an
        // Integer.
        switch (i) {
            case 7:
                MediaControllerImplBase.notifyMediaItemTransition((MediaItem) owner, (Integer) value, listener);
                return;
            default:
                MediaControllerImplLegacy.notifyTimelineChanged((MediaControllerImplLegacy.ControllerInfo) owner, (Integer) value, listener);
                return;
        }
    }
}
