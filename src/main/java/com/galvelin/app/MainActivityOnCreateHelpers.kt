/*
 * Casts between the untyped State and MutableState holders that effects and callbacks carry and
 * the types the activity's content stores in them. Reads cast the value, so a holder of another
 * type throws ClassCastException at the read. Writes cast only the holder, so a value of the wrong
 * type is stored without error and fails later, wherever the holder is read as its real type.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.data.torrent.TorrentProgress
import com.galvelin.app.ui.home.HomeViewModel

/** Typed reads and writes of the activity's hoisted state holders, for code that holds them untyped. */
@Suppress("UNCHECKED_CAST")
internal object MainActivityOnCreateHelpers {
    /**
     * A null value passes as no profile. Only a non-null value of another type throws.
     */
    fun currentProfile(delegate: State<*>): ProfileEntity? = delegate.value as ProfileEntity?
    fun sessionProfileId(delegate: MutableState<*>): Int? = delegate.value as Int?
    fun sessionRestoreAttemptedProfileId(delegate: MutableState<*>): Int? = delegate.value as Int?
    fun setSessionRestoreAttemptedProfileId(delegate: MutableState<*>, id: Int?) {
        (delegate as MutableState<Int?>).value = id
    }
    /**
     * Casts to non-null String, so a null value throws here as well as a value of another type.
     */
    fun selectedMoviePoster(delegate: MutableState<*>): String = delegate.value as String
    fun setSelectedPlaybackId(delegate: MutableState<*>, value: String) = set(delegate, value)
    fun setSelectedPlaybackType(delegate: MutableState<*>, value: String) = set(delegate, value)
    fun setSelectedPlaybackTitle(delegate: MutableState<*>, value: String) = set(delegate, value)
    fun setSelectedPlaybackPoster(delegate: MutableState<*>, value: String) = set(delegate, value)
    fun setSelectedVideoUrl(delegate: MutableState<*>, value: String) = set(delegate, value)
    fun setTorrentProgress(delegate: MutableState<*>, value: TorrentProgress?) = set(delegate, value)
    fun setActiveView(delegate: MutableState<*>, value: String) = set(delegate, value)

    /**
     * The single write path for the setters above: casting to MutableState<Any?> lets one function
     * store any value, unchecked against what the holder's readers expect.
     */
    private fun set(delegate: MutableState<*>, value: Any?) {
        (delegate as MutableState<Any?>).value = value
    }
}

/** The same for the grid view's state. */
@Suppress("UNCHECKED_CAST")
internal object MainActivityGridHelpers {
    fun gridViewConfigId(delegate: MutableState<*>): String = delegate.value as String
    fun vmState(delegate: State<*>): HomeViewModel.HomeState = delegate.value as HomeViewModel.HomeState
    /**
     * Only the List itself is checked. Elements are not, so a list of another element type passes
     * here and fails where an item is used as MetaItem.
     */
    fun gridViewItems(delegate: MutableState<*>): List<MetaItem> = delegate.value as List<MetaItem>
    fun setGridViewItems(delegate: MutableState<*>, items: List<MetaItem>) {
        (delegate as MutableState<List<MetaItem>>).value = items
    }
}
