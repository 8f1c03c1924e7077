package com.jz.jzkjapp.ui.main.mine

import com.jz.jzkjapp.model.MineDataBean
import com.jz.jzkjapp.widget.dialog.ChangeAcademyDialog

/**
 * Switching academies on the mine tab: the dialog has already stored the chosen academy, so the
 * card is marked and the tab's data is reloaded, which shows the chosen academy.
 */
class AcademyChangeListener(
    private val bean: MineDataBean,
    private val fragment: NewMineFragment
) : ChangeAcademyDialog.OnChangeListener {

    override fun onChange(pos: Int) {
        if (pos !in bean.my_academy.indices) return
        bean.my_academy.forEach { it.check = false }
        bean.my_academy[pos].check = true
        if (fragment.isAdded && fragment.isInitializedPresenter()) {
            fragment.mPresenter.getMineData()
        }
    }
}
