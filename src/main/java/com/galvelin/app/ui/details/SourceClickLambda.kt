/*
 * Binds a stream to the source handler, giving a no-argument callback that passes that stream on.
 */
package com.galvelin.app.ui.details

import com.galvelin.app.data.model.stremio.Stream

internal class SourceClickLambda(
    private val onSourceClick: (Stream) -> Unit,
    private val stream: Stream,
) : () -> Unit {
    override fun invoke() {
        onSourceClick(stream)
    }
}
