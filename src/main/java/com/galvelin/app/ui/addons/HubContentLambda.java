/*
 * Holds the arguments of one of four composables and invokes it again as a Function2 given a
 * Composer and an int of flags. Kind chooses the addons input field (0), the hub bulk upload
 * dialog (1), a hub card (2), or the search field (3 and any other value). The fields are typed
 * loosely so that each kind can reuse them for different argument types, and each branch casts
 * them back. Three constructors fill them: one fixed to 0, one fixed to 3, and one that takes kind
 * and is documented for 1 and 2.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

import com.galvelin.app.domain.HubItem;
import com.galvelin.app.domain.HubShape;
import com.galvelin.app.ui.home.HubBulkUploadDialogKt;
import com.galvelin.app.ui.home.HubCardKt;
import com.galvelin.app.ui.search.SearchScreenKt;

import java.util.List;

public final class HubContentLambda implements Function2 {
    // Selects which composable is restarted: 0 addons input, 1 bulk upload dialog, 2 hub card, otherwise search field
    public final int kind;
    /**
     * A String for kinds 0 and 3, a List for 1 and a HubItem for 2.
     */
    public final Object item;
    /**
     * A HubShape for kinds 1 and 2, but a String for kinds 0 and 3, which pass it as the third
     * argument.
     */
    public final Object shape;
    public final Function0 action;
    /**
     * A Modifier for kinds 0, 2 and 3, and a Function2 for kind 1.
     */
    public final Object extra;
    /**
     * A Function1 for kinds 0 and 1, a Function0 for 2 and an ImageVector for 3, so it is declared
     * as Object.
     */
    public final Object callback;
    public final int changeFlags;
    public final int defaultFlags;

    /**
     * Use this for kinds 1 and 2. For 1, item must be a List, extra a Function2 and callback a
     * Function1. For 2, item must be a HubItem, extra a Modifier and callback a Function0, whatever the
     * declared parameter type.
     */
    public HubContentLambda(Object item, HubShape shape, Function0 action, Object extra, Function callback, int changeFlags, int defaultFlags, int kind) {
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
     * For kind 0, a String is stored in the shape field, which is why that field is Object rather
     * than HubShape.
     */
    public HubContentLambda(String item, Function1 callback, String shape, Modifier extra, Function0 action, int changeFlags, int defaultFlags) {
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
     * Differs from the kind 0 constructor only by the ImageVector in the second slot and by action
     * coming before extra, which is enough for overload resolution to tell the two apart.
     */
    public HubContentLambda(String item, ImageVector callback, String shape, Function0 action, Modifier extra, int changeFlags, int defaultFlags) {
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
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return AddonsScreenKt.inputFieldRestart((String) item, (Function1) callback, (String) shape, (Modifier) extra, action, changeFlags, defaultFlags, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    // Casts shape to HubShape, which holds here because the general constructor
                    // declares that parameter as HubShape.
                    return HubBulkUploadDialogKt.hubBulkUploadDialogRestart((List) item, (HubShape) shape, action, (Function2) extra, (Function1) callback, changeFlags, defaultFlags, composer,
                            intValue);
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return HubCardKt.hubCardRestart((HubItem) item, (HubShape) shape, action, (Modifier) extra, (Function0) callback, changeFlags, defaultFlags, composer, intValue);
                }
            // Any kind other than 0, 1 and 2 ends here, so a general constructor given 3 or more
            // must store the String and ImageVector field types that the search field expects.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changeFlags = this.changeFlags;
                    int defaultFlags = this.defaultFlags;
                    return SearchScreenKt.searchFieldRestart((String) item, (ImageVector) callback, (String) shape, action, (Modifier) extra, changeFlags, defaultFlags, composer, intValue);
                }
        }
    }
}
