/*
 * Carries a media id, an int and library params for library change notifications in both
 * directions. On the session side it always sends a children-changed notification through
 * MediaLibrarySessionImpl, whatever the kind. On the controller side, kind 0 reports changed
 * children and any other kind a changed search result.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class LibraryControllerTask implements MediaControllerStub.ControllerTask, MediaSessionImpl.RemoteControllerTask {
    public final int kind;
    public final int index;
    public final String id;
    public final MediaLibraryService.LibraryParams params;

    /**
     * Arguments arrive as index, id, kind, params, which differs from the field order.
     */
    public LibraryControllerTask(int index, String id, int kind, MediaLibraryService.LibraryParams params) {
        this.kind = kind;
        this.index = index;
        this.id = id;
        this.params = params;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        String str = this.id;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        MediaLibrarySessionImpl.sendChildrenChanged(str, this.index, libraryParams, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        int i = this.kind;
        int index = this.index;
        String str = this.id;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        // The controller-side run casts to MediaBrowserImplBase, so it must be given a browser; a
        // plain controller throws ClassCastException here.
        MediaBrowserImplBase mediaBrowserImplBase = (MediaBrowserImplBase) mediaControllerImplBase;
        switch (i) {
            case 0:
                MediaControllerStub.notifyChildrenChanged(str, index, libraryParams, mediaBrowserImplBase);
                return;
            default:
                MediaControllerStub.notifySearchResultChanged(str, index, libraryParams, mediaBrowserImplBase);
                return;
        }
    }
}
