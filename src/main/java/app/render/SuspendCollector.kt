/*
 * Wraps source via D0.b_2 and s_2.G, then passes b a G3.d_2 built from scope, source and handler.
 */
package app.render

import W.c0_2
import W.s0_2
import W.s_2
import o.l0_2

class SuspendCollector(
  val source: l0_2,
  val handler: c0_2,
) : suspend (s0_2) -> Unit {
  override suspend fun invoke(scope: s0_2) {
    s_2.G(D0.b_2(18, source)).b(
      G3.d_2(scope, source, handler, 3)
    )
  }
}
