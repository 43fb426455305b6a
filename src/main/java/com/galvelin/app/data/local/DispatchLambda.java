/*
 * Maps a one-argument invoke to one of thirty branches picked by the mode fixed at construction.
 * Modes 0 to 13 cast the argument to Y1.a_2 and return the result of the matching AddonDao_Impl
 * query or delete, and 14 forwards to ProfileScreenKt.profileScreenTransition. The remaining modes
 * pass values through, wrap or unwrap them between small holder types, run a callback, or notify
 * the observer list o_2.i while holding the lock o_2.c.
 */
package com.galvelin.app.data.local;

import com.galvelin.app.ui.profiles.ProfileScreenKt;

import h3.p_2;

import i0.o_2;

import j2.i_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.render.l_2;

import o.k_2;
import o.n_2;

import u3.d_2;

public final class DispatchLambda implements d_2 {
    public final int mode;

    public DispatchLambda(int i) {
        this.mode = i;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Every mode from 0 to 13 follows this pattern; only the AddonDao_Impl method
                // differs.
                return AddonDao_Impl.runDeleteAllAddons((Y1.a_2) obj);
            case 1:
                return AddonDao_Impl.runGetMaxHubSeriesOrder((Y1.a_2) obj);
            case 2:
                return AddonDao_Impl.runGetAllHubRows((Y1.a_2) obj);
            case 3:
                return AddonDao_Impl.runGetWatchHistory((Y1.a_2) obj);
            case 4:
                return AddonDao_Impl.runDeleteAllHubRows((Y1.a_2) obj);
            case 5:
                return AddonDao_Impl.runGetProfiles((Y1.a_2) obj);
            case 6:
                return AddonDao_Impl.runDeleteAllHubRowItems((Y1.a_2) obj);
            case 7:
                return AddonDao_Impl.runGetMaxHubMoviesOrder((Y1.a_2) obj);
            case 8:
                return AddonDao_Impl.runGetAllThemes((Y1.a_2) obj);
            case 9:
                return AddonDao_Impl.runClearWatchHistory((Y1.a_2) obj);
            case 10:
                return AddonDao_Impl.runGetAllAddons((Y1.a_2) obj);
            case 11:
                return AddonDao_Impl.runDeleteAllCatalogConfigs((Y1.a_2) obj);
            case 12:
                return AddonDao_Impl.runGetMaxHubHomeOrder((Y1.a_2) obj);
            case 13:
                return AddonDao_Impl.runGetAllCatalogConfigs((Y1.a_2) obj);
            case 14:
                return ProfileScreenKt.profileScreenTransition((l_2) obj);
            case 15: {
                Map map = (Map) obj;
                return new h0.e_2(map);
            }
            case 16:
                // Identity: the argument comes back unchanged, null included.
                return obj;
            case 17:
                // Notify every registered observer under the shared lock
                synchronized (o_2.c) {
                    // The size is read once, and each element is cast to d_2 and invoked with the
                    // same argument in list order; an exception from one observer stops the rest
                    // and releases the lock.
                    Object observers = o_2.i;
                    int size = ((Collection) observers).size();
                    for (int index = 0; index < size; index++) {
                        ((d_2) ((List) observers).get(index)).invoke(obj);
                    }
                }
                return p_2.a;
            case 18: {
                i0.l_2 snapshot = (i0.l_2) obj;
                DispatchLambda observer = o_2.a;
                return p_2.a;
            }
            case 19:
                return (i_2) obj;
            case 20: {
                k_2 node = (k_2) obj;
                return p_2.a;
            }
            case 21:
                ((u3.a_2) obj).invoke();
                return p_2.a;
            case 22: {
                // Unboxing here and in mode 23 throws NullPointerException on null and
                // ClassCastException on another type.
                float floatValue = (Float) obj;
                return new n_2(floatValue);
            }
            case 23: {
                int intValue = (Integer) obj;
                return new n_2(intValue);
            }
            case 24:
                // The float is truncated toward zero by the int cast: 2.9f gives 2 and -2.9f gives
                // -2.
                return (int) ((n_2) obj).a;
            case 25: {
                h1.f_2 value = (h1.f_2) obj;
                return new n_2(value.d);
            }
            case 26: {
                float value = ((n_2) obj).a;
                return new h1.f_2(value);
            }
            case 27: {
                // Unpack two floats from the high and low 32 bits
                h1.g_2 packed = (h1.g_2) obj;
                // The shift takes x from the high word and the mask takes y from the low word; for
                // example, packed 0x3F80000040000000 gives x 1.0f and y 2.0f.
                return new o.o_2(Float.intBitsToFloat((int) (packed.a >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & packed.a)));
            }
            case 28: {
                // Pack two floats into the high and low 32 bits
                o.o_2 vector = (o.o_2) obj;
                float x = vector.a;
                float y = vector.b;
                long high = Float.floatToRawIntBits(x);
                // The mask is needed because a negative y's bits sign-extend to a long with all
                // high bits set, which the OR would spread over x. By precedence this is (mask &
                // yBits) | (high << 32); the shift pushes high's own sign extension out of the
                // word.
                long packed = 0xffffffffL & Float.floatToRawIntBits(y) | high << 32;
                return new h1.g_2(packed);
            }
            default: {
                // Applies the same unpacking as mode 27 to a q0.e_2, so every mode above 28, or
                // below 0, expects that type.
                q0.e_2 offset = (q0.e_2) obj;
                return new o.o_2(Float.intBitsToFloat((int) (offset.a >> 32)),
                        Float.intBitsToFloat((int) (0xffffffffL & offset.a)));
            }
        }
    }
}
