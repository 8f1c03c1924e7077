package com.jz.jzkjapp.ui.main.mine.setting.account

import com.jz.jzkjapp.common.base.baseview.BaseCView

/**
 * 账号与安全: the page shows the stored account, so its presenter reports nothing.
 */
interface AccountView : BaseCView
