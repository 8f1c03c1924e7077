/*
 * Callbacks through which the presenter reports a loaded grade or an error message.
 */
package com.jz.jzkjapp.widget.dialog.bonus

import com.jz.jzkjapp.model.AcademyBonusGrade

interface BonusHomeView {
    fun onSuccess(bean: AcademyBonusGrade)
    fun onFailed(msg: String)
}
