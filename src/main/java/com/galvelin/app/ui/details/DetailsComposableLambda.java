/*
 * Bundles six composable callbacks in one Function2 class; the constructor picks a kind, and
 * invoke(Composer, Integer) switches on it to call the matching function with the captured values.
 * Kinds 0 to 4 go to recompose functions in GlassSidebarKt, TopNavigationBarKt,
 * DashboardEditorScreenKt or SettingsSubScreensKt and return their result, passing the stored
 * flags followed by the composer and the incoming int. Kind 5 calls BoxWithConstraints directly.
 * The subject, target and content fields have loose types because each kind stores different types
 * in them, so the constructor used and the casts in invoke must stay in step.
 */
package com.galvelin.app.ui.details;

import androidx.compose.ui.Alignment;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.stremio.MetaVideo;
import com.galvelin.app.data.model.stremio.Stream;
import com.galvelin.app.ui.navigation.TopNavigationBarKt;
import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.DashboardViewModel;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsComposableLambda implements Function2 {
    public final int kind;
    /**
     * Passed through unchanged as the second argument of every call for kinds 0 to 4, and as the
     * third, after Modifier and Alignment, for kind 5.
     */
    public final boolean flag;
    /**
     * Typed Object, like target, because the stored type depends on kind; invoke casts it back per
     * branch.
     */
    public final Object subject;
    public final Object target;
    public final Function content;
    /**
     * Forwarded untouched next to the incoming changed int for kinds 0 to 4; only kind 5 alters it
     * before use.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged for every kind, as the argument just before the composer, or last for
     * BoxWithConstraints.
     */
    public final int defaultFlags;

    /**
     * Always kind 2: subject is the ProfileEntity, content is the click handler and target is the
     * Modifier.
     */
    public DetailsComposableLambda(ProfileEntity obj, boolean z, Function0 noArgFunction, Modifier obj2, int i, int i2) {
        this.kind = 2;
        this.subject = obj;
        this.flag = z;
        this.content = noArgFunction;
        this.target = obj2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Used for kinds 0, 1 and 4, which the caller passes in. subject holds a Stream, MetaVideo or
     * String. target holds an Modifier, or a Function1 for kind 4.
     */
    public DetailsComposableLambda(Object obj, boolean z, Object obj2, Function0 noArgFunction, int i, int i2, int kind) {
        this.kind = kind;
        this.subject = obj;
        this.flag = z;
        this.target = obj2;
        this.content = noArgFunction;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 5: target is the Modifier, subject is the Alignment and content is the ComposableLambdaImpl.
     */
    public DetailsComposableLambda(Modifier key, Alignment obj, boolean z, ComposableLambdaImpl g_2Var, int i, int i2) {
        this.kind = 5;
        this.target = key;
        this.subject = obj;
        this.flag = z;
        this.content = g_2Var;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Always kind 3: content is the Function0, subject the ProfileEntity and target the
     * DashboardViewModel; unlike the other constructors, the function comes first.
     */
    public DetailsComposableLambda(Function0 obj, boolean z, ProfileEntity obj2, DashboardViewModel obj3, int i, int i2) {
        this.kind = 3;
        this.content = obj;
        this.flag = z;
        this.subject = obj2;
        this.target = obj3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        // Each case casts the fields back to the types its constructor stored; a mismatch throws
        // ClassCastException, and in kinds 0 to 4 a null obj2 throws NullPointerException on
        // unboxing.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    i = ((Integer) obj2).intValue();
                    int changeds = (this.changedFlags);
                    int $default = this.defaultFlags;
                    // Kinds 0 to 4 all follow this pattern and return whatever the called function
                    // returns.
                    return GlassSidebarKt.recomposeStreamItem((Stream) this.subject, this.flag, (Modifier) this.target, (Function0) this.content, changeds, $default, composer, i);
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    i = ((Integer) obj2).intValue();
                    int changeds2 = (this.changedFlags);
                    int $default2 = this.defaultFlags;
                    return GlassSidebarKt.recomposeEpisodeItem((MetaVideo) this.subject, this.flag, (Modifier) this.target, (Function0) this.content, changeds2, $default2, composer2, i);
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    i = ((Integer) obj2).intValue();
                    int changeds3 = (this.changedFlags);
                    int $default3 = this.defaultFlags;
                    return TopNavigationBarKt.recomposeProfileButton((ProfileEntity) this.subject, this.flag, (Function0) this.content, (Modifier) this.target, changeds3, $default3, composer3, i);
                }
            case 3:
                {
                    Composer composer4 = (Composer) obj;
                    i = ((Integer) obj2).intValue();
                    int changeds4 = (this.changedFlags);
                    int $default4 = this.defaultFlags;
                    return DashboardEditorScreenKt.recomposeDashboardEditor((Function0) this.content, this.flag, (ProfileEntity) this.subject, (DashboardViewModel) this.target, changeds4, $default4, composer4, i);
                }
            case 4:
                {
                    Composer composer5 = (Composer) obj;
                    i = ((Integer) obj2).intValue();
                    int changeds5 = (this.changedFlags);
                    int $default5 = this.defaultFlags;
                    // Here target is cast to Function1 and subject to String, so a kind 4 object
                    // built with a Modifier target fails at this cast.
                    return SettingsSubScreensKt.recomposeSettingInput((String) this.subject, this.flag, (Function1) this.target, (Function0) this.content, changeds5, $default5, composer5, i);
                }
            // Any kind above 4 lands here, so only kind 5's field types work in this branch.
            default:
                {
                    Composer composer6 = (Composer) obj;
                    // Kind 5 alone sets the low bit of changedFlags and runs the result through
                    // updateChangedFlags. It ignores the incoming changed int.
                    int iI = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    ComposableLambdaImpl g_2Var = (ComposableLambdaImpl) this.content;
                    int i2 = this.defaultFlags;
                    // content is cast to Function3 to match the content parameter of
                    // BoxWithConstraints; defaultFlags goes last, after the adjusted changed
                    // flags.
                    BoxWithConstraintsKt.BoxWithConstraints((Modifier) this.target, (Alignment) this.subject, this.flag, (kotlin.jvm.functions.Function3) g_2Var, composer6, iI, i2);
                    // BoxWithConstraints returns nothing; this branch always yields Unit.
                    return Unit.INSTANCE;
                }
        }
    }
}
