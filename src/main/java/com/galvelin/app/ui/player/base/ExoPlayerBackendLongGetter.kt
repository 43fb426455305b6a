/*
 * Exposes an AtomicLong as a function that returns its current value at each call.
 */
package com.galvelin.app.ui.player.base

import java.util.concurrent.atomic.AtomicLong

internal class ExoPlayerBackendLongGetter(
	private val receiver: AtomicLong,
) : () -> Long {
	override operator fun invoke(): Long = receiver.get()
}
