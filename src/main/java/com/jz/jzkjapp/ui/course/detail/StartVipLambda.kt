/*
 * Function0 that opens the VIP screen, using the course detail activity as the starting context.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.ui.jzvip.JzVipActivity

class StartVipLambda(private val activity: CourseDetailActivity) : Function0<Unit> {
    override fun invoke() {
        JzVipActivity.start(activity)
    }
}
