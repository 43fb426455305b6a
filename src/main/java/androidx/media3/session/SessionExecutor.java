/*
 * Adapts four kinds of owner to Executor. Each submitted Runnable is handed to the owner's posting
 * helper chosen by kind, so this object can be passed wherever an Executor is required.
 */
package androidx.media3.session;

import java.util.concurrent.Executor;

public final class SessionExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SessionExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 hands the runnable to a MediaControllerHolder's handler helper. Kind 1 and the
        // default post it to the application thread of a library session or a plain session. Kind
        // 2 posts it through the notification manager's main-thread helper.
        switch (i) {
            case 0:
                MediaControllerHolder.executeOnHandler((MediaControllerHolder) obj, runnable);
                return;
            case 1:
                MediaLibrarySessionImpl.postOnApplicationThread((MediaLibrarySessionImpl) obj, runnable);
                return;
            case 2:
                MediaNotificationManager.postOnMainThread((MediaNotificationManager) obj, runnable);
                return;
            default:
                MediaSessionImpl.postOnApplicationThread((MediaSessionImpl) obj, runnable);
                return;
        }
    }
}
