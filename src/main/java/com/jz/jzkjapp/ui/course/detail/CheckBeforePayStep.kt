/*
 * Wraps a two-string callback as a Function2, passing name and phone through unchanged, in that
 * order.
 */
package com.jz.jzkjapp.ui.course.detail

class CheckBeforePayStep(private val nextStep:(String,String)->Unit):Function2<String,String,Unit> {
    override fun invoke(name: String, phone: String) {
        nextStep.invoke(name,phone)
    }
}
