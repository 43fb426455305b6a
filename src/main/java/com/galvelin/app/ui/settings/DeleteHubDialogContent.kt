package com.galvelin.app.ui.settings

import T.C0_2
import T.Q0_2
import W.c0_2
import com.galvelin.app.ui.addons.VoidButton
import k0.o_2
import kotlinx.coroutines.CoroutineScope
import w.b_2
import w.r0_2
import w.u0_2
import w.w0_2

internal class DeleteHubDialogContent(private val hubItem: EditorListItem.HubRowItem, private val showDeleteHubConfirm: c0_2, private val confirmFocusRequester: p0.w_2, private val editorItems: List<EditorListItem>, private val viewModel: DashboardViewModel, private val scope: CoroutineScope, private val pendingFocusKey: c0_2, private val focusTabAfterRemoval: c0_2, private val dialogState: c0_2, private val snackbarHostState: C0_2     ) : (w.A_2, W.m_2, Int) -> Unit {
    override fun invoke(voidDialog: w.A_2, composer: W.m_2, changed: Int) {
        // When the changed bits (0x11) equal 16 and the composer can skip, the previous output is
        // reused and the body is not run.
        if ((changed and 0x11) == 16) {
            val skipComposer = composer as W.r_2
            if (skipComposer.F()) {
                skipComposer.W()
                return
            }
        }
        Q0_2.b("Are you sure you want to delete \"" + this.hubItem.hub.title + "\"?", null, r0.r_2.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066)
        val modifier = o_2.a
        b_2.g(composer, w0_2.h(modifier, 24f))
        val arrangement = w.l_2.h(16f)
        // Row of the two dialog buttons
        val measurePolicy = r0_2.a(arrangement, k0.c_2.m, composer, 6)
        val composerImpl = composer as W.r_2
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materializedModifier = k0.a_2.d(composer, modifier)
        val factory = K0.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, measurePolicy, K0.g_2.f)
        W.s_2.F(composer, localMap, K0.g_2.e)
        W.s_2.w(composer, compositeKeyHash, K0.g_2.g)
        W.s_2.B(composer, K0.g_2.h)
        W.s_2.F(composer, materializedModifier, K0.g_2.d)
        val rowScope = u0_2.a
        composerImpl.c0(-1133528772)
        // The cancel lambda is remembered and rebuilt only when showDeleteHubConfirm changes or
        // nothing is stored yet.
        val cancelChanged = composerImpl.f(this.showDeleteHubConfirm)
        var onCancel = composerImpl.Q()
        val empty = W.l_2.a
        if (cancelChanged || onCancel === empty) {
            onCancel = { hideDeleteHubConfirm(showDeleteHubConfirm) }
            composerImpl.n0(onCancel)
        }
        composerImpl.p(false)
        // The focus requester goes to Cancel, not Delete.
        VoidButton("Cancel", onCancel as () -> Unit, rowScope.a(modifier, 1.0f, true), false, false, false, this.confirmFocusRequester, composer, 1572870, 56)
        composerImpl.c0(-1133519085)
        // Only the hub, list, view model and scope rebuild the delete lambda. The other state
        // holders it captures do not.
        val deleteChanged = composerImpl.f(this.hubItem) or composerImpl.h(this.editorItems) or composerImpl.h(this.viewModel) or composerImpl.h(this.scope)
        var onDelete = composerImpl.Q()
        if (deleteChanged || onDelete === empty) {
            onDelete = { deleteHubRow(hubItem, editorItems, viewModel, pendingFocusKey, focusTabAfterRemoval, dialogState, scope, snackbarHostState) }
            composerImpl.n0(onDelete)
        }
        composerImpl.p(false)
        VoidButton("Delete", onDelete as () -> Unit, rowScope.a(modifier, 1.0f, true), false, true, false, null, composer, 24582, 104)
        composerImpl.p(true)
    }

    companion object {
        private fun deleteHubRow(hubItem: EditorListItem.HubRowItem, editorItems: List<EditorListItem>, viewModel: DashboardViewModel, pendingFocusKey: c0_2, focusTabAfterRemoval: c0_2, dialogState: c0_2, scope: CoroutineScope, snackbarHostState: C0_2) {
            // This key must match the key format of editor list items, or the lookup returns -1.
            val str = "hub:" + hubItem.hub.id
            val index = editorItems.indexOfFirst { it.key == str }
            // Move focus to a neighbouring row, or to the tab when no row is left
            var obj: String? = null
            // Example with three rows: deleting index 2 focuses index 1, and deleting index 0
            // focuses index 1. With a single row, or a missing key (-1), focus goes to the tab
            // instead.
            if (index > 0) {
                obj = editorItems[index - 1].key
            } else if (index >= 0 && editorItems.size > 1) {
                obj = editorItems[index + 1].key
            }
            // The focus target is recorded before the row is deleted from the view model.
            if (obj != null) {
                setPendingFocusKey(pendingFocusKey, obj)
            } else {
                setFocusTabAfterRemoval(focusTabAfterRemoval, true)
            }
            viewModel.deleteHubRow(hubItem.hub.id)
            setDialogState(dialogState, DialogState.None)
            showSnackbar(scope, snackbarHostState, "Hub row deleted")
        }

        private fun hideDeleteHubConfirm(showDeleteHubConfirm: c0_2) {
            setShowDeleteHubConfirm(showDeleteHubConfirm, false)
        }

    }
}
