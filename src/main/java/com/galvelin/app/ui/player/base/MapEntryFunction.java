/*
 * A one-argument callback over Map.Entry values. It passes the captured entry set,
 * ExoPlayerBackend and key, followed by each entry, to an ExoPlayerBackend helper:
 * filterSourceEntry when kind is 0, mapSourceEntry for any other kind.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function1;


import java.util.Map;
import java.util.Set;

public final class MapEntryFunction implements Function1 {
    public final int kind;
    public final Set entries;
    public final ExoPlayerBackend backend;
    public final String key;

    public MapEntryFunction(Set entries, ExoPlayerBackend backend, String key, int kind) {
        this.kind = kind;
        this.entries = entries;
        this.backend = backend;
        this.key = key;
    }

    @Override
    public final Object invoke(Object entryObj) {
        switch (kind) {
            case 0: {
                String key = this.key;
                // The input must be a Map.Entry; it is passed last, after the three captured
                // values.
                Map.Entry entry = (Map.Entry) entryObj;
                return ExoPlayerBackend.filterSourceEntry(entries, backend, key, entry);
            }
            default: {
                String key = this.key;
                Map.Entry entry = (Map.Entry) entryObj;
                return ExoPlayerBackend.mapSourceEntry(entries, backend, key, entry);
            }
        }
    }
}
