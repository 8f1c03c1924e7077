package com.jz.jzkjapp.ui.work.submit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeRadioButton
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.setBottomDrawables
import com.jz.jzkjapp.extension.startH5Act
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.ui.work.detail.WorkDetailActivity
import com.jz.jzkjapp.ui.work.model.SubmitWriteBean
import com.jz.jzkjapp.ui.work.model.VipDetailInfoBean
import com.jz.jzkjapp.ui.work.model.WorkBgBean
import com.jz.jzkjapp.ui.work.model.WriteInfoBean
import com.jz.jzkjapp.ui.work.utils.AdapterHelper
import com.jz.jzkjapp.ui.work.utils.PhotoEnhance
import com.jz.jzkjapp.ui.work.view.WorkImageView
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.upload.TencentUploadManager
import com.luck.picture.lib.utils.BitmapUtils
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.bold
import com.melrenia.des.extension.clearBold
import com.melrenia.des.extension.loadBgWithRadius
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewShow

/**
 * 美化写字作业提交
 */
class SubmitWriteActivity : BaseActivity<SubmitWritePresenter>(), SubmitWriteView,
    TencentUploadManager.OnUploadListener {
    private var mId: String = ""
    /**
     * When non-empty, submitReq sends this value as works_id; otherwise that key is left out of
     * the request.
     */
    private var work_id: String = ""

    private var mWorkType: Int = 0
    private var mWordImageUrl: String = ""

    /**
     * Decoded from mWordImageUrl in initViewAndData and handed to pe; both stay null when no image
     * path was passed in.
     */
    var bitmapSrc: Bitmap? = null
    var pe: PhotoEnhance? = null
    /**
     * Set to true by any progress change on the brightness bar. When true, submitWork snapshots
     * the rendered image view to a new file instead of uploading the original file.
     */
    var isEdit: Boolean = false

    var vipInfo: VipDetailInfoBean? = null

    /** 图片蒙版 */
    val bgList = mutableListOf<WorkBgBean.WorkBgListBean>()
    lateinit var workbgAdapter: AdapterHelper.Adapter<WorkBgBean.WorkBgListBean>

    override fun loadPresenter() = SubmitWritePresenter(this)

    /**
     * Reads the intent extras, shows the local image, builds the bottom panels and requests the
     * background list. The loading page shown at the end is dismissed in initSuccess or
     * initFailure.
     */
    override fun initViewAndData() {
        setNavBarTitle("美化作品")
        mId = intent.getStringExtra("intent_id") ?: ""
        work_id = intent.getStringExtra("intent_work_id") ?: ""
        mWorkType = intent.getIntExtra("intent_work_type", 0)
        mWordImageUrl = intent.getStringExtra("intent_url") ?: ""
        // Stays null when intent_info is absent; submitWork then only dismisses its dialog, so
        // nothing is uploaded or submitted.
        chapterBean = intent.getSerializableExtra("intent_info")
                as WriteInfoBean.ChapterInfoBean?

        findViewById<WorkImageView>(R.id.iv_submit_homework_image).loadLocalImage(mWordImageUrl)

        // Decoding happens only for a non-empty path; with an empty path pe stays null and
        // generatePic returns null.
        if (mWordImageUrl.isNotEmpty()) {
            bitmapSrc = BitmapFactory.decodeFile(mWordImageUrl)
            pe = PhotoEnhance(bitmapSrc)
        }

        //提交按钮
        findViewById<ShapeButton>(R.id.btn_submit_write).onClick {
            submitWork()
        }

        initBottomViews()
        mPresenter.loadbgList()

        showLoadingPage()
    }

    var isUserApiUpload = false
    private var chapterBean: WriteInfoBean.ChapterInfoBean? = null
    /**
     * Uploads only when a chapter was passed in through intent_info; without one nothing is
     * uploaded or submitted and the loading dialog is dismissed.
     */
    fun submitWork() {
        showLoadingDialog()
        val file = if (isEdit) {
            // The current time in milliseconds names the snapshot, so each edited submission
            // writes a separate file.
            val fileName = System.currentTimeMillis().toString()
            val bitmap = BitmapUtil.createBitmapFromView(
                findViewById<WorkImageView>(R.id.iv_submit_homework_image).getWorkImageView()
            )
            // A null or empty saved path, or an exception while checking it, falls back to the
            // original image path, so an upload is still attempted.
            FileUtils.saveToLocalResDir(this, bitmap, fileName).let {
                try {
                    if (it.isNullOrEmpty()) {
                        return@let mWordImageUrl
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return@let mWordImageUrl
                }
                return@let it
            }
        } else
            mWordImageUrl
        chapterBean?.let {
            // Passes this activity as the upload listener. uploadSuccess then calls submitReq,
            // which hands the request to the presenter, whose outcome lands in submitSuccess or
            // submitFailure.
            mPresenter.upload(file, this)
        } ?: dismissLoadingDialog()
    }


    private fun initBottomViews() {
        //背景蒙版适配器
        workbgAdapter = AdapterHelper.getAdapter<WorkBgBean.WorkBgListBean>(
            itemLayout = R.layout.item_work_bg,
            converter = object : AdapterHelper.ViewHolderConverter<WorkBgBean.WorkBgListBean> {
                override fun convert(helper: BaseViewHolder, item: WorkBgBean.WorkBgListBean) {
                    val iv_item_bg = helper.getView<ImageView>(R.id.iv_item_bg)
                    // The check overlay is hidden for every item except the selected one.
                    helper.setGone(R.id.v_item_checked, !item.isCheck)
                    iv_item_bg.loadBgWithRadius(item.img_url, 4)
                }
            }, data = bgList
        )

        // Keeps a single selection: all flags are cleared, the tapped one is set, and the list is
        // redrawn. The image is reloaded with the chosen frame, and the current slider brightness
        // is then applied again.
        workbgAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = bgList[position]
            bgList.forEach { it.isCheck = false }
            bgList[position].isCheck = true
            workbgAdapter.notifyDataSetChanged()

            findViewById<WorkImageView>(R.id.iv_submit_homework_image).loadLocalImage(
                mWordImageUrl, bean.img_url
            )
            setPicBrightness(findViewById<AppCompatSeekBar>(R.id.sk_submit_write_brightness))
        }

        findViewById<RecyclerView>(R.id.rlv_submit_write_bgs).addSpaceDivider(2f, true)
        findViewById<RecyclerView>(R.id.rlv_submit_write_bgs).adapter = workbgAdapter

        // The two radio buttons act as tabs: the background tab shows the frame list and hides the
        // brightness panel, and the brightness tab does the reverse. Both also restyle their own
        // label.
        findViewById<ShapeRadioButton>(R.id.rbt_submit_write_reset_bg)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                findViewById<ConstraintLayout>(R.id.lly_submit_write_brightness).viewShow(!isChecked)
                findViewById<LinearLayout>(R.id.lly_submit_write_bg).viewShow(isChecked)
                bgBrightnessCheckStyle(isChecked, buttonView)
            }


        findViewById<ShapeRadioButton>(R.id.rbt_submit_write_reset_brightness)
            .setOnCheckedChangeListener { buttonView, isChecked ->
                findViewById<ConstraintLayout>(R.id.lly_submit_write_brightness).viewShow(isChecked)
                findViewById<LinearLayout>(R.id.lly_submit_write_bg).viewShow(!isChecked)
                bgBrightnessCheckStyle(isChecked, buttonView)
            }
        // Setting this checks the background tab at start, which fires its listener, so the panel
        // visibility and label style start out in the background-tab state.
        findViewById<ShapeRadioButton>(R.id.rbt_submit_write_reset_bg).isChecked = true

        initBrightnessBar()
    }

    private fun bgBrightnessCheckStyle(isChecked: Boolean, buttonView: CompoundButton) {
        // The selected tab gets bold 16sp text and the other tab normal 14sp text; the bottom
        // drawable call gets the inverse of the checked flag.
        if (isChecked) {
            buttonView.bold()
            buttonView.textSize = 16f
        } else {
            buttonView.clearBold()
            buttonView.textSize = 14f
        }
        buttonView.setBottomDrawables(
            R.drawable.submit_write_tab_bottom, !isChecked
        )
    }

    private fun submitReq(fileUrl: String) {
        chapterBean?.let {//更新作业
            val args = HashMap<String, Any>().apply {
                put("product_id", it.camp_id)
                put("camp_course_id", it.camp_course_id)
                put("chapter_id", it.chapter_id)
                put("term_id", it.term_id)
                // frame_id defaults to "0" and is overwritten by the id of the checked background,
                // if one is checked.
                put("frame_id", "0")
                bgList.firstOrNull { it.isCheck }
                    ?.let {
                        put("frame_id", it.id)
                    }
                // fileUrl is the file_path returned by the upload, not a local path.
                put("image", fileUrl)
                if (work_id.isNotEmpty()) {
                    put("works_id", work_id)
                }
            }
            mPresenter.submitWork(args)
        }
    }


    /**
     * 初始化亮度seekbar
     */
    private fun initBrightnessBar() {
        findViewById<AppCompatSeekBar>(R.id.sk_submit_write_brightness).setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Maps progress to 0–100 of the bar's max. Example: progress 50 with max 200
                    // gives 25.0, so the indicator's horizontal bias is 0.25 and its text reads
                    // "25".
                    var percentage = (progress.toFloat() / seekBar.max) * 100
                    //设置亮度指示的偏移比例
                    val cs = ConstraintSet()
                    // The panel's constraints are cloned, changed and reapplied, so only the
                    // indicator's horizontal bias changes.
                    cs.clone(findViewById<ConstraintLayout>(R.id.lly_submit_write_brightness))
                    cs.setHorizontalBias(R.id.tv_submit_write_brightness_indicator_pre, percentage / 100)
                    cs.applyTo(findViewById<ConstraintLayout>(R.id.lly_submit_write_brightness))

                    isEdit = true
                    findViewById<TextView>(R.id.tv_submit_write_brightness_indicator).text =
                        percentage.toInt().toString()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // The bitmap is rebuilt only once, when a pressed touch is released, and not
                    // on every progress step during the drag.
                    if (seekBar.isPressed) {
                        setPicBrightness(seekBar)
                    }
                }

            })
    }

    private fun setPicBrightness(seekBar: SeekBar?) {
        findViewById<WorkImageView>(R.id.iv_submit_homework_image)?.setWorkImageBitmap(
            generatePic(seekBar?.progress ?: 127)
        )
    }

    /**
     * Sets pe's brightness to progress, runs the brightness enhancement, then rotates the result
     * by the rotation degree BitmapUtils reads for mWordImageUrl when that degree is positive.
     * Returns null when pe is null or the enhancement yields null.
     */
    fun generatePic(progress: Int): Bitmap? {
        pe?.let {
            it.brightness = progress
            val bmp = pe?.handleImage(it.Enhance_Brightness)
            BitmapUtils.readPictureDegree(this, mWordImageUrl).let { degree ->
                if (degree > 0 && bmp != null) {
                    BitmapUtils.rotatingImage(bmp, degree)
                } else {
                    bmp
                }
            }?.let {
                return it
            }
        }
        return null
    }


    override fun getLayout() = R.layout.activity_submit_write

    override fun initVipFailure() {
    }

    override fun initVipSuccess(t: VipDetailInfoBean) {
        vipInfo = t
    }

    /**
     * Marks the result as OK and finishes with a toast. If sign_info is present with
     * is_sign_active equal to 1, its link opens in a web page; otherwise the work detail screen
     * opens for the returned works_id.
     */
    override fun submitSuccess(t: SubmitWriteBean) {
        setResult(Activity.RESULT_OK)

        showToastAndFinish("提交成功")
        if (t.sign_info != null && t.sign_info?.is_sign_active == 1) {
            startH5Act(this, "", t.sign_info?.link ?: "")
        } else {
            //跳转作业详情
            WorkDetailActivity.start(this, t.works_id.toString())
            overridePendingTransition(R.anim.slide_bottom_in, R.anim.fade_out)
        }
    }

    /**
     * Clears the loading dialog and shows the server message, and flips isUserApiUpload on each
     * failure; uploadFailure flips it in the same way.
     */
    override fun submitFailure(msg: String) {
        dismissLoadingDialog()
        showToast(msg)
        isUserApiUpload = !isUserApiUpload
    }


    /**
     * Replaces the list and preselects every item whose is_default is 1. If none is preselected,
     * defaultBg checks the first item. The image then shows the frame of the first checked item.
     */
    override fun initSuccess(t: List<WorkBgBean.WorkBgListBean>) {
        bgList.clear()
        bgList.addAll(t)
        bgList.forEach {
            it.isCheck = it.is_default == 1
        }
        bgList.firstOrNull { it.isCheck }
            ?.let {
                findViewById<WorkImageView>(R.id.iv_submit_homework_image).loadLocalImage(
                    mWordImageUrl, it.img_url
                )
            } ?: let {
            defaultBg()
        }
        workbgAdapter.notifyDataSetChanged()

        dismissLoadingPage()
    }

    /**
     * Does nothing for an empty list. Otherwise it checks the first item and shows its frame, but
     * it does not clear other flags.
     */
    fun defaultBg() {
        if (bgList.isNotEmpty()) {
            bgList[0]?.isCheck = true
            findViewById<WorkImageView>(R.id.iv_submit_homework_image).loadLocalImage(
                mWordImageUrl, bgList[0].img_url
            )
        }
    }

    override fun initFailure(e: String) {
        // Only the loading page is dismissed; bgList keeps its earlier contents, so the panel
        // stays empty on first load.
        dismissLoadingPage()
    }

    override fun uploadProgress(uploadedSize: Long, totalSize: Long, targetPath: String) {

    }

    override fun uploadSuccess(path: String, result: UpLoadResultBean) {
        // A missing or empty file_path is handled like an upload failure: the dialog is dismissed,
        // a toast is shown and nothing is submitted.
        result.file_path.isNullOrEmpty().let {
            if (it) {
                dismissLoadingDialog()
                showToast("上传图片失败!,请重新选择")
                return
            }
            submitReq(result.file_path ?: "")
        }

    }

    override fun uploadFailure(key: String, msg: String?) {
        // Shows the same message as an empty upload result and flips isUserApiUpload, as
        // submitFailure does.
        dismissLoadingDialog()
        showToast("上传图片失败!,请重新选择")
        isUserApiUpload = !isUserApiUpload
    }


}
