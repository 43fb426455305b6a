/*
 * Hosts the app's Compose tree and the injected services that the tree reaches through the
 * activity. onCreate composes MainActivityOnCreateLambda and overlays SplashScreen until
 * onSplashAppReady flips the shared _splashFinished state. Two suspend helpers load skip segments
 * and the data for switching episodes on behalf of playback code. The rest are UI pieces that hold
 * no state: the splash mark, an external-player launcher and the player-choice and update dialogs,
 * each reporting choices only through its callbacks.
 */
package com.galvelin.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.galvelin.app.ui.MainViewModel
import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.IntroRepository
import com.galvelin.app.data.repository.SubtitleRepository
import com.galvelin.app.data.stream.StreamSortingService
import com.galvelin.app.data.update.AppUpdateManager
import com.galvelin.app.data.update.UpdateInfo
import com.galvelin.app.ui.player.base.SkipSegmentInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

/**
 * The one activity: its content is the whole app (MainActivityOnCreateLambda), the services it
 * reaches are injected here.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Set by Hilt_MainActivity.inject before onCreate's body runs, so these lateinit fields must
     * not be read from a constructor or property initializer, where they throw
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var sourceSelectionStore: SourceSelectionStore
    @Inject lateinit var playbackTrackSelectionStore: PlaybackTrackSelectionStore
    @Inject lateinit var addonRepository: AddonRepository
    @Inject lateinit var subtitleRepository: SubtitleRepository
    @Inject lateinit var introRepository: IntroRepository
    @Inject lateinit var profileConfigurationManager: ProfileConfigurationManager
    @Inject lateinit var appUpdateManager: AppUpdateManager
    @Inject lateinit var addonDao: AddonDao
    @Inject lateinit var streamSortingService: StreamSortingService

    /** True once the first screen is ready; dialogs that would cover the splash wait for it. */
    val _splashFinished = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash covers the start until the first screen is ready, unless the restored
        // profile turned it off.
        val splash = ViewModelProvider(this)[MainViewModel::class.java].activeProfile.value?.splashEnabled != false
        // The cast is unchecked, so nothing verifies here that MainActivityOnCreateLambda can be
        // invoked as a no-argument composable.
        @Suppress("UNCHECKED_CAST")
        val content = MainActivityOnCreateLambda(this) as @Composable () -> Unit
        // splash is computed once per onCreate from whatever profile the ViewModel already holds.
        // A null profile gives null != false, so the splash shows, and only an explicit false
        // hides it. A later profile change does not alter this value.
        setContent {
            content()
            // Emitted after content, so the splash draws over it. It leaves composition as soon as
            // _splashFinished reads true.
            if (splash && !_splashFinished.value) SplashScreen()
        }
    }

    fun onSplashAppReady() {
        // This is a snapshot write, so the setContent block recomposes and SplashScreen is
        // dropped.
        _splashFinished.value = true
    }

    /** Intro and outro segments of a series episode, through IntroSkipTask; null for movies or when none are known. */
    suspend fun loadSkipSegments(playbackId: String, isSeries: Boolean, skipIntro: Boolean): SkipSegmentInfo? = coroutineScope {
        // IntroSkipTask reports through this holder, which is read only after the task returns, so
        // the result stays null if the task stored nothing.
        val segments = mutableStateOf<SkipSegmentInfo?>(null)
        // Runs in this coroutineScope, so the function returns only after any coroutines the task
        // starts in that scope have finished.
        IntroSkipTask(true, isSeries, this@MainActivity, skipIntro, segments, mutableStateOf(playbackId))(this)
        segments.value
    }

    /** Streams and subtitles of the episode to switch to, sorted by the profile's source rules. */
    suspend fun loadEpisodeSwitch(
        playbackId: String,
        streamId: String,
        title: String,
        currentSourceUrl: String?,
        profile: ProfileEntity?,
    ): PendingEpisodeSwitch? = coroutineScope {
        // The two fetches run one after the other, and an exception from either propagates out of
        // coroutineScope with no result.
        val streams = StreamsFetchTask(this@MainActivity, streamId)(this)
        val subtitles = SubtitlesFetchTask(this@MainActivity, streamId)(this)
        // Without a profile the streams keep their fetched order. With one, they are replaced by
        // whatever sortAndFilter returns for that profile.
        PendingEpisodeSwitch(
            playbackId = playbackId,
            playbackTitle = title,
            streams = if (profile == null) streams else streamSortingService.sortAndFilter(streams, profile),
            addonSubs = subtitles,
            playerCurrentSourceUrl = currentSourceUrl,
        )
    }
}

/** The splash: a plain placeholder mark (the app ships no splash art) on the dark background. */
@Composable
fun SplashScreen() {
    // The semantics description gives accessibility services and UI tests a handle on a splash
    // that shows no text.
    Box(Modifier.fillMaxSize().background(Color.Black).semantics { contentDescription = "Splash" }, contentAlignment = Alignment.Center) {
        Box(Modifier.size(120.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
    }
}

/** Hands the URL to another installed video player. */
fun launchExternalPlayer(activity: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*")
    // FLAG_ACTIVITY_NEW_TASK is needed when activity is not an Activity, such as an application
    // context. The chooser asks each time instead of using a default app.
    activity.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The no-op action of a dialog button that only closes it. */
fun emptyDialogAction(): Any = Unit

/**
 * A back press or outside tap runs onCancel, just like the Cancel button.
 */
@Composable
fun PlayerChoiceDialog(onInternal: () -> Unit, onExternal: () -> Unit, onCancel: () -> Unit) {
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text("Play with") },
        confirmButton = { TextButton(onClick = onInternal) { Text("Built-in player") } },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both non-confirm actions share the dismiss slot, set 8 dp apart.
                TextButton(onClick = onExternal) { Text("External player") }
                TextButton(onClick = onCancel) { Text("Cancel") }
            }
        },
    )
}

/**
 * A dismissal counts as Later, not Never.
 */
@Composable
fun UpdateAvailableDialog(info: UpdateInfo, onUpdate: () -> Unit, onLater: () -> Unit, onNever: () -> Unit) {
    AlertDialog(
        onDismissRequest = onLater,
        title = { Text("Update available: ${info.versionName}") },
        text = { Text(info.changelog) },
        confirmButton = { TextButton(onClick = onUpdate) { Text("Update") } },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onLater) { Text("Later") }
                TextButton(onClick = onNever) { Text("Never") }
            }
        },
    )
}

@Composable
fun UpdateDownloadingDialog(progress: Float, downloadedMb: Float, totalMb: Float) {
    // The empty dismiss handler and empty confirm slot leave no way to close the dialog, so it
    // stays until the caller stops composing it.
    AlertDialog(
        onDismissRequest = {},
        title = { Text("Downloading update") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // LinearProgressIndicator expects progress in 0..1, and the lambda form reads it
                // when drawing.
                LinearProgressIndicator(progress = { progress })
                // Prints one decimal each, so 12.34 and 80 give "12.3 / 80.0 MB". format uses the
                // default locale, so the decimal mark may be a comma.
                Text("%.1f / %.1f MB".format(downloadedMb, totalMb))
            }
        },
        confirmButton = {},
    )
}

@Composable
fun UpdateErrorDialog(message: String, onRetry: () -> Unit, onDismiss: () -> Unit) {
    // A dismissal is the same as Close, and the dialog never retries on its own.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Update failed") },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onRetry) { Text("Retry") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Close") } },
    )
}
