/*
 * Shows a camera screen that either takes a photo or takes a photo or records a video, depending
 * on the "intent_mode" extra, then posts the result on RxBus and closes itself. initViewAndData
 * configures the JCameraView (save path, allowed buttons, result and error listeners) and then
 * checks permissions. The granted flag links getPermissions and onRequestPermissionsResult to
 * onResume, so the camera view is resumed only once both microphone and camera access are held. A
 * photo is saved to a file and posted as a PhonePicEvent of type 0, and a video as type 1 with its
 * first frame.
 */
package com.jz.jzkjapp.ui.main.community.publish.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.blankj.rxbus.RxBus
import com.cjt2325.cameralibrary.JCameraView
import com.cjt2325.cameralibrary.listener.ErrorListener
import com.cjt2325.cameralibrary.listener.JCameraListener
import com.cjt2325.cameralibrary.util.FileUtil
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.config.Constants
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.event.PhonePicEvent
import com.jz.jzkjapp.utils.PermissionUtils

import java.io.File

class CameraActivity : BaseActivity<CameraPresenter>(), CameraView{

	/**
	 * Set by getPermissions and the permission result; onResume starts the camera view only while this is true.
	 */
	private var granted: Boolean = false
	private var jCameraView: JCameraView? = null
	/**
	 * Request code used by getPermissions and matched in onRequestPermissionsResult to pick out
	 * this request's answer.
	 */
	private val GET_PERMISSION_REQUEST = 100
	override fun getLayout(): Int = R.layout.activity_camera

	var permissionUtils: PermissionUtils = PermissionUtils()


	override fun loadPresenter(): CameraPresenter {
		return CameraPresenter(this)
	}

	override fun initViewAndData() {
		ImmersionBar.with(this,false).apply {
			hideStatusBar()
			init()
		}


		this.jCameraView = this.findViewById<JCameraView?>(R.id.jcameraview)?.apply {
			setSaveVideoPath(Constants.privateDownloadDefDir + "video" + File.separator)
			// Mode 2 allows photo capture only and clears the tip text. Any other value allows
			// both photo and video, including the default 0 when the extra is absent.
			if(intent.getIntExtra("intent_mode", 0) == 2){
				setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE)
				setTip("")
			}else{
				setFeatures(JCameraView.BUTTON_STATE_BOTH)
			}
			setLeftClickListener {
				finish()
			}
			// Each success path posts its event before calling finish, so subscribers get the
			// result while the screen closes.
			setJCameraLisenter(object : JCameraListener {
				override fun captureSuccess(bitmap: Bitmap) {
					//获取图片bitmap
					val s = FileUtil.saveBitmap(Constants.privateDownloadDefDir + "picture" + File.separator, bitmap)
					RxBus.getDefault().post(PhonePicEvent(0,s))
					finish()
				}

				override fun recordSuccess(url: String, firstFrame: Bitmap) {
					//获取视频路径
					RxBus.getDefault().post(PhonePicEvent(1,url,firstFrame))
					finish()
				}
			})
			setErrorLisenter(object : ErrorListener {
				override fun onError() {

				}

				// Runs when the camera view reports missing audio access. The second lambda hands
				// its argument, together with this activity, to startSystemPermission.
				override fun AudioPermissionError() {
					permissionUtils.checkPermission(this@apply.context, arrayOf(Manifest.permission.RECORD_AUDIO), "发布文章时，需要访问你的麦克风。", {
					}, {
						permissionUtils.startSystemPermission(this@CameraActivity, it)
					})

				}
			})
		}

		getPermissions()
	}

	override fun onResume() {
		super.onResume()
		// Skipped until permission is held, so the camera view is never resumed without access.
		// onPause below forwards unconditionally.
		if (this.granted) jCameraView?.onResume()
	}

	override fun onPause() {
		super.onPause()
		jCameraView?.onPause()
	}


	/**
	 * 动态获取权限，Android 6.0 新特性，一些保护权限，除了要在AndroidMainfest中设置相应的权限，
	 */
	private fun getPermissions() {
		// Below API 23 permissions are granted at install time, so the flag is set directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// This local shadows the field. The flag is true only if both RECORD_AUDIO and CAMERA
			// are already granted.
			var granted = (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
			granted = granted && (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
			if (!granted) {
				// Both permissions are requested even if one is already held, and the field stays
				// false until the result arrives.
				ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA), GET_PERMISSION_REQUEST)
				this.granted = false
			} else {
				this.granted = true
			}
		} else {
			this.granted = true
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == GET_PERMISSION_REQUEST) {
			// An empty result array, as for a cancelled request, counts as denied. A single denial
			// also clears the flag.
			this.granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
		}
	}

	companion object {
		/**
		 * A null context is ignored silently. The mode is stored under "intent_mode", which
		 * initViewAndData reads.
		 */
		fun start(context: Context?,mode : Int) {
			if (context != null) {
				val bundle = Bundle().apply {
					putInt("intent_mode",mode)
				}
				context.startAct(CameraActivity::class.java,bundle)
			}
		}
	}

}
