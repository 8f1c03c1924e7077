/*
 * Shows a bottom sheet that offers camera capture or an album pick, checks the needed permission
 * through PermissionUtils, then launches PictureSelector or CameraActivity. The chosen file paths
 * go to whichever listeners are set. Settings live in fields on one shared instance: callers set
 * listeners, count and mode through the chained setters before calling show, and newInstance
 * resets only mode. PictureSelector results pass through mediaSelected, while a PhonePicEvent
 * received on RxBus reaches the listeners through the init subscription. When a permission is
 * refused for good, startSystemPermission explains this and offers the system settings page.
 */
package com.jz.jzkjapp.utils

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.ValueCallback
import androidx.fragment.app.FragmentActivity
import com.blankj.rxbus.RxBus
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jz.jzkjapp.model.event.PhonePicEvent
import com.jz.jzkjapp.ui.main.community.publish.camera.CameraActivity
import com.jz.jzkjapp.utils.picselector.GlideEngine
import com.jz.jzkjapp.utils.picselector.ImageFileCompressEngine
import com.jz.jzkjapp.utils.picselector.MeSandboxFileEngine
import com.jz.jzkjapp.widget.dialog.BottomListDialog
import com.jz.jzkjapp.widget.dialog.BottomListDialog2
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PhotoPickDialogUtil {
    private val permissionUtils = PermissionUtils()
    private var onPickListener: OnPickListener? = null
    private var onPickVideoListener: OnPickVideoCoverListener? = null
    /**
     * Index of the bottom-sheet item last tapped (0 for capture, 1 for album). It is written
     * before the action starts, so a caller can read which branch produced the result.
     */
    var selectPosition: Int = 0
    /**
     * Upper bound for gallery selection. show returns without showing anything when this is zero
     * or negative.
     */
    private var selectCount = 1
    //拍摄模式,默认为MODE_DEFAULT
    private var mode = MODE_DEFAULT
    //当前相册的选择类型
    private var albumMimeMode = SelectMimeType.ofImage()
    companion object {
        const val MODE_DEFAULT = 0
        const val MODE_VIDEO = 1
        const val MODE_VIDEO_JUST_PICTURE = 2
        private var photoPickDialogUtil: PhotoPickDialogUtil?=null

        // Creates the instance lazily and returns the same one on every call. Only mode is reset;
        // the listeners, selectCount, selectPosition and albumMimeMode keep what an earlier caller
        // set, so each caller should set what it relies on.
        fun newInstance():PhotoPickDialogUtil{
            if (photoPickDialogUtil == null){
                photoPickDialogUtil = PhotoPickDialogUtil()
            }
            photoPickDialogUtil?.mode = MODE_DEFAULT
            return photoPickDialogUtil!!
        }
    }

    /**
     * Runs once, because newInstance reuses one instance. An event with a non-null path reaches
     * both listeners as a one-item list, and the cover listener also gets the event's firstFrame,
     * which may be null.
     */
    init {
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<PhonePicEvent>() {
            override fun onEvent(t: PhonePicEvent?) {
                t?.path?.let { video ->
                    onPickListener?.onSelected(listOf(video))
                    onPickVideoListener?.onSelected(listOf(video),t.firstFrame)
                }
            }
        })
    }
    /**
     * Returns this so the setters can be chained before show; passing null stops delivery to that
     * listener.
     */
    fun setOnPickListener(onPickListener: OnPickListener?):PhotoPickDialogUtil{
        this.onPickListener = onPickListener
        return this
    }

    fun setOnPickVideoCoverListener(onPickVideoListener: OnPickVideoCoverListener?):PhotoPickDialogUtil{
        this.onPickVideoListener = onPickVideoListener
        return this
    }
    /**
     * 支持选择的最大数目,默认情况下只能选择1张
     */
    fun setSelectCount(selectCount:Int):PhotoPickDialogUtil{
        this.selectCount = selectCount
        return this
    }
    fun setMode(mode :Int):PhotoPickDialogUtil{
        this.mode = mode
        return this
    }

    /**
     * In MODE_DEFAULT the sheet offers the still camera and an image-only album. Any other mode
     * offers CameraActivity with the current mode, and an album of all media types that is
     * narrowed to images for MODE_VIDEO_JUST_PICTURE.
     */
    fun show(context:FragmentActivity){
        if (selectCount<=0) return
        if (mode == MODE_DEFAULT){
            BottomListDialog.newInstance()
                .apply { title = "请选择" }
                .addData("拍照")
                .addData("从相册选择")
                .setCallBack(object :BottomListDialog.CallBack{
                    override fun onItemClick(postion: Int, title: String) {
                        selectPosition = postion
                        when(postion){
                            0->{
                                takePicture(context)
                            }
                            1->{
                                openAlbumByMode(context)
                            }
                        }
                    }
                })
                .show(context.supportFragmentManager)
        }else{
            BottomListDialog2.newInstance()
                .addData(listOf("拍摄","从相册选择").toMutableList())
                .setCallBack(object : BottomListDialog2.CallBack {
                    override fun onItemClick(position: Int, title: String) {
                        selectPosition = position
                        when(position){
                            0->{
                                takePictureOrVideo(context)
                            }
                            1->{
                                // For mode 2 this passes ofImage(), so initSetting restricts the
                                // query. For mode 1 it passes ofAll(), and openAlbumByMode caps
                                // the pick at one video.
                                openAlbumByMode(context,if (mode == MODE_VIDEO_JUST_PICTURE) SelectMimeType.ofImage() else SelectMimeType.ofAll())
                            }
                        }
                    }
                })
                .show(context.supportFragmentManager)
        }

    }
    /**
     * 拍摄媒体文件
     */
    private fun takePictureOrVideo(context:FragmentActivity){
        val permissionList: Array<String> = arrayOf(Permission.CAMERA)
        val usage = "广场发帖，提交作业，客服上传图片，上传身份证验证时，需要访问你的相机。"
        // Only CAMERA is requested. The never-ask callback receives the refused permissions, which
        // startSystemPermission turns into a settings prompt.
        permissionUtils.checkPermission(context,permissionList,usage,
            grantedCallback = {
                CameraActivity.start(context,mode)
            }, neverCallback = { startSystemPermission(context, it) })
    }
    /**
     * 拍摄或录制视频
     */
    fun takePicture(context:FragmentActivity, type:Int = SelectMimeType.ofImage(),filePath:ValueCallback<Array<Uri>>? = null){
        val permissionList: Array<String> = arrayOf(Permission.CAMERA)
        val usage = "广场发帖，提交作业，客服上传图片，上传身份证验证时，需要访问你的相机。"
        permissionUtils.checkPermission(context,permissionList,usage,
            grantedCallback = {
                PictureSelector.create(context)
                    .openCamera(type)
                    .setMaxVideoSelectNum(1)
                    .apply { initCameraSetting() }
                    .forResult(object:OnResultCallbackListener<LocalMedia>{
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            mediaSelected(result)
                        }

                        override fun onCancel() {
                            filePath?.onReceiveValue(null)
                        }
                    })
            }, neverCallback = { startSystemPermission(context, it) })
    }

    /**
     * 从相册选择
     * @param mode 可选 ofAll(), ofImage(), ofVideo()
     */
    fun openAlbumByMode(context:FragmentActivity,mode:Int = SelectMimeType.ofImage(),filePath:ValueCallback<Array<Uri>>? = null):PhotoPickDialogUtil{
        val permissionList: Array<String> = arrayOf(Permission.MANAGE_EXTERNAL_STORAGE)
        val usage = "广场发帖，提交作业，客服上传图片，上传身份验证，保存图片时，需要访问你的相册。"
        permissionUtils.checkPermission(context,permissionList,usage,
            grantedCallback = {
                PictureSelector.create(context)
                    .openGallery(mode)
                    .setMaxSelectNum(selectCount)
                    .isDisplayCamera(false)
                    .apply {
                        // For mixed or video albums at most one video can be picked, while images
                        // still follow selectCount.
                        if (mode == SelectMimeType.ofAll() || mode == SelectMimeType.ofVideo()){
                            setMaxVideoSelectNum(1)
                        }
                        // Must be stored before initSetting runs, because initSetting reads
                        // albumMimeMode to decide whether to limit the query to JPEG and PNG.
                        albumMimeMode = mode
                        initSetting()
                    }
                    .forResult(object:OnResultCallbackListener<LocalMedia>{
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            mediaSelected(result)
                        }

                        override fun onCancel() {
                            filePath?.onReceiveValue(null)
                        }

                    })
            }, neverCallback = { startSystemPermission(context, it) })
        return this
    }


    /**
     * Maps each LocalMedia to its availablePath and keeps the order. Both listeners get the same
     * list, and the cover listener gets a null frame. An empty result gives both listeners an
     * empty list.
     */
    internal fun mediaSelected(medias: List<LocalMedia>){
        val list = medias.map { media ->
            media.availablePath
        }
        onPickListener?.onSelected(list)
        onPickVideoListener?.onSelected(list,null)
    }

    /**
     * Joins readable names for the refused permissions, with a separator after each one, for the
     * tips dialog. Example: [CAMERA, RECORD_AUDIO] builds "相机、录音、", and the trailing separator is
     * then trimmed to "相机、录音".
     */
    fun startSystemPermission(context:FragmentActivity,permissions:List<String>) {
        val permissionsStr = StringBuilder()
        for (s in permissions) {
            when(s){
                Permission.MANAGE_EXTERNAL_STORAGE->{
                    permissionsStr.append("文件存储")
                }
                Permission.CAMERA->{
                    permissionsStr.append("相机")
                }
                Permission.RECORD_AUDIO->{
                    permissionsStr.append("录音")
                }
                else->{ permissionsStr.append("")
                }
            }
            permissionsStr.append("、")
        }
        // Guards the trim: with an empty list nothing was appended, and deleting from length minus
        // one would go out of range.
        if (permissionsStr.isNotEmpty()) {
            permissionsStr.delete(
                permissionsStr.length - 1,
                permissionsStr.length
            )
        }
        val dialog = TipsDialog.newInstance().apply {
            title = "您未打开【"+permissionsStr+"】权限，请到设置中打开权限"
            btnConfirmText = "去设置"
            isViewShowCancelBtn = true
            btnCancelText = "取消"
            onClickListener = (object : TipsDialog.OnClickListener{
                override fun onConfirmClick() {
                    // Opens the system settings page for these permissions through XXPermissions.
                    // Cancel only dismisses the dialog.
                    XXPermissions.startPermissionActivity(context, permissions)
                }
                override fun onCancelClick() {}
            })
        }
        dialog.show(context.supportFragmentManager)
    }

    /**
     * Receives the paths of the files picked or captured, in selection order.
     */
    interface OnPickListener{
        fun onSelected(paths: List<String>)
    }
    /**
     * Variant for callers that also want a first-frame Bitmap. The frame is set only for paths
     * that come from a PhonePicEvent; mediaSelected passes null.
     */
    interface OnPickVideoCoverListener{
        fun onSelected(paths: List<String>, firstFrame: Bitmap?)
    }

    interface OnSelectedPositionListener{
        fun onSelected(position: Int)
    }


    /**
     * Gives camera captures the same compression and sandbox file engines that initSetting gives
     * gallery picks, so both paths are configured alike.
     */
    internal fun PictureSelectionCameraModel.initCameraSetting():PictureSelectionCameraModel{
        return this.setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
    }

    /**
     * Applies selectCount again together with the compression, Glide display and sandbox engines.
     * albumMimeMode has to be current before this is called.
     */
    internal fun PictureSelectionModel.initSetting():PictureSelectionModel{
        // An image-only gallery lists only JPEG and PNG images, so other image formats never appear.
        return this.setMaxSelectNum(selectCount)
            .setCompressEngine(ImageFileCompressEngine())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .apply {
                if (albumMimeMode == SelectMimeType.ofImage()) {
                    setQueryOnlyMimeType(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG())
                }
            }
    }
}
