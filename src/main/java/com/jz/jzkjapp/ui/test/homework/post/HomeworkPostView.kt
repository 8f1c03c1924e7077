package com.jz.jzkjapp.ui.test.homework.post

/**
 * Callbacks for a homework submission's success and for error messages.
 */
interface HomeworkPostView {
    fun toast(toast: String)
    fun doHomeworkSubmitSuccess()
}
