/*
 * Empty view contract implemented by PushSettingActivity and held by PushSettingPresenter.
 */
package com.jz.jzkjapp.ui.main.mine.setting.push

interface PushSettingView {
}
