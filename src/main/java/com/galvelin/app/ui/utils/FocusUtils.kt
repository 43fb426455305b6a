package com.galvelin.app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties

/**
 * A container that hands focus back to the child that had it last: children put their requester
 * in the returned state when they gain focus, and the modifier sends focus entering the container
 * to it (to the default child while none is kept).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberLastFocus(): Pair<Modifier, MutableState<FocusRequester?>> {
    val last = remember { mutableStateOf<FocusRequester?>(null) }
    val modifier = remember(last) { Modifier.focusProperties(FocusRememberLambda(last, 0) as FocusProperties.() -> Unit) }
    return Pair(modifier, last)
}

/** The container's focus properties: entering focus goes to the kept child. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun trackFocus(last: MutableState<*>, properties: FocusProperties): Any {
    properties.enter = FocusRememberLambda(last, 1) as (FocusDirection) -> FocusRequester
    return Unit
}

/** Where focus entering the container goes (the direction, boxed, does not matter). */
@Suppress("UNCHECKED_CAST")
fun restoreFocus(last: MutableState<*>, direction: Any): Any =
    (last as MutableState<FocusRequester?>).value ?: FocusRequester.Default
