/*
 * Callbacks from the H5 presenter: academy set, or failure message.
 */
package com.jz.jzkjapp.ui.academy.h5

interface AcademyDetailH5View {
    fun setAcademySuccess(studyType: Int)
    fun failure(msg: String?)
}
