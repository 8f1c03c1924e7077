/*
 * Presenter for the no-plan header; adds nothing to BasePresenter.
 */
package com.jz.jzkjapp.ui.listenvip.fragment

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

internal class LVHeadWithoutPlanPresenter : BasePresenter() {

}
