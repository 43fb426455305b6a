/*
 * Defers building a SessionToken from a legacy MediaSessionCompat.Token. On each get call it
 * passes the stored context, id string, token and MediaControllerCompat to
 * SessionToken.createFromLegacy and returns the result.
 */
package androidx.media3.session;

import android.content.Context;

import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import function.ValueSupplier;

public final class SessionTokenSupplier implements ValueSupplier {
    public final Context context;
    public final MediaControllerCompat controller;
    public final String sessionId;
    public final MediaSessionCompat.Token token;

    public SessionTokenSupplier(Context context, String str, MediaSessionCompat.Token token, MediaControllerCompat mediaControllerCompat) {
        this.context = context;
        this.sessionId = str;
        this.token = token;
        this.controller = mediaControllerCompat;
    }

    @Override // function.ValueSupplier
    public final Object get() {
        MediaSessionCompat.Token token = this.token;
        return SessionToken.createFromLegacy(this.context, this.sessionId, token, this.controller);
    }
}
