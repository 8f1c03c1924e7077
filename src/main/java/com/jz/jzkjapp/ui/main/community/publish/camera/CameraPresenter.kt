/*
 * Presenter for the camera screen; it keeps the view and adds nothing more.
 */
package com.jz.jzkjapp.ui.main.community.publish.camera

import com.jz.jzkjapp.common.base.basepresenter.BasePresenter

class CameraPresenter(private val mView: CameraView) : BasePresenter()
