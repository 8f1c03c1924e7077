/*
 * Collects a sign-up form for a course camp and submits it through the presenter. The form has
 * text fields, three required photos, wheel and date pickers, an SMS code and an agreement
 * checkbox. The form is filled from a locally saved draft by default, or from server data fetched
 * by camp id in the make-up type. Most edits recompute the commit button with checkInfoFillIn and
 * persist the draft with saveInfoInLocal. Submitting passes the agreement and email checks and a
 * confirmation dialog, then commit uploads the photos in `pics` and calls submit; a paid make-up
 * flow returns pay params that go to WeChat pay.
 */
package com.jz.jzkjapp.ui.course.education.family

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.setSpan
import com.jz.jzkjapp.extension.shapeBg
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.model.PayParamsBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.DialogUtil
import com.jz.jzkjapp.utils.KeyboardUtils
import com.jz.jzkjapp.utils.PhotoPickDialogUtil
import com.jz.jzkjapp.utils.RegExUtil
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.utils.wechat.WeChatPayUtil
import com.jz.jzkjapp.widget.dialog.DataSelectorDialog
import com.jz.jzkjapp.widget.dialog.H5Dialog
import com.jz.jzkjapp.widget.dialog.common.CommonWheelListDialog
import com.jz.jzkjapp.widget.view.page.db.CourseTrainingInfoBean
import com.melrenia.des.extension.loadPrivateNormalNoDef
import com.melrenia.des.extension.onClick
import com.melrenia.des.listeners.PayResultListener
import com.melrenia.des.utils.DateUtil
import kotlinx.android.synthetic.main.activity_course_training_info.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CourseEducationFamilyInfoActivity : BaseActivity<CourseEducationFamilyInfoPresenter>(),
    CourseEducationFamilyInfoView {

    /**
     * The two entry types, and a launcher that stores the camp id and type as intent extras.
     */
    companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_MAKE_UP = 1

        /**
         * The extras are written under "intent_id" and "intent_type", the same keys that
         * initViewAndData, commit and showFamilyEducationSignUpSubmitDialog read back. A null
         * context makes this a no-op.
         */
        @JvmStatic
        fun start(
            context: Context?,
            campId: String,
            type: Int = TYPE_DEFAULT
        ) {
            context?.run {
                val bundle = Bundle()
                bundle.putString("intent_id", campId)
                bundle.putInt("intent_type", type)
                startAct(this, CourseEducationFamilyInfoActivity::class.java, bundle)
            }
        }
    }

    override fun getLayout(): Int = R.layout.activity_course_training_info

    override fun loadPresenter(): CourseEducationFamilyInfoPresenter =
        CourseEducationFamilyInfoPresenter(this)

    /**
     * Holds the SMS countdown coroutine so that sendSmsFailure can cancel it before it ends.
     */
    private var job: Job? = null
    /**
     * Each picker dialog is created on first tap and then reused, so its data and default position
     * are computed only once, when it is first built.
     */
    private var genderDialog: CommonWheelListDialog? = null
    private var educationDialog: CommonWheelListDialog? = null
    private var experienceDialog: CommonWheelListDialog? = null
    /**
     * Cached agreement HTML; an empty string means it has not been fetched yet, so
     * showAgreementDialog asks the presenter again.
     */
    private var agreementContent: String = ""
    /**
     * Built on first access, which happens when the experience picker is first opened.
     */
    private val experienceData by lazy { experienceDataInit() }
    /**
     * Photo paths by slot: 0 is the ID front, 1 is the ID back and 2 is the certificate photo. An
     * empty string means the slot is not chosen yet. checkInfoFillIn requires all three, and
     * commit uploads them in this order.
     */
    private val pics = arrayOf("", "", "")

    /**
     * In the make-up type, a loading dialog is shown and the info is fetched by camp id;
     * getInfoSuccess later dismisses it, and a missing id finishes the screen. Otherwise the
     * presenter's local bean, if any, fills the form at once.
     */
    override fun initViewAndData() {
        setNavBarTitle("填写信息")
        if (intent.getIntExtra("intent_type", TYPE_DEFAULT) == TYPE_MAKE_UP) {
            showLoadingDialog()
            val campId = intent.getStringExtra("intent_id")
            campId?.run {
                mPresenter.getInfo(this)
            } ?: run {
                finish()
            }
        } else {
            val bean = mPresenter.getLocalBean()
            bean?.run { getInfoSuccess(this) }
        }
        setRedPoint()
        addListener()
        initView()
    }

    private fun initView() {
        // The commit button starts enabled only when every required field is already filled, for
        // example after a complete local draft was restored above.
        tv_course_training_info_commit.isEnabled = checkInfoFillIn()
        // Name, school and job inputs accept only what RegExUtil.alphabetChineseFilter lets
        // through.
        val filter = RegExUtil.alphabetChineseFilter
        et_course_training_info_name.filters = arrayOf(filter)
        et_course_training_info_school.filters = arrayOf(filter)
        et_course_training_info_job.filters = arrayOf(filter)

        bg_course_training_info_id_card_picture.shapeBg(R.color.color_F5F8FA, 4)
        bg_course_training_info_id_card_reverse_picture.shapeBg(R.color.color_F5F8FA, 4)
        bg_course_training_info_graduation_picture.shapeBg(R.color.color_F5F8FA, 4)
        bg_course_training_info_profession_picture.shapeBg(R.color.color_F5F8FA, 4)
    }

    private fun addListener() {
        // 身份证头像面
        bg_course_training_info_id_card_picture.onClick {
            // The picked path goes to the matching view-init method, which also stores it in
            // `pics`.
            selectPicture { idCardViewInit(it) }
        }
        // 身份证国徽面
        bg_course_training_info_id_card_reverse_picture.onClick {
            selectPicture { idCardReverseViewInit(it) }
        }
        // 证件照照片
        bg_course_training_info_graduation_picture.onClick {
            selectPicture { graduationViewInit(it) }
        }
        // 个人信息表
        iv_course_training_info_profession.onClick {
            // Passing null for the other slot makes professionViewInit reload only the tapped
            // image. These two images are never written to `pics`, so they play no part in the
            // required check, the local save or the upload.
            selectPicture { professionViewInit(it, null) }
        }
        // 个人信息表2
        iv_course_training_info_profession2.onClick {
            selectPicture { professionViewInit(null, it) }
        }
        // 性别选择
        tv_course_training_info_gender_select.onClick {
            // The arrow flips while the picker is open, and the dismiss listener below turns it
            // back.
            iv_course_training_info_gender_select.rotation = 180f
            if (genderDialog == null) {
                val datas = resources.getStringArray(R.array.course_training_info_gender).toList()
                // Gender is a required field, so confirming a value rechecks the commit button as
                // well as saving the draft.
                genderDialog = CommonWheelListDialog.newInstance().setData(
                    adapterData = datas,
                    confirmBtnClickListener = {
                        tv_course_training_info_gender_select.text = it
                        tv_course_training_info_commit.isEnabled = checkInfoFillIn()
                        saveInfoInLocal()
                    }
                )
                genderDialog?.setDismissDialogListener {
                    iv_course_training_info_gender_select.rotation = 0f
                }
            }
            genderDialog?.show(supportFragmentManager)
        }
        // 学历选择
        tv_course_training_info_education_select.onClick {
            iv_course_training_info_education_select.rotation = 180f
            if (educationDialog == null) {
                val datas =
                    resources.getStringArray(R.array.course_training_info_education).toList()
                // Preselects the current text if it is in the list; otherwise the wheel opens at
                // index 4. This is evaluated only when the dialog is first built.
                val selectedIndex =
                    datas.indexOf(tv_course_training_info_education_select.text.toString())
                // Education is not among the required fields, so confirming here only saves the
                // draft and leaves the button state alone.
                educationDialog = CommonWheelListDialog.newInstance().setData(
                    adapterData = datas,
                    defaultPosition = if (selectedIndex >= 0) selectedIndex else 4,
                    confirmBtnClickListener = {
                        tv_course_training_info_education_select.text = it
                        saveInfoInLocal()
                    }
                )
                educationDialog?.setDismissDialogListener {
                    iv_course_training_info_education_select.rotation = 0f
                }
            }
            educationDialog?.show(supportFragmentManager)
        }
        // 毕业时间
        tv_course_training_info_graduation_time_select.onClick {
            iv_course_training_info_graduation_time.rotation = 180f
            // A new date dialog is built on every tap. The current text is parsed with
            // FORMAT_YM_CN to seed the picker, and the picked string is written back as-is.
            DataSelectorDialog.getInstance(this)
                .setDismissListener {
                    iv_course_training_info_graduation_time.rotation = 0f
                }
                .showDate(
                    DataSelectorDialog.Listener { _, time ->
                        tv_course_training_info_graduation_time_select.text = time
                        saveInfoInLocal()
                    },
                    DateUtil.str2Calendar(
                        tv_course_training_info_graduation_time_select.text.toString(),
                        DateUtil.FORMAT_YM_CN
                    ),
                    1
                )
        }
        // 工作经验
        tv_course_training_info_experience_select.onClick {
            if (experienceDialog == null) {
                val datas = experienceData
                // Preselection order: the presenter's stored experience first, then the field's
                // text, then index 0.
                var selectedIndex = datas.indexOf(mPresenter.getEducationExp())
                if (selectedIndex < 0) {
                    selectedIndex =
                        datas.indexOf(tv_course_training_info_experience_select.text.toString())
                }
                experienceDialog = CommonWheelListDialog.newInstance().setData(
                    adapterData = datas,
                    defaultPosition = if (selectedIndex >= 0) selectedIndex else 0,
                    confirmBtnClickListener = {
                        tv_course_training_info_experience_select.text = it
                        saveInfoInLocal()
                    }
                )
            }
            experienceDialog?.show(supportFragmentManager)
        }
        // 协议
        cb_login_agreement.setOnCheckedChangeListener { buttonView, isChecked ->
            tv_course_training_info_commit.isEnabled = checkInfoFillIn()
            saveInfoInLocal()
        }
        // 个人信息授权保护协议
        tv_login_user_agreement.onClick {
            showAgreementDialog()
        }
        // This listener fires on every layout pass of the root. The callback given to
        // possiblyResizeChildOfContent is where typed text gets rechecked and saved, since no text
        // watchers are attached to the edit fields.
        ll_course_training_info_root.viewTreeObserver.addOnGlobalLayoutListener {
            KeyboardUtils.possiblyResizeChildOfContent(ll_course_training_info_root) {
                tv_course_training_info_commit.isEnabled = checkInfoFillIn()
                saveInfoInLocal()
            }
        }
        // 发送验证码
        tv_course_training_info_send_auth_code.onClick {
            // An empty phone number shows the field's hint as a toast, and no SMS is requested.
            val phone = et_course_training_info_phone.text.toString()
            if (phone.isEmpty()) {
                showToast(et_course_training_info_phone.hint.toString())
                return@onClick
            }
            mPresenter.sendSms(phone)
            // The button is disabled before the result arrives. The loop counts 60 down to 1 with
            // 1000 ms delays, so it is re-enabled as "resend" about 60 s later. Because the job
            // runs in lifecycleScope, it stops with the activity.
            tv_course_training_info_send_auth_code.isEnabled = false
            tv_course_training_info_send_auth_code.isActivated = false
            val countdown = 60
            job = lifecycleScope.launch {
                // 倒计时结束后恢复按钮
                for (second in countdown downTo 1) {
                    tv_course_training_info_send_auth_code.text = "${second}s"
                    delay(1000)
                }
                tv_course_training_info_send_auth_code.isEnabled = true
                tv_course_training_info_send_auth_code.text = "重新发送"
            }
        }
        // 提交
        tv_course_training_info_commit.onClick {
            // Submit gate: the agreement must be checked, and the email is optional but must pass
            // RegExUtil.isEmail when it is non-empty. Only then is the confirmation dialog shown.
            if (cb_login_agreement.isChecked.not()) {
                showToast("请阅读并同意协议")
                translateAnimationLeftRight()
                return@onClick
            }
            val email = et_course_training_info_email.text.toString().trim()
            if (email.isNotEmpty() && !RegExUtil.isEmail(email)) {
                showToast("请输入正确邮箱地址")
                return@onClick
            }
            showFamilyEducationSignUpSubmitDialog()
        }
    }

    // 选择照片
    private fun selectPicture(method: (String) -> Unit) {
        // Single selection. Only the first returned path is used, and an empty result list changes
        // nothing.
        PhotoPickDialogUtil.newInstance()
            .setSelectCount(1)
            .setOnPickListener(object : PhotoPickDialogUtil.OnPickListener { override fun onSelected(list: List<String>) {
                list.firstOrNull()?.let {
                    method(it)
                    tv_course_training_info_commit.isEnabled = checkInfoFillIn()
                    saveInfoInLocal()
                }
            } })
            .show(this)
    }

    /**
     * A non-empty path fills slot 0, loads the image and switches the label to "modify". A null or
     * empty path leaves pics[0] untouched and shows the upload prompt. This runs for picker
     * results and for restored data alike.
     */
    fun idCardViewInit(path: String?) {
        if (!path.isNullOrEmpty()) {
            pics[0] = path
            iv_course_training_info_id_card.loadPrivateNormalNoDef(
                path
            )
            tv_course_training_info_id_card_picture_desc.text = "点击修改身份证头像面"
        } else {
            tv_course_training_info_id_card_picture_desc.text = "点击上传身份证头像面"
        }
    }

    /**
     * Same contract as idCardViewInit, but for slot 1, the ID back image.
     */
    fun idCardReverseViewInit(path: String?) {
        if (!path.isNullOrEmpty()) {
            pics[1] = path
            iv_course_training_info_id_card_reverse.loadPrivateNormalNoDef(
                path
            )
            tv_course_training_info_id_card_reverse_picture_desc.text = "点击修改身份证国徽面"
        } else {
            tv_course_training_info_id_card_reverse_picture_desc.text = "点击上传身份证国徽面"
        }
    }

    /**
     * Same contract as idCardViewInit, but for slot 2, the certificate photo.
     */
    fun graduationViewInit(path: String?) {
        if (!path.isNullOrEmpty()) {
            pics[2] = path
            iv_course_training_info_graduation.loadPrivateNormalNoDef(
                path
            )
            tv_course_training_info_graduation_picture_desc.text = "点击修改证件照照片"
        } else {
            tv_course_training_info_graduation_picture_desc.text = "点击上传证件照照片"
        }
    }

    /**
     * If both paths are given, only the first image is loaded. The label reads "modify" when
     * either path is non-empty.
     */
    fun professionViewInit(one: String?, two: String?) {
        if (!one.isNullOrEmpty()) {
            iv_course_training_info_profession.loadPrivateNormalNoDef(
                one
            )
        } else if (!two.isNullOrEmpty()) {
            iv_course_training_info_profession2.loadPrivateNormalNoDef(
                two
            )
        }
        tv_course_training_info_profession_picture_desc.text =
            if (!one.isNullOrEmpty() || !two.isNullOrEmpty()) "点击修改个人信息表"
            else "点击上传个人信息表"
    }

    /**
     * The first call fetches the agreement through the presenter, caches it and shows it in an H5
     * dialog; later calls reuse the cache. An empty agreement from the server leaves the cache
     * empty, so the next call fetches again.
     */
    private fun showAgreementDialog() {
        if (agreementContent.isEmpty()) {
            mPresenter.getAgreement {
                agreementContent = it.getAgreement_content()
                H5Dialog.newInstance().addData(agreementContent, "个人信息授权保护协议")
                    .show(supportFragmentManager)
            }
        } else {
            H5Dialog.newInstance().addData(agreementContent, "个人信息授权保护协议")
                .show(supportFragmentManager)
        }
    }

    /**
     * The three `pics` entries are uploaded in order, and the returned results are read by index:
     * results[0] is the ID front, [1] the ID back and [2] the certificate photo. Gender text is
     * converted to its type by the presenter. A missing camp id is sent as "". isPay is true only
     * from the pay-exam dialog.
     */
    private fun commit(isPay: Boolean = false) {
        mPresenter.uploads(
            pics.toList(),
            true,
            object : UpLoadPhotoUtil.OnUploadListListener {
                override fun uploadSuccess(results: MutableList<UpLoadResultBean>) {
                    mPresenter.submit(
                        et_course_training_info_name.text.toString().trim(),
                        et_course_training_info_phone.text.toString().trim(),
                        et_course_training_info_auth_code.text.toString().trim(),
                        et_course_training_info_id_card_number.text.toString().trim(),
                        results[0].getFile_path(),
                        results[1].getFile_path(),
                        results[2].getFile_path(),
                        tv_course_training_info_education_select.text.toString().trim(),
                        et_course_training_info_school.text.toString().trim(),
                        tv_course_training_info_graduation_time_select.text.toString().trim(),
                        et_course_training_info_company.text.toString().trim(),
                        et_course_training_info_job.text.toString().trim(),
                        tv_course_training_info_experience_select.text.toString().trim(),
                        et_course_training_info_email.text.toString().trim(),
                        gender = mPresenter.getGenderType(
                            tv_course_training_info_gender_select.text.toString().trim()
                        ),
                        address = et_course_training_info_address.text.toString().trim(),
                        campId = intent.getStringExtra("intent_id") ?: "",
                        isPay = isPay
                    )
                }

                // On upload failure, a toast is shown and submit is not called.
                override fun uploadFailure(msg: String?) {
                    showToast("图片上传失败!")
                }
            }
        )
    }

    /**
     * The shake animation comes from the presenter and is played on the agreement checkbox to
     * point at it.
     */
    private fun translateAnimationLeftRight() {
        cb_login_agreement.startAnimation(mPresenter.translateAnimationLeftRight())
    }

    /**
     * 保存一些信息到本地
     */
    fun saveInfoInLocal() {
        // Every value is read from the views inside a lifecycleScope coroutine and handed to the
        // presenter. The auth code is not part of the draft. Gender is stored as the type returned
        // by getGenderType, not as display text.
        lifecycleScope.launch {
            val name = et_course_training_info_name.text.toString()
            val phone = et_course_training_info_phone.text.toString()
            val idCard = et_course_training_info_id_card_number.text.toString()
            val profilePic = pics[0].trim()
            val profileReversePic = pics[1].trim()
            val graduatePic = pics[2].trim()
            val educationBackground = tv_course_training_info_education_select.text.toString().trim()
            val graduateSchool = et_course_training_info_school.text.toString()
            val graduateTime = tv_course_training_info_graduation_time_select.text.toString()
            val companyName = et_course_training_info_company.text.toString()
            val job = et_course_training_info_job.text.toString()
            val educationExp = tv_course_training_info_experience_select.text.toString()
            val address = et_course_training_info_address.text.toString()
            val email = et_course_training_info_email.text.toString()
            val gender = mPresenter.getGenderType(
                tv_course_training_info_gender_select.text.toString()
            )
            mPresenter.saveInfoInLocal(
                name = name,
                phone = phone,
                idCard = idCard,
                profilePic = profilePic,
                profileReversePic = profileReversePic,
                graduatePic = graduatePic,
                graduateSchool = graduateSchool,
                graduateTime = graduateTime,
                companyName = companyName,
                job = job,
                educationBackground = educationBackground,
                educationExp = educationExp,
                address = address,
                email = email,
                gender = gender
            )
        }
    }

    /**
     * 判断信息是否填写完整
     */
    fun checkInfoFillIn(): Boolean {
        // Required fields are name, phone, auth code, ID number, gender, address and all three
        // `pics` slots. Example: if everything is filled but pics[1] is "", the flag is true and
        // the method returns false, so the button stays disabled.
        val name = et_course_training_info_name.text?.trim()
        val phone = et_course_training_info_phone.text?.trim()
        val authCode = et_course_training_info_auth_code.text?.trim()
        val idCard = et_course_training_info_id_card_number.text?.trim()
        val gender = tv_course_training_info_gender_select.text?.trim()
        val address = et_course_training_info_address.text?.trim()
        val flag = name.isNullOrEmpty() || phone.isNullOrEmpty()
                || authCode.isNullOrEmpty() || idCard.isNullOrEmpty()
                || gender.isNullOrEmpty() || address.isNullOrEmpty()
                || pics[0].trim().isEmpty() || pics[1].trim().isEmpty()
                || pics[2].trim().isEmpty()
        return flag.not()
    }

    /**
     * Prefixes each required field's label with a red "*" through setSpan.
     */
    private fun setRedPoint() {
        setSpan(tv_course_training_info_name, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_phone, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_auth_code, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_project, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_id_card_number, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_gender, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_id_card_picture, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_graduation_picture, "*", R.color.color_FF5233, false, null)
        setSpan(tv_course_training_info_address, "*", R.color.color_FF5233, false, null)
    }

    /**
     * Serves both the remote make-up data and the local draft. Image slots go through the
     * view-init methods, so `pics` changes only for non-empty paths. The auth code is not
     * restored, so the commit button stays disabled until a code is typed. The project name is
     * overwritten only when it is non-empty.
     */
    override fun getInfoSuccess(t: CourseTrainingInfoBean) {
        dismissLoadingDialog()
        et_course_training_info_name.setText(t.name)
        et_course_training_info_phone.setText(t.phone)
        idCardViewInit(t.profile_pic)
        idCardReverseViewInit(t.profile_reverse_pic)
        graduationViewInit(t.graduate_pic)
        et_course_training_info_id_card_number.setText(t.id_card)
        tv_course_training_info_education_select.text = t.education_background
        et_course_training_info_school.setText(t.graduate_school)
        tv_course_training_info_graduation_time_select.text = t.graduate_time
        et_course_training_info_company.setText(t.company_name)
        et_course_training_info_job.setText(t.job)
        et_course_training_info_address.setText(t.address)
        tv_course_training_info_experience_select.text = t.education_exp
        if (t.project_name.isNullOrEmpty().not()) {
            tv_course_training_info_project_name.text = t.project_name
        }
        tv_course_training_info_gender_select.text = mPresenter.getGenderText(t.gender)
        et_course_training_info_email.setText(t.email)
    }

    /**
     * A successful WeChat payment leads to the same success dialog as a free submit, and that
     * dialog finishes the screen. A failed payment only shows a toast.
     */
    override fun getAppResitPaySuccess(t: PayParamsBean) {
        dismissLoadingDialog()
        WeChatPayUtil.getInstance().pay(this, t, object : PayResultListener {
            override fun optSuccess() {
                showFamilyEducationSubmitSuccessDialog()
            }

            override fun optFailure() {
                showToast("支付失败!")
            }
        })
    }

    /**
     * Dismissing the loading dialog here means any presenter message also ends the spinner started
     * before a request.
     */
    override fun toast(msg: String?) {
        dismissLoadingDialog()
        showToast(msg)
    }

    /**
     * Cancels the running countdown and at once restores the button as enabled with the "resend"
     * text.
     */
    override fun sendSmsFailure(msg: String?) {
        toast(msg)
        job?.cancel()
        tv_course_training_info_send_auth_code.isEnabled = true
        tv_course_training_info_send_auth_code.isActivated = false
        tv_course_training_info_send_auth_code.text = "重新发送"
    }

    /**
     * Shows the success dialog, whose confirm callback finishes the activity.
     */
    override fun submitSuccess() {
        dismissLoadingDialog()
        showFamilyEducationSubmitSuccessDialog()
    }

    override fun sendSmsSuccess() {
        toast("验证码已发送，请查收")
    }

    /**
     * The first callback opens the agreement, and the second proceeds. In the make-up type, a
     * resit number of 1 leads to the free-exam dialog and any other value to the pay-exam dialog.
     * The default type commits directly.
     */
    private fun showFamilyEducationSignUpSubmitDialog() {
        DialogUtil.showFamilyEducationSignUpSubmitDialog(this, supportFragmentManager, {
            showAgreementDialog()
        }, {
            if (intent.getIntExtra("intent_type", TYPE_DEFAULT) == TYPE_MAKE_UP) {
                if (mPresenter.getResitNum() == 1) {
                    showFamilyEducationFreeExamDialog()
                } else {
                    showFamilyEducationPayExamDialog()
                }
            } else {
                showLoadingDialog()
                commit()
            }
        })
    }

    /**
     * Confirming this dialog closes the form.
     */
    private fun showFamilyEducationSubmitSuccessDialog() {
        DialogUtil.showFamilyEducationSubmitSuccessDialog(supportFragmentManager) {
            this.finish()
        }
    }

    /**
     * Confirming the free exam commits without payment.
     */
    private fun showFamilyEducationFreeExamDialog() {
        DialogUtil.showFamilyEducationFreeExamDialog(this, supportFragmentManager) {
            showLoadingDialog()
            commit()
        }
    }

    /**
     * Confirming the paid exam commits with isPay = true, which carries the pay flag into submit.
     */
    private fun showFamilyEducationPayExamDialog() {
        DialogUtil.showFamilyEducationPayExamDialog(this, supportFragmentManager) {
            showLoadingDialog()
            commit(true)
        }
    }
}
