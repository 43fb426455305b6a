/*
 * Captures eight values and, when invoked with an m_2 host, forwards them with that host to w_2.b.
 */
package app.render

import W.m_2
import W.s_2
import e0.g_2
import k0.r_2
import kotlin.jvm.internal.Lambda
import app.render.P_2
import app.render.S_2
import app.render.w_2

class ContentInvoker(
  val flag: Boolean,
  val rValue: r_2,
  val pValue: P_2,
  val sValue: S_2,
  val text: String,
  val gValue: g_2,
  val flags: Int,
  val extraFlags: Int,
) : Lambda<Unit>(2), Function2<m_2, Int, Unit> {
  override fun invoke(host: m_2, unusedFlags: Int) {
    // The incoming Int is ignored; flags gets bit 0 set before s_2.I.
    val updatedFlags = s_2.I(flags or 1)
    w_2.b(flag, rValue, pValue, sValue, text, gValue, host, updatedFlags, extraFlags)
  }
}
