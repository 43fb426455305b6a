/*
 * Holds an owner, a command-like object and an extra, read according to kind, to serve five roles.
 * These are: sending a rating or custom command to the session, dispatching a legacy custom
 * action, forwarding legacy browser and session events to listeners, continuing request futures
 * once media items are resolved, and reporting a position discontinuity. Each switching method
 * handles a few kinds and sends every other kind to its default branch. The legacy dispatch and
 * the ListenerSet.Event roles ignore kind.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class SessionCallbackTask implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public final int kind;
    public final Object owner;
    public final Object command;
    public final Object extra;

    /**
     * Fields are untyped. Their names describe the common case, and each role method casts them to
     * the types it needs.
     */
    public SessionCallbackTask(Object owner, Object command, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.command = command;
        this.extra = extra;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Kind 2 sends a rating for the media id held in command, with extra as the Rating. Any
        // other kind sends command as a SessionCommand with extra as its Bundle.
        switch (this.kind) {
            case 2:
                Rating rating = (Rating) this.extra;
                MediaControllerImplBase.sendSetRatingForMediaId((MediaControllerImplBase) this.owner, (String) this.command, rating, iMediaSession, i);
                return;
            default:
                Bundle bundle = (Bundle) this.extra;
                MediaControllerImplBase.sendCustomCommand((MediaControllerImplBase) this.owner, (SessionCommand) this.command, bundle, iMediaSession, i);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // Ignores kind, so when used here the fields must hold a legacy stub, a SessionCommand and
        // a Bundle.
        SessionCommand sessionCommand = (SessionCommand) this.command;
        Bundle bundle = (Bundle) this.extra;
        MediaSessionLegacyStub.dispatchCustomAction((MediaSessionLegacyStub) this.owner, sessionCommand, bundle, controllerInfo);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object command = this.command;
        Object extra = this.extra;
        Object owner = this.owner;
        // Kind 0 passes a search query and its result list to a browser listener. Kind 1 passes a
        // subscription error with its Bundle. Any other kind passes a legacy session event name
        // and its extras to a controller listener.
        switch (i) {
            case 0:
                MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
                String str = (String) command;
                MediaBrowserImplLegacy$2.notifySearchResult((MediaBrowserImplLegacy$2) owner, str, (List) extra, listener);
                return;
            case 1:
                MediaBrowserImplLegacy.SubscribeCallback.notifySubscriptionError((MediaBrowserImplLegacy.SubscribeCallback) owner, (String) command, (Bundle) extra, (MediaBrowser.Listener) obj);
                return;
            default:
                MediaController.Listener controllerListener = (MediaController.Listener) obj;
                String event = (String) command;
                MediaControllerImplLegacy.ControllerCompatCallback.notifySessionEvent((MediaControllerImplLegacy.ControllerCompatCallback) owner, event, (Bundle) extra, controllerListener);
                return;
        }
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        // As an AsyncFunction this continues a future with its result. Kind 7 receives a
        // MediaItemsWithStartPosition and any other kind a plain List. Both forward the session in
        // owner, the controller info in command and the player task in extra to MediaSessionStub.
        switch (this.kind) {
            case 7:
                MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) obj;
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) this.owner;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.command;
                return MediaSessionStub.runMediaItemsWithStartPositionTask(mediaSessionImpl, controllerInfo, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.extra, mediaItemsWithStartPosition);
            default:
                List mediaItems = (List) obj;
                return MediaSessionStub.runMediaItemTask((MediaSessionImpl) this.owner, (MediaSession.ControllerInfo) this.command, (MediaSessionStub.MediaItemPlayerTask) this.extra, mediaItems);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Ignores kind. Owner and command are both legacy ControllerInfo values and extra is an
        // Integer, passed in that order with the listener.
        Player.Listener listener = (Player.Listener) obj;
        MediaControllerImplLegacy.notifyPositionDiscontinuity((MediaControllerImplLegacy.ControllerInfo) this.owner, (MediaControllerImplLegacy.ControllerInfo) this.command, (Integer) this.extra, listener);
    }
}
