package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState

// Steps of the manage dialog of one hub item: its action menu, the rename input, the move menu and
// the remove confirmation. Each step is open while its state holds true (or the edited name).

fun dismissManageMenu(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

/** Leaves the action menu for the rename step. */
fun openRenameDialog(state: MutableState<Boolean>): Unit? {
    state.value = true
    return Unit
}

/** Leaves the action menu for the remove confirmation. */
fun openRemoveConfirm(state: MutableState<Boolean>): Unit? {
    state.value = true
    return Unit
}

fun showMoveMenu(state: MutableState<Boolean>): Unit? {
    state.value = true
    return Unit
}

fun dismissMoveMenu(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

fun dismissRemoveConfirm(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

fun dismissRemoveDialog(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

/** Runs the confirmed action, then [onDone], and closes the confirmation. */
fun onActionClick(action: () -> Unit, onDone: () -> Unit, state: MutableState<Boolean>): Unit? {
    action()
    onDone()
    state.value = false
    return Unit
}

/** Moves the item through [onMove] and closes the move menu. */
fun confirmMove(onMove: () -> Unit, state: MutableState<Boolean>): Unit? {
    onMove()
    state.value = false
    return Unit
}

fun dismissMoveDialog(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

fun dismissItemNameDialog(state: MutableState<Boolean>): Unit? {
    state.value = false
    return Unit
}

fun updateItemNameInput(name: MutableState<String>, value: String): Unit? {
    name.value = value
    return Unit
}

/** Hands the typed name to [onRename] unless it is blank, and closes the rename step. */
fun onConfirmClick(onRename: (String) -> Unit, name: MutableState<String>, state: MutableState<Boolean>): Unit? {
    val value = name.value.trim()
    if (value.isNotEmpty()) onRename(value)
    state.value = false
    return Unit
}
