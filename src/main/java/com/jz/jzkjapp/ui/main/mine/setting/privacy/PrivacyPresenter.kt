/*
 * Presenter that keeps a PrivacyView but adds nothing to BasePresenter.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class PrivacyPresenter(private val mView: PrivacyView) : BasePresenter()
