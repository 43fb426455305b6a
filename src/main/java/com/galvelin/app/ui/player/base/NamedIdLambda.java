/*
 * Holds a name, an id and an index so a row can be drawn later. Invoke forwards them, with the
 * Composer and int it receives, to the player scaffold's named-id row.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class NamedIdLambda implements Function2 {
    public final String name;
    public final long id;
    public final int index;

    public NamedIdLambda(int index, String name, long id) {
        this.name = name;
        this.id = id;
        this.index = index;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        return BasePlayerScaffoldKt.namedIdRow$lambda(name, id, index, (Composer) p0, ((Integer) p1).intValue());
    }
}
