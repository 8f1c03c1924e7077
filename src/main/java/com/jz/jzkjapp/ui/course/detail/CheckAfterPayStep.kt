/*
 * Wraps a no-argument callback as a Function0, forwarding each invocation unchanged.
 */
package com.jz.jzkjapp.ui.course.detail

class CheckAfterPayStep(private val nextStep:()->Unit):Function0<Unit> {
    override fun invoke() {
        nextStep.invoke()
    }
}
