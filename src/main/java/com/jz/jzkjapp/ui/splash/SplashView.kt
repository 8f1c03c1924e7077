/*
 * Splash screen view that receives an AdvBean from initialization.
 */
package com.jz.jzkjapp.ui.splash

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.model.AdvBean

interface SplashView : BaseInitView<AdvBean>
