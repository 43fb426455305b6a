/*
 * Defers a release as a Runnable. Kind 0 releases a SequencedFutureManager, kind 1 a
 * MediaController, and any other kind releases a MediaSessionService through its static helper.
 * The target must have the type that its kind expects.
 */
package androidx.media3.session;

public final class ReleaseTask implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((SequencedFutureManager) obj).release();
                return;
            case 1:
                ((MediaController) obj).release();
                return;
            default:
                MediaSessionService.releaseService((MediaSessionService) obj);
                return;
        }
    }
}
