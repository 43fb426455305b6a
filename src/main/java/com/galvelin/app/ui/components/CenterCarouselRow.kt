package com.galvelin.app.ui.components

import android.annotation.SuppressLint

import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A horizontally scrolling row that brings the focused item to the center of the screen.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun CenterCarouselRow(
  edgePadding: Dp,
  itemSpacing: Dp,
  modifier: Modifier = Modifier,
  state: LazyListState = rememberLazyListState(),
  content: LazyListScope.() -> Unit
) {
  val screenWidth = LocalConfiguration.current.screenWidthDp
  // The padding puts the first and last items in the middle of the screen. For example, a 960dp
  // screen with edgePadding 200dp gives 380dp on each side. edgePadding must not exceed the screen
  // width, or the padding goes negative.
  val edgePaddingDp = (screenWidth.dp - edgePadding) / 2
  // Remembered, so the provided spec stays the same instance across recompositions.
  val spec = remember { CenterPivotSpec() }
  LaunchedEffect(Unit) {
    // After the first frame, jump three items ahead and back to the current position.
    withFrameNanos(CardCallback(0) as (Long) -> Any)
    // Index and offset are saved before the jump, so the second scroll returns exactly here with
    // no net movement.
    val index = state.firstVisibleItemIndex
    val offset = state.firstVisibleItemScrollOffset
    state.scrollToItem(index + 3, 0)
    state.scrollToItem(index, offset)
  }
  // Focus-driven bring-into-view requests inside this row then use centering instead of the
  // default spec.
  CompositionLocalProvider(LocalBringIntoViewSpec provides spec) {
    LazyRow(
      modifier = modifier,
      state = state,
      contentPadding = PaddingValues(horizontal = edgePaddingDp),
      horizontalArrangement = Arrangement.spacedBy(itemSpacing),
      verticalAlignment = Alignment.CenterVertically,
      content = content
    )
  }
}

/** The frame callback of the row's settle effect: it only waits for the frame. */
fun ignoreLong(frameTimeNanos: Long): Any = Unit
