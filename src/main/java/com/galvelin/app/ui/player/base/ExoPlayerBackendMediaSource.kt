/*
 * Builds the media source used to prepare a chosen source. Each external subtitle the backend
 * holds becomes a subtitle configuration on a media item titled from the request. The backend then
 * turns the URL and that item into a source.
 */
package com.galvelin.app.ui.player.base

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource

@OptIn(UnstableApi::class)
internal suspend fun ExoPlayerBackend.createMediaSourceForPrepare(
	source: PlayerSourceOption,
	request: PlayerLoadRequest,
): MediaSource {
	val subtitleConfigurations = externalSubtitleSources.values.map { subtitle ->
		MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
			.setId(externalSubtitleTrackId(subtitle.id))
			.setLabel(subtitle.label)
			.setLanguage(subtitle.language)
			.setRoleFlags(C.ROLE_FLAG_SUBTITLE)
			.apply {
				// The MIME type is set only when inference from the URL yields one.
				inferSubtitleMimeType(subtitle.url)?.let(::setMimeType)
			}
			.build()
	}
	val mediaItem = MediaItem.Builder()
		.setUri(source.url)
		.setMediaMetadata(
			MediaMetadata.Builder()
				.setTitle(request.title)
				.setDisplayTitle(request.title)
				.build(),
		)
		.setSubtitleConfigurations(subtitleConfigurations)
		.build()
	return createMediaSource(source.url, mediaItem)
}
