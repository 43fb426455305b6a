package com.galvelin.app.ui.profiles;

import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Kind 0 treats the argument as uploaded bytes, with context as a Context and extra as a
 * Function0. Any other kind treats it as a LazyListScope receiver, with context and extra as lists.
 */
public final class ProfileBytesOrListCallback implements Function1 {
    public final int kind;
    public final Object context;
    public final Function1 callback;
    public final Object extra;

    public ProfileBytesOrListCallback(Object context, Function1 callback, Object extra, int kind) {
        this.kind = kind;
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p) {
        // Fields are reinterpreted per kind, so a mismatched kind fails only at invoke time, not
        // at construction.
        switch (kind) {
            case 0: {
                byte[] bytes = (byte[]) p;
                return AvatarUploadDialogKt.handleUploadedBytes((Context) context, callback, (Function0) extra, bytes);
            }
            default: {
                LazyListScope receiver = (LazyListScope) p;
                return ProfileScreenKt.addListItems((List) context, callback, (List) extra, receiver);
            }
        }
    }
}
