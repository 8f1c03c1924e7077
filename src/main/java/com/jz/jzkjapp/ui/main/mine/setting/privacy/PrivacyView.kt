/*
 * Empty view contract taken by PrivacyPresenter's constructor.
 */
package com.jz.jzkjapp.ui.main.mine.setting.privacy

interface PrivacyView
