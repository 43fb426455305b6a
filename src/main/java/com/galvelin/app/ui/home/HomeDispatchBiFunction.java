package com.galvelin.app.ui.home;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.HubGroupRow;
import com.galvelin.app.domain.HubItem;

public final class HomeDispatchBiFunction implements u3.f_2 {
    public final int switchIndex;
    public final Object captured;

    public HomeDispatchBiFunction(int index, Object captured) { this.switchIndex = index; this.captured = captured; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // What captured holds depends on the index: a one-argument callback for 0, a two-argument
        // callback for 1, and a HubGroupRow otherwise.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$SimpleLayout$4$2$1$2.forwardItemFocus((u3.d_2) this.captured, (MetaItem) arg1, (String) arg2);
            case 1: return HubBulkUploadDialogKt$HubBulkUploadDialog$1$1.uploadFile((u3.f_2) this.captured, (String) arg1, (byte[]) arg2);
            // arg1 is unboxed, so a null Integer throws NullPointerException.
            default: return HubRowKt$HubRow$3$1.hubItemAt((HubGroupRow) this.captured, ((Integer) arg1).intValue(), (HubItem) arg2);
        }
    }
}
