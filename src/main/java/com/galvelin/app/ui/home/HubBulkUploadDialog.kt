/*
 * Shows a dialog that runs a LAN upload server for the tiles of one hub and reports each tile's
 * image status. The composable forwards to hubBulkUploadDialogEntry, which remembers one server
 * per items and shape, starts it in a DisposableEffect, stops it on dispose and shows its URL once
 * serverUrl holds one. A posted form reaches HubImageUploadServer.receive, which checks the tile
 * key and hands the bytes to the remembered callback. That callback calls onUpload, records the
 * key in done and then calls onUploaded, so the tile's row switches to "Uploaded". The restart and
 * uploadFile helpers cast their untyped arguments back to these types and forward them.
 */
package com.galvelin.app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.domain.HubShape
import com.galvelin.app.ui.addons.HubContentLambda
import com.galvelin.app.remote_input.LanServer
import java.io.File

/**
 * Uploading tile images for a hub from a phone: while the dialog is open the remote-input server's page
 * lists the hub's tiles ([items]) with a file field each; an uploaded image goes to
 * [onUpload] with the tile's catalog id, then [onUploaded] marks that tile done.
 */
@Composable
fun HubBulkUploadDialog(
    items: List<HubRowItemEntity>,
    shape: HubShape,
    onDismiss: () -> Unit,
    onUpload: (String, ByteArray) -> Unit,
    onUploaded: (String) -> Unit,
) = hubBulkUploadDialogEntry(items, shape, onDismiss, onUpload, onUploaded, currentComposer, 0, 0)

/**
 * Takes the dialog's parameters plus composer, changed and default, and passes restartable the
 * body lambda together with a HubContentLambda built from every parameter, with 1 as its last
 * argument.
 */
@Suppress("UNCHECKED_CAST")
fun hubBulkUploadDialogEntry(
    items: List<HubRowItemEntity>,
    shape: HubShape,
    onDismiss: () -> Unit,
    onUpload: (String, ByteArray) -> Unit,
    onUploaded: (String) -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = restartable(
    composer, 0x0b1c0a01,
    {
        // Holds the keys of tiles uploaded while the dialog is in composition. It starts empty, so
        // a tile that already had an image shows "Has image" until it is uploaded again.
        val done = remember { mutableStateOf(emptySet<String>()) }
        val receive = remember(onUpload, onUploaded) {
            HomeDispatchBiFunction(1) { key: String, bytes: ByteArray ->
                onUpload(key, bytes)
                // done grows only after onUpload returns, so if onUpload throws, the tile is not
                // marked and onUploaded is not called.
                done.value = done.value + key
                onUploaded(key)
            } as (String, ByteArray) -> Unit
        }
        val context = LocalContext.current
        // The server is keyed on items and shape, so a new list or shape builds a new server whose
        // form lists exactly those tiles.
        val server = remember(items, shape) { HubImageUploadServer(context.applicationContext, items, shape, receive) }
        // Keyed on the server, so each new server starts with the failure flag cleared.
        val startFailed = remember(server) { mutableStateOf(false) }
        DisposableEffect(server) {
            // runCatching turns any exception from start into startFailed = true instead of
            // letting it escape the effect, and onDispose stops the server when the dialog leaves
            // composition or before the next server starts.
            startFailed.value = runCatching { server.start() }.isFailure
            onDispose { server.stop() }
        }
        val url = server.serverUrl.collectAsState().value
        Dialog(onDismissRequest = onDismiss) {
            Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
                Column(Modifier.width(520.dp).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text("Upload hub images", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
                    // The URL takes precedence over the failure flag; with neither set, serverUrl
                    // is still null and the server is treated as starting.
                    Text(
                        if (url != null) "On a phone in the same network, open $url"
                        else if (startFailed.value) "The upload server could not start."
                        else "Starting the upload server…",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 300.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // configUniqueId is the list key, so it must be unique among items;
                        // receive and done use the same key.
                        items(items, key = { it.configUniqueId }) { item ->
                            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                                Text(item.title, modifier = Modifier.weight(1f))
                                val uploaded = item.configUniqueId in done.value
                                Text(
                                    if (uploaded) "Uploaded" else if (item.customImageUrl != null) "Has image" else "No image",
                                    color = if (uploaded) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.6f),
                                )
                            }
                        }
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        Button(onClick = onDismiss) { Text("Done") }
                    }
                }
            }
        }
    },
    HubContentLambda(items, shape, onDismiss, onUpload, onUploaded, changed, default, 1),
)

/** Restart of [HubBulkUploadDialog]. */
@Suppress("UNCHECKED_CAST")
fun hubBulkUploadDialogRestart(
    items: List<*>,
    shape: HubShape,
    onDismiss: Function0<*>,
    onUpload: Function2<*, *, *>,
    onUploaded: Function1<*, *>,
    changed: Int,
    default: Int,
    composer: Composer,
    flags: Int,
): Any {
    // changed or 1 sets the lowest bit before re-entering, so 0 becomes 1 and 6 becomes 7.
    hubBulkUploadDialogEntry(
        items as List<HubRowItemEntity>, shape, onDismiss as () -> Unit, onUpload as (String, ByteArray) -> Unit,
        onUploaded as (String) -> Unit, composer, changed or 1, default,
    )
    return Unit
}

/** An uploaded file for one tile reaches the dialog. */
@Suppress("UNCHECKED_CAST")
fun uploadFile(receive: Function2<*, *, *>, key: String, bytes: ByteArray): Any {
    (receive as (String, ByteArray) -> Unit).invoke(key, bytes)
    return Unit
}

/** An effect with nothing to start: its disposal does nothing either. */
fun bulkUploadTitle(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose { }

/** The upload page of the remote-input server: one form a tile, its image posted with the tile's catalog id. */
private class HubImageUploadServer(
    context: Context,
    private val items: List<HubRowItemEntity>,
    private val shape: HubShape,
    private val onImage: (String, ByteArray) -> Unit,
) : LanServer(context) {
    override fun form() = buildString {
        // The heading gives the aspect ratio images should have: 2:3 for POSTER and 16:9 for any
        // other shape.
        append("<h2>Hub images (").append(if (shape == HubShape.POSTER) "2:3" else "16:9").append(")</h2>")
        // Builds one form per tile. Each form posts a hidden field named key holding
        // configUniqueId and a file field named image, the two names that receive reads, and
        // passes the key and title through escape before they enter the HTML.
        items.forEach { item ->
            append("<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"hidden\" name=\"key\" value=\"")
                .append(escape(item.configUniqueId)).append("\">").append(escape(item.title))
                .append(" <input type=\"file\" name=\"image\" accept=\"image/*\"> <button type=\"submit\">Upload</button></form>")
        }
    }

    override fun receive(fields: Map<String, String>, files: Map<String, File>): String {
        // A key that is missing or not among this dialog's tiles is refused before any file is
        // read, so onImage only gets listed keys.
        val key = fields["key"]?.takeIf { key -> items.any { it.configUniqueId == key } } ?: return "Unknown tile."
        val file = files["image"] ?: return "Choose an image first."
        // readBytes loads the entire uploaded file into one ByteArray before onImage runs.
        onImage(key, file.readBytes())
        return "Uploaded."
    }
}
