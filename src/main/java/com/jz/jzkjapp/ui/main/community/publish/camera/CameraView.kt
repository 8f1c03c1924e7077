/*
 * Empty contract that the camera screen implements for its presenter.
 */
package com.jz.jzkjapp.ui.main.community.publish.camera

interface CameraView {
}
