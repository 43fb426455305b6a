package com.galvelin.app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Body of a composable entry written in the compiled shape (called with the caller's composer):
 * [content] runs in a restart group keyed [key], and [restart] (a `(Composer, Int) -> Unit`
 * content class) is the group's update scope, re-running the entry with its arguments.
 */
@Suppress("UNCHECKED_CAST")
internal fun restartable(composer: Composer, key: Int, content: @Composable () -> Unit, restart: Any) {
    val scoped = composer.startRestartGroup(key)
    (content as (Composer, Int) -> Unit).invoke(scoped, 1)
    scoped.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}

/** Runs composable [content] with an explicit composer (no group of its own but the lambda's). */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
