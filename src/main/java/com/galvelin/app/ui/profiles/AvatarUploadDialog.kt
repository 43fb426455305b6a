/*
 * Shows a dialog through which a phone on the same network supplies a profile avatar. The dialog
 * remembers one AvatarServerManager per instance, runs a disposable effect tied to it, and
 * collects its serverUrl so the text changes once an address exists. avatarServerEffect starts a
 * server and stops it on dispose, and closeAvatarServer stops it before calling onDismiss.
 * handleUploadedBytes stores received bytes as a new file under the app's avatars directory, then
 * posts the path and the dismissal to the main thread.
 */
package com.galvelin.app.ui.profiles

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.remote_input.AvatarServerManager
import com.galvelin.app.ui.addons.ProfileContentLambda
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.addons.restartGroup
import java.io.File

/**
 * Fixed key of the dialog's restart group, passed to restartGroup.
 */
private const val AVATAR_UPLOAD_GROUP = 0x50524f0b

/**
 * Takes a profile avatar from a phone: while the dialog shows, a server on the local network
 * takes an image, which is saved and handed to [onAvatarUploaded] as the avatar's path.
 */
@Composable
fun AvatarUploadDialog(onDismiss: () -> Unit, onAvatarUploaded: (String) -> Unit) {
    avatarUploadDialogRestart(onDismiss, onAvatarUploaded, 0, currentComposer, 0)
}

/** Runs the dialog in a restart group whose scope is its restart lambda class. */
fun avatarUploadDialogRestart(onDismiss: () -> Unit, onAvatarUploaded: (String) -> Unit, changed: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, AVATAR_UPLOAD_GROUP, flags, ProfileContentLambda(onDismiss, onAvatarUploaded, changed, 1)) {
        val context = LocalContext.current
        // Created once per dialog instance, so recompositions reuse the same server and callback.
        val server = remember {
            @Suppress("UNCHECKED_CAST")
            val onImage = ProfileBytesOrListCallback(context.applicationContext, onAvatarUploaded, onDismiss, 0) as (ByteArray) -> Unit
            AvatarServerManager(context.applicationContext, onImage)
        }
        // Keyed on server, so the effect runs once for the dialog's lifetime and is disposed when
        // the dialog leaves composition.
        DisposableEffect(server) { ProfileDualAction(0, server).invoke(this) as DisposableEffectResult }
        // Stays null until the server publishes an address. Until then the dialog shows only the
        // starting message.
        val url by server.serverUrl.collectAsState()
        @Suppress("UNCHECKED_CAST")
        val close = remember(onDismiss) { ProfileWizardAction(server, onDismiss, 3) as () -> Unit }
        val closeRequester = remember { FocusRequester() }
        Dialog(onDismissRequest = close) {
            DialogPanel(520.dp) {
                Text("Upload from Phone", color = Color.White, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(16.dp))
                Text(
                    if (url != null) "On a phone on the same network, open:" else "Starting the upload server…",
                    color = Color.Gray,
                    style = MaterialTheme.typography.bodyMedium,
                )
                url?.let {
                    Spacer(Modifier.height(12.dp))
                    Text(it, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge)
                    Spacer(Modifier.height(12.dp))
                    Text("and pick an image there: it becomes the avatar.", color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
                }
                Spacer(Modifier.height(24.dp))
                VoidButton(text = "Close", onClick = close, modifier = Modifier.fillMaxWidth(), focusRequester = closeRequester)
            }
            // Focus goes to Close once the dialog content is composed, so a remote can dismiss it
            // right away.
            LaunchedEffect(Unit) { closeRequester.requestFocus() }
        }
    }
}

/** Runs the upload server while the dialog is shown. */
fun avatarServerEffect(server: AvatarServerManager, scope: DisposableEffectScope): Any {
    server.start()
    return scope.onDispose { server.stop() }
}

fun closeAvatarServer(server: AvatarServerManager, onDismiss: () -> Unit): Any {
    server.stop()
    onDismiss()
    return Unit
}

/** Saves an uploaded image as an avatar file, then hands its path over on the main thread. */
fun handleUploadedBytes(context: Context, onAvatarUploaded: (String) -> Unit, onDismiss: () -> Unit, bytes: ByteArray): Any {
    // mkdirs does nothing if the folder already exists. If writeBytes throws, nothing is posted,
    // so neither callback runs.
    val dir = File(context.filesDir, "avatars").apply { mkdirs() }
    // Named by the current millisecond, so each upload gets its own file and earlier ones stay.
    // Two uploads in the same millisecond would share one name.
    val file = File(dir, "avatar_${System.currentTimeMillis()}")
    file.writeBytes(bytes)
    // Posting to the main looper runs both callbacks on the UI thread, whichever thread called
    // this, with the path handed over before the dialog is dismissed.
    Handler(Looper.getMainLooper()).post {
        onAvatarUploaded(file.absolutePath)
        onDismiss()
    }
    return Unit
}
