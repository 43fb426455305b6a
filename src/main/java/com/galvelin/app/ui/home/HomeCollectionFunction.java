/*
 * A one-argument callback whose case is picked by switchIndex. Index 0 forwards an Integer and the
 * held list to InfiniteLoopRowKt.insertRange. Index 1 inserts the held collection into the
 * argument list at a fixed position. The remaining indexes read a count from the argument and call
 * it once per position, starting at the held index. The held object is typed Object and cast per
 * case, so its real type must match the index.
 */
package com.galvelin.app.ui.home;

import h3.p_2;

import java.util.Collection;
import java.util.List;

import y.a_2;

import z.z_2;

public final class HomeCollectionFunction implements u3.d_2 {
    public final int switchIndex;
    public final Object collection;
    public final int index;

    /**
     * This constructor always selects case 1, the list insert; i becomes the insertion position.
     */
    public HomeCollectionFunction(int i, Collection collection) { this.switchIndex = 1; this.index = i; this.collection = collection; }

    public HomeCollectionFunction(Object collection, int index, int i) { this.switchIndex = i; this.collection = collection; this.index = index; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return InfiniteLoopRowKt.insertRange(this.index, ((Integer) arg).intValue(), (List) this.collection);
            case 1: {
                List list = (List) arg;
                // List.addAll inserts before position index: [a, b] with index 1 and [x, y]
                // becomes [a, x, y, b] and returns true. An empty collection returns false, and an
                // index outside 0..size throws IndexOutOfBoundsException.
                return Boolean.valueOf(list.addAll(this.index, (Collection) this.collection));
            }
            case 2: {
                A.W_2 bulkWriter = (A.W_2) arg;
                a_2 itemSource = ((y.x_2) this.collection).a;
                i0.f_2 snapshot = i0.s_2.e();
                // snapshot may be null, and in that case observer is null as well; both go on to
                // the k call.
                u3.d_2 observer = snapshot != null ? snapshot.e() : null;
                i0.s_2.k(snapshot, i0.s_2.h(snapshot), observer);
                // -1 means the count comes from the item source
                int count = bulkWriter.a;
                int remaining = count == -1 ? itemSource.a : count;
                // Example: index 4 and a count of 3 make calls at 4, 5 and 6. A count of 0 makes
                // no call, and a count of -1 uses itemSource.a instead.
                for (int i = 0; i < remaining; i++) {
                    bulkWriter.a(this.index + i);
                }
                return p_2.a;
            }
            default: {
                A.W_2 bulkWriter = (A.W_2) arg;
                a_2 itemSource = ((z_2) this.collection).a;
                i0.f_2 snapshot = i0.s_2.e();
                u3.d_2 observer = snapshot != null ? snapshot.e() : null;
                i0.s_2.k(snapshot, i0.s_2.h(snapshot), observer);
                // This dereferences itemSource, so a null source throws NullPointerException here
                // even when count is not -1.
                itemSource.getClass();
                int count = bulkWriter.a;
                // This follows the same -1 rule as case 2, but overwrites count in place before
                // the loop.
                if (count == -1) {
                    count = itemSource.a;
                }
                for (int i = 0; i < count; i++) {
                    bulkWriter.a(this.index + i);
                }
                return p_2.a;
            }
        }
    }
}
