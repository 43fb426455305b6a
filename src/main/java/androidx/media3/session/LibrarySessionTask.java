/*
 * Stores four untyped references and reads them differently in each interface method, so one class
 * serves five roles. These are: a remote custom command send with progress, a legacy command
 * dispatch, a legacy session token resolver, a consumer of loaded subscription children, and an
 * async subscribe handler. The field names match only the typed constructor used by apply. In
 * every other role the same four slots hold different types, so check the casts in each method
 * rather than trusting the names.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import futures.CompleterResolver;
import futures.ResultCompleter;

import java.util.List;

public final class LibrarySessionTask implements Consumer, MediaControllerImplBase.RemoteSessionTask, MediaSessionLegacyStub.SessionTask, AsyncFunction, CompleterResolver {
    public final Object mediaId;
    public final Object owner;
    public final Object params;
    public final Object session;

    /**
     * Typed constructor used for apply. Controller info goes into owner, the library session into
     * session, and the media id and params into their named fields.
     */
    public LibrarySessionTask(MediaLibraryService.MediaLibrarySession mediaLibrarySession, MediaSession.ControllerInfo controllerInfo, String str, MediaLibraryService.LibraryParams libraryParams) {
        this.owner = controllerInfo;
        this.session = mediaLibrarySession;
        this.mediaId = str;
        this.params = libraryParams;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // In this role owner is the controller, mediaId is the progress listener, session is the
        // SessionCommand and params is its Bundle.
        MediaControllerImplBase.sendCustomCommandWithProgress((MediaControllerImplBase) this.owner, (MediaController.ProgressListener) this.mediaId, (SessionCommand) this.session, (Bundle) this.params, iMediaSession, i);
    }

    public LibrarySessionTask(Object owner, Object mediaId, Object session, Object params) {
        this.owner = owner;
        this.mediaId = mediaId;
        this.session = session;
        this.params = params;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        SessionCommand sessionCommand = (SessionCommand) this.mediaId;
        // Here owner is the legacy stub, mediaId holds the SessionCommand, session holds the
        // Bundle and params holds the ResultReceiver.
        MediaSessionLegacyStub.dispatchCommand((MediaSessionLegacyStub) this.owner, sessionCommand, (Bundle) this.session, (ResultReceiver) this.params, controllerInfo);
    }

    @Override // futures.CompleterResolver
    public final Object attachCompleter(ResultCompleter completer) {
        // The completer is forwarded to SessionToken.resolveFromLegacy, along with owner as a
        // Handler, mediaId as a SessionTokenSupplier, and the legacy controller and token.
        return SessionToken.resolveFromLegacy((Handler) this.owner, (SessionTokenSupplier) this.mediaId, (MediaControllerCompat) this.session, (MediaSessionCompat.Token) this.params, completer);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Here owner is a SubscribeCallback, mediaId the parent id, session the list of children
        // and params the library params. The argument is the browser listener that is notified.
        MediaBrowserImplLegacy.SubscribeCallback.notifyChildrenLoaded((MediaBrowserImplLegacy.SubscribeCallback) this.owner, (String) this.mediaId, (List) this.session, (MediaLibraryService.LibraryParams) this.params, (MediaBrowser.Listener) obj);
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        LibraryResult result = (LibraryResult) obj;
        return MediaLibraryService.MediaLibrarySession.Callback.handleSubscribeResult((MediaSession.ControllerInfo) this.owner, (MediaLibraryService.MediaLibrarySession) this.session, (String) this.mediaId, (MediaLibraryService.LibraryParams) this.params, result);
    }
}
