/*
 * Shows a dialog that runs a ServerManager while it is in the composition and displays the address
 * the server publishes. The server is built once with a handler for received text.
 * handleRemotePaste starts the server and stops it when the effect is disposed. closeRemotePaste
 * stops the server before dismissing. sendPaste hands the received text on and then dismisses.
 */
@file:JvmName("RemotePasteDialogKt")
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.remote_input.ServerManager
import com.galvelin.app.ui.profiles.DialogPanel

private const val REMOTE_PASTE_GROUP = 1_416_230_101

/**
 * Shows the address of a small server on this device: text sent to it from a phone on the same
 * network goes to [onUrlReceived] and closes the dialog.
 */
@Composable
fun RemotePasteDialog(onDismiss: () -> Unit, onUrlReceived: (String) -> Unit) {
    // The public entry point passes the current composer, with zero for both the changed bits and
    // the flags, into the restart function, which holds the real body.
    remotePasteDialogRestart(onDismiss, onUrlReceived, 0, currentComposer, 0)
}

/**
 * The body runs inside restartGroup under this file's own group key, and the restart lambda gets
 * both callbacks and the changed bits.
 */
fun remotePasteDialogRestart(onDismiss: () -> Unit, onUrlReceived: (String) -> Unit, changed: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, REMOTE_PASTE_GROUP, flags, ProfileContentLambda(onDismiss, onUrlReceived, changed, 0)) {
        val context = LocalContext.current
        // This has no remember keys, so the server and its text handler are created once per
        // dialog and keep the callbacks from the first composition. The server gets the
        // application context rather than the activity's.
        val server = remember {
            ServerManager(context.applicationContext, RemotePasteHandler(onDismiss, onUrlReceived) as (String) -> Unit)
        }
        // The server runs while the dialog is shown.
        DisposableEffect(server) { AddonsActionHandler(1, server).invoke(this) as DisposableEffectResult }
        // This is null until the server publishes its address, and it decides whether the status
        // line says "starting" or shows the address.
        val url by server.serverUrl.collectAsState()
        // This is keyed on onDismiss, so a new dismiss callback builds a new close action. The
        // same action serves both the dialog's dismiss request and the Close button.
        val close = remember(onDismiss) { AddonPairThunk(server, onDismiss, 4) as () -> Unit }
        val closeRequester = remember { FocusRequester() }
        Dialog(onDismissRequest = close) {
            DialogPanel(520.dp, Arrangement.spacedBy(16.dp)) {
                Text("Paste from Phone", color = Color.White, style = MaterialTheme.typography.headlineSmall)
                // The status line is always shown, and only its wording follows whether an address
                // is known.
                Text(
                    if (url != null) "On a phone on the same network, open:" else "Starting the paste server...",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The address and the follow-up hint appear only once the server has published a
                // non-null URL.
                url?.let {
                    Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge)
                    Text("and send the addon's URL from there.", color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
                }
                VoidButton(text = "Close", onClick = close, modifier = Modifier.fillMaxWidth(), focusRequester = closeRequester)
            }
        }
        // This runs once after the first composition. runCatching covers a requestFocus call made
        // before the requester is attached to the Close button.
        LaunchedEffect(Unit) { runCatching { closeRequester.requestFocus() } }
    }
}

/** Runs the paste server while the dialog is shown. */
fun handleRemotePaste(server: ServerManager, scope: DisposableEffectScope): DisposableEffectResult {
    // The server starts when the effect enters the composition.
    server.start()
    // The server is stopped on dispose too, so it stops when the dialog leaves the composition for
    // any reason, not only through Close.
    return scope.onDispose { server.stop() }
}

fun closeRemotePaste(server: ServerManager, onDismiss: () -> Unit): Unit? {
    // The server is stopped before onDismiss, so it is already down when the caller removes the
    // dialog.
    server.stop()
    onDismiss()
    return Unit
}

/** Text sent from the phone: handed on, then the dialog closes. */
fun sendPaste(onUrlReceived: (String) -> Unit, onDismiss: () -> Unit, text: String): Unit? {
    // The text is delivered before the dismiss call, so the receiver has the text before the
    // dialog closes.
    onUrlReceived(text)
    onDismiss()
    return Unit
}
