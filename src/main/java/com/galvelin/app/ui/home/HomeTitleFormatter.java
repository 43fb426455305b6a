/*
 * A stateless three-argument adapter that casts its arguments to String, List and String and
 * returns what formatHomeTitle returns.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class HomeTitleFormatter implements Function3 {
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return HomeScreenKt.formatHomeTitle((String) first, (List) second, (String) third);
    }
}
