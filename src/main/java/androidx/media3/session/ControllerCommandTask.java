/*
 * Applies a changed button list to a MediaControllerImplBase as a controller task. It passes the
 * stored int value and ItemList callback unchanged to MediaControllerStub.
 */
package androidx.media3.session;

import collection.ItemList;

public final class ControllerCommandTask implements MediaControllerStub.ControllerTask {
    public final int kind;
    public final ItemList callback;
    public final int value;

    /**
     * Arguments arrive as value first, then kind; swapping them selects a different notification
     * without any error.
     */
    public ControllerCommandTask(int value, int kind, ItemList callback) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        int i = this.kind;
        int value = this.value;
        ItemList callback = this.callback;
        // Kind 0 reports a custom layout change; every other kind reports changed button
        // preferences.
        switch (i) {
            case 0:
                MediaControllerStub.notifyCustomLayoutChanged(value, callback, mediaControllerImplBase);
                return;
            default:
                MediaControllerStub.notifyButtonPreferencesChanged(value, callback, mediaControllerImplBase);
                return;
        }
    }
}
