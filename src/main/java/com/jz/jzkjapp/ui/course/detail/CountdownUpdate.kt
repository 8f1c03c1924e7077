/*
 * Writes each positive countdown into the shared activity bean in place; zero or negative values
 * leave the bean's previous countdown untouched.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.model.CourseActivityInfoBean

class CountdownUpdate(private val courseActivityBean:CourseActivityInfoBean): Function1<Int,Unit> {
    override fun invoke(countdown: Int) {
        if (countdown > 0) {
            courseActivityBean.countdown = countdown
        }
    }
}
