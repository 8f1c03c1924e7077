/*
 * Callback a banner page uses to report a task-join button tap.
 */
package com.jz.jzkjapp.ui.books.partner.task

interface OnPPTaskBannerListener {
    fun onBtnClick(stage: Int, task_id: Int)
}
