/*
 * Holds the saved locals and result of one suspend call to f0_2.a, which it re-enters on each
 * resume.
 */
package app.runtime

import A.f0_2
import s.P0_2

class SuspendState(completion: l3.c_2?) : n3.c_2(completion) {
    var parent: P0_2? = null
    var stateA: kotlin.jvm.internal.r_2? = null
    var stateB: kotlin.jvm.internal.v_2? = null
    var stateC: kotlin.jvm.internal.t? = null
    var startIndex: Int = 0
    var endIndex: Int = 0
    var count: Int = 0
    var position: Int = 0
    var velocity: Float = 0f
    var offset: Float = 0f
    var scale: Float = 0f
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the state machine as being resumed
        resumeLabel = resumeLabel or Int.MIN_VALUE
        // Re-enters f0_2.a with this object as the last argument, so execution resumes from the
        // saved fields.
        return f0_2.a(null, 0, 0, 0, null, this)
    }
}
