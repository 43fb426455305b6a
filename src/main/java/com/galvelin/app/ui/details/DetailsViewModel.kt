package com.galvelin.app.ui.details

import com.galvelin.app.data.local.AddonDao
import com.galvelin.app.data.player.PlaybackTrackSelectionStore
import com.galvelin.app.data.player.SourceSelectionStore
import com.galvelin.app.data.profile.ProfileConfigurationManager
import com.galvelin.app.data.repository.AddonRepository
import com.galvelin.app.data.repository.SubtitleRepository
import com.galvelin.app.data.stream.StreamSortingService
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Details of one title: its meta, episodes, streams and subtitles. */
@HiltViewModel
class DetailsViewModel @Inject constructor(
    private val dao: AddonDao,
    private val sourceSelectionStore: SourceSelectionStore,
    private val playbackTrackSelectionStore: PlaybackTrackSelectionStore,
    private val repository: AddonRepository,
    private val subtitleRepository: SubtitleRepository,
    private val profileConfigurationManager: ProfileConfigurationManager,
    private val streamSortingService: StreamSortingService,
) : ViewModel()
