/*
 * Callbacks through which the presenter returns a loaded page or an error message.
 */
package com.jz.jzkjapp.ui.main.plan.material

import com.jz.jzkjapp.model.StudyCenterMaterialBean

interface StudyCenterMaterialView {
    fun failure(msg: String?)
    fun studyCenterMaterialListSuccess(it: StudyCenterMaterialBean)
}
