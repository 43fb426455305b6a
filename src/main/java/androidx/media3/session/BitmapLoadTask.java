/*
 * Runs one bitmap job as a Callable, so it can be submitted to an executor. The kind set at
 * construction decides the path: kind 0 loads the source as a Uri through SimpleBitmapLoader, and
 * any other kind decodes it as a byte array.
 */
package androidx.media3.session;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class BitmapLoadTask implements Callable {
    public final int kind;
    public final Object source;

    public BitmapLoadTask(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                return SimpleBitmapLoader.loadFromUri((Uri) this.source);
            default:
                return SimpleBitmapLoader.decodeFromBytes((byte[]) this.source);
        }
    }
}
