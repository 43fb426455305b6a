/*
 * Runs one of many single-argument callback bodies, picked by selector, over two values captured
 * at construction (receiver and argument) plus the value passed to invoke (arg). Each branch casts
 * these three to the types its body needs, so a selector must be paired with matching receiver and
 * argument types or the cast throws ClassCastException. Most branches finish by returning
 * h3.p_2.a. Selector 10 returns a formatted string instead, and several others return whatever the
 * helper they forward to returns.
 */
package app.runtime

import A.f_2
import A.g_2
import A.n_2
import A.o0_2
import A.p0_2
import com.galvelin.app.data.local.AddonDao_Impl
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.WatchHistoryEntity
import com.galvelin.app.ui.details.DetailsViewModel
import com.galvelin.app.ui.details.detailsLifecycleEffect
import s.R0_2
import s.U0_2
import s.w1_2
import java.util.concurrent.CancellationException

// Single-argument callback over two captured values; the selector chooses the body that runs.
class DispatchLambda(
    val receiver: Any?,
    val argument: Any?,
    val selector: Int,
) : u3.d_2 {

    /**
     * Any selector above 28 falls through to the placement body in the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            // Calls b on node.r and N on waiter.b, then nulls both fields, so a second invoke
            // finds nulls and repeats neither call.
            val node = receiver as f_2
            node.r?.b()
            node.r = null
            val waiter = argument as g_2
            waiter.b?.N(h3.p_2.a)
            waiter.b = null
            h3.p_2.a
        }
        1 -> {
            val holder = receiver as p0_2
            // Hands argument to holder.f first, then returns an o0_2 built with tag 0. Selectors
            // 4, 17, 19, 20 and 21 reuse o0_2 with their own tags.
            holder.f.i(argument)
            o0_2(holder, argument, 0)
        }
        // This is one of the few branches that reads arg, expecting it to be a Map.
        2 -> p0_2(receiver as h0.g_2, arg as Map<*, *>, argument as h0.e_2)
        3 -> {
            val drawScope = arg as K0.J_2
            drawScope.b()
            val state = receiver as E.g0_2
            // Draws only when at least one of the two boolean state values is true; otherwise the
            // draw scope is just prepared and nothing is drawn.
            if (state.s.value as Boolean || state.t.value as Boolean) {
                t0.e_2.r0(drawScope, argument as r0.n_2, 0L, 0L, 0.0f, null, 126)
            }
            h3.p_2.a
        }
        4 -> o0_2(receiver as W.c0_2, argument as u.k_2, 1)
        5 -> {
            (receiver as E3.d_2).f.removeCallbacks(argument as com.google.common.util.concurrent.D_2)
            h3.p_2.a
        }
        6 -> {
            val owner = (argument as L3.b_2).e
            (receiver as L3.c_2).d(owner)
            h3.p_2.a
        }
        7 -> {
            // receiver is invoked before the close decision, whether or not the entry is closed
            // afterwards.
            val entry = arg as H.g_2
            (receiver as u3.a_2).invoke()
            val shouldClose = argument as u3.a_2?
            if (shouldClose == null || shouldClose.invoke() as Boolean) {
                entry.close()
            }
            h3.p_2.a
        }
        8 -> {
            (receiver as W.y_2).A(arg)
            (argument as l.H_2?)?.a(arg)
            h3.p_2.a
        }
        9 -> {
            val owner = receiver as W.D0_2
            var cause = argument as Throwable?
            var closeCause = arg as Throwable?
            synchronized(owner.c) {
                // With argument = IOException and arg = CancellationException, closeCause is
                // dropped, i3.x_2.h is skipped and owner.e becomes the IOException. With argument
                // null, owner.e becomes null whatever arg holds.
                if (cause != null) {
                    if (closeCause != null) {
                        if (closeCause is CancellationException) {
                            closeCause = null
                        }
                        if (closeCause != null) {
                            i3.x_2.h(cause, closeCause)
                        }
                    }
                } else {
                    cause = null
                }
                owner.e = cause
                owner.u.j(null, W.x0_2.ShutDown)
            }
            h3.p_2.a
        }
        10 -> {
            val command = arg as a1.g_2
            // Reference equality marks the receiver's own command with " > ". All others get three
            // spaces so the descriptions stay aligned.
            val prefix = if ((receiver as a1.g_2) === command) " > " else "   "
            val builder = StringBuilder().append(prefix)
            // A commit of "hello" with cursor 1 begins "CommitTextCommand(text.length=5,
            // newCursorPosition=". C0.a_2.m then receives the builder, command.b and ')'.
            val description = if (command is a1.a_2) {
                val text = StringBuilder("CommitTextCommand(text.length=")
                text.append(command.a.b.length)
                text.append(", newCursorPosition=")
                C0.a_2.m(text, command.b, ')')
            } else if (command !is a1.v_2) {
                if (command is a1.u_2) {
                    command.toString()
                } else if (command is a1.e_2) {
                    command.toString()
                } else if (command is a1.f_2) {
                    command.toString()
                } else if (command is a1.w_2) {
                    command.toString()
                } else if (command is a1.i_2) {
                    "FinishComposingTextCommand()"
                } else if (command is a1.d_2) {
                    "DeleteAllCommand()"
                } else {
                    // Falls back to the class name, or to a fixed placeholder when the class has
                    // none.
                    val name = kotlin.jvm.internal.w_2.a(command.javaClass).c()
                    "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                }
            } else {
                val text = StringBuilder("SetComposingTextCommand(text.length=")
                text.append(command.a.b.length)
                text.append(", newCursorPosition=")
                C0.a_2.m(text, command.b, ')')
            }
            builder.append(description).toString()
        }
        // Selectors 11 to 15 only unpack their three values and forward them to AddonDao_Impl
        // helpers.
        11 -> AddonDao_Impl.executeAddonStatement(receiver as AddonDao_Impl, argument as AddonEntity, arg as Y1.a_2)
        12 -> AddonDao_Impl.executeAddonCall(receiver as AddonDao_Impl, argument as String, arg as l3.c_2)
        13 -> AddonDao_Impl.executeCatalogConfigStatement(receiver as AddonDao_Impl, argument as CatalogConfigEntity, arg as Y1.a_2)
        14 -> AddonDao_Impl.executeKeyedStatement(receiver as String, argument as String, arg as Y1.a_2)
        15 -> AddonDao_Impl.executeWatchHistoryStatement(receiver as AddonDao_Impl, argument as WatchHistoryEntity, arg as Y1.a_2)
        16 -> detailsLifecycleEffect(receiver as androidx.lifecycle.w_2, argument as DetailsViewModel, arg as W.J_2)
        17 -> {
            val state = receiver as o.G_2
            val entry = argument as o.D_2
            // Records the entry in state.a and sets state.b to true before building the tag-4
            // o0_2.
            state.a.c(entry)
            state.b.value = true
            o0_2(state, entry, 4)
        }
        18 -> {
            val start = D3.C_2.UNDISPATCHED
            val job = o.j0_2(argument as o.l0_2, null)
            // Starts job on the receiver scope in UNDISPATCHED mode, then returns the result of
            // o.k0_2().
            D3.E_2.w(receiver as D3.B_2, null, start, job, 1)
            o.k0_2()
        }
        19 -> {
            val owner = receiver as o.l0_2
            val entry = argument as o.h0_2
            // Adds to owner.i and then returns the tag-7 o0_2; selector 20 does the same with
            // owner.j and tag 5.
            owner.i.add(entry)
            o0_2(owner, entry, 7)
        }
        20 -> {
            val owner = receiver as o.l0_2
            val child = argument as o.l0_2
            owner.j.add(child)
            o0_2(owner, child, 5)
        }
        21 -> o0_2(receiver as o.l0_2, argument as o.e0_2, 6)
        22 -> {
            val interaction = argument as u.l_2
            (receiver as u.k_2).b(interaction)
            h3.p_2.a
        }
        23 -> {
            val drawScope = arg as K0.J_2
            drawScope.b()
            t0.e_2.h0(drawScope, receiver as r0.h_2, argument as r0.n_2, 0.0f, null, 60)
            h3.p_2.a
        }
        24 -> {
            val drawScope = arg as K0.J_2
            drawScope.b()
            t0.e_2.h0(drawScope, (receiver as r0.D_2).f, argument as r0.n_2, 0.0f, null, 60)
            h3.p_2.a
        }
        25 -> {
            val interaction = argument as u.j_2
            (receiver as u.k_2).b(interaction)
            h3.p_2.a
        }
        26 -> {
            (receiver as n_2).a.k(argument as s.f_2)
            h3.p_2.a
        }
        27 -> {
            val delta = arg as s.v_2
            // With delta.a = 10 and delta.b true, sign is -1 and the offset lies along the axis
            // chosen by orientation.
            val sign = if (delta.b) -1.0f else 1.0f
            val orientation = (argument as U0_2).d
            val amount = delta.a
            // Axis index 1 is used for Horizontal and 2 for any other orientation; the resulting
            // vector is then combined with sign.
            val offset = q0.b_2.f(
                if (orientation == s.p0_2.Horizontal) q0.b_2.a(1, amount, 0.0f) else q0.b_2.a(2, amount, 0.0f),
                sign,
            )
            (receiver as R0_2).a(1, offset)
            h3.p_2.a
        }
        28 -> {
            val state = receiver as w1_2
            // Takes the accumulated state.e and zeroes it before calling the callback, so the
            // amount is reported once and any read made during the callback sees zero.
            val remaining = state.e
            state.e = 0.0f
            (argument as u3.d_2).invoke(remaining)
            h3.p_2.a
        }
        else -> {
            val placementScope = arg as I0.g0_2
            val node = receiver as w.h0_2
            val relative = node.t
            val placeable = argument as I0.h0_2
            // node.t chooses between I0.g0_2.m and placementScope.h. Both place at node.r and
            // node.s after conversion through k0.
            if (relative) {
                I0.g0_2.m(placementScope, placeable, placementScope.k0(node.r), placementScope.k0(node.s))
            } else {
                placementScope.h(placeable, placementScope.k0(node.r), placementScope.k0(node.s), 0.0f)
            }
            h3.p_2.a
        }
    }
}
