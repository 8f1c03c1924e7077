/*
 * Single-method listener; whoever implements it shows the work-courses dialog on request.
 */
package com.jz.jzkjapp.ui.course.detail.catalog

interface OnShowLeadListener {

    fun showWorkCoursesDialog()
}
