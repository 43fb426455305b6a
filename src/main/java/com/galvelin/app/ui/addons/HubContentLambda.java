package com.galvelin.app.ui.addons;

import com.galvelin.app.domain.HubItem;
import com.galvelin.app.domain.HubShape;
import com.galvelin.app.ui.home.HubBulkUploadDialogKt;
import com.galvelin.app.ui.home.HubCardKt;
import com.galvelin.app.ui.search.SearchScreenKt;

import java.util.List;

/**
 * The fields are reused with a different type for each kind, and every branch casts them. A field
 * that does not match its kind throws ClassCastException at invoke rather than at construction.
 */
public final class HubContentLambda implements u3.f_2 {
    // Selects which composable is restarted: 0 addons input, 1 bulk upload dialog, 2 hub card, otherwise search field
    public final int kind;
    public final Object item;
    public final Object shape;
    public final u3.a_2 action;
    public final Object extra;
    public final Object callback;
    public final int changeFlags;
    public final int defaultFlags;

    /**
     * Use this for kinds 1 and 2. For 1, item must be a List, extra a u3.f_2 and callback a
     * u3.d_2. For 2, item must be a HubItem, extra a k0.r_2 and callback a u3.a_2, whatever the
     * declared parameter type.
     */
    public HubContentLambda(Object item, HubShape shape, u3.a_2 action, Object extra, h3.c_2 callback, int changeFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.shape = shape;
        this.action = action;
        this.extra = extra;
        this.callback = callback;
        this.changeFlags = changeFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This always sets kind 0. shape carries the second String.
     */
    public HubContentLambda(String item, u3.d_2 callback, String shape, k0.r_2 extra, u3.a_2 action, int changeFlags, int defaultFlags) {
        kind = 0;
        this.item = item;
        this.callback = callback;
        this.shape = shape;
        this.extra = extra;
        this.action = action;
        this.changeFlags = changeFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This always sets kind 3. Here action comes before extra, unlike the kind 0 constructor.
     */
    public HubContentLambda(String item, x0.f_2 callback, String shape, u3.a_2 action, k0.r_2 extra, int changeFlags, int defaultFlags) {
        kind = 3;
        this.item = item;
        this.callback = callback;
        this.shape = shape;
        this.action = action;
        this.extra = extra;
        this.changeFlags = changeFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Kinds outside 0 to 2 reach the search field branch, which expects the kind 3 field
        // types.
        switch (kind) {
            case 0:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return AddonsScreenKt.inputFieldRestart((String) item, (u3.d_2) callback, (String) shape, (k0.r_2) extra, action, changeFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return HubBulkUploadDialogKt.hubBulkUploadDialogRestart((List) item, (HubShape) shape, action, (u3.f_2) extra, (u3.d_2) callback, changeFlags, defaultFlags, composer,
                            intValue);
                }
            case 2:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return HubCardKt.hubCardRestart((HubItem) item, (HubShape) shape, action, (k0.r_2) extra, (u3.a_2) callback, changeFlags, defaultFlags, composer, intValue);
                }
            default:
                {
                    W.m_2 composer = (W.m_2) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return SearchScreenKt.searchFieldRestart((String) item, (x0.f_2) callback, (String) shape, action, (k0.r_2) extra, changeFlags, defaultFlags, composer, intValue);
                }
        }
    }
}
