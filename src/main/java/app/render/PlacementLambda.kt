package app.render

import I0.S_2
import I0.V_2
import I0.k0_2
import h1.a_2
import i3.u_2
import kotlin.jvm.internal.Lambda
import o.l0_2

class PlacementLambda(
  val tr: (Any?) -> Boolean,
  val stateHolder: l0_2,
) : Lambda<Any>(3), Function3<V_2, S_2, a_2, Any> {
  override fun invoke(vScope: V_2, sMeasurable: S_2, c: a_2): Any {
    val otherWh = sMeasurable.C(c.a)
    // d in the high 32 bits, e in the low 32 bits; zero when Y() holds and tr rejects the current value
    val mi: Long
    if (vScope.Y()) {
      val value = stateHolder.d.getValue()
      if (!tr(value)) {
        mi = 0L
      } else {
        // Masking e stops a negative value from sign-extending over d in the high bits.
        mi = otherWh.d.toLong() shl 32 or (otherWh.e.toLong() and 4294967295L)
      }
    } else {
      mi = otherWh.d.toLong() shl 32 or (otherWh.e.toLong() and 4294967295L)
    }
    // Splitting reverses the packing: d=3, e=-1 packs to 0x3_FFFFFFFF and splits back to 3 and -1.
    return vScope.f0(
      (mi shr 32).toInt(),
      (mi and 4294967295L).toInt(),
      u_2.d,
      k0_2(otherWh, 3)
    )
  }
}
