/*
 * A two-argument callback that holds one captured object. Depending on the index, it forwards the
 * captured object plus both arguments to an item-focus forwarder, a file-upload handler or a
 * hub-row item lookup.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.HubGroupRow;
import com.galvelin.app.domain.HubItem;

public final class HomeDispatchBiFunction implements Function2 {
    public final int switchIndex;
    public final Object captured;

    public HomeDispatchBiFunction(int index, Object captured) { this.switchIndex = index; this.captured = captured; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.forwardItemFocus((Function1) this.captured, (MetaItem) arg1, (String) arg2);
            case 1: return HubBulkUploadDialogKt.uploadFile((Function2) this.captured, (String) arg1, (byte[]) arg2);
            // arg1 is unboxed from Integer, so a null first argument throws NullPointerException
            // before hubItemAt runs.
            default: return HubRowKt.hubItemAt((HubGroupRow) this.captured, ((Integer) arg1).intValue(), (HubItem) arg2);
        }
    }
}
