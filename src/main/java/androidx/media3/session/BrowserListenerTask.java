/*
 * Delivers one browser change notification to a single MediaBrowser.Listener given to accept. The
 * browser, media id, page and library params are captured at construction and passed unchanged to
 * MediaBrowserImplBase. Kind 0 reports changed children; any other kind reports a changed search
 * result.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class BrowserListenerTask implements Consumer {
    public final int kind;
    public final MediaBrowserImplBase browser;
    public final String mediaId;
    public final int page;
    public final MediaLibraryService.LibraryParams params;

    /**
     * Parameter order differs from field order: kind comes fourth, between page and params, so
     * callers must not pass it first.
     */
    public BrowserListenerTask(MediaBrowserImplBase browser, String mediaId, int page, int kind, MediaLibraryService.LibraryParams params) {
        this.kind = kind;
        this.browser = browser;
        this.mediaId = mediaId;
        this.page = page;
        this.params = params;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        MediaBrowserImplBase mediaBrowserImplBase = this.browser;
        String str = this.mediaId;
        int page = this.page;
        MediaLibraryService.LibraryParams libraryParams = this.params;
        MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
        switch (i) {
            case 0:
                MediaBrowserImplBase.notifyChildrenChangedToListener(mediaBrowserImplBase, str, page, libraryParams, listener);
                return;
            default:
                MediaBrowserImplBase.notifySearchResultChangedToListener(mediaBrowserImplBase, str, page, libraryParams, listener);
                return;
        }
    }
}
