/*
 * Backs the enrolment form for the family-education instructor course. Fields are prefilled from
 * the server on a resit (getInfo) or from the local JSON draft (getLocalBean). saveInfoInLocal
 * rewrites the draft as the user types, and a successful submit clears it. Photos go through
 * uploads, which returns one result per input path, so the page can map them back to its slots.
 * The presenter also keeps resitNum and educationExp from the latest load. The page reads resitNum
 * to decide whether to pass isPay, and when isPay is set, submit continues with the resit payment
 * request.
 */
package com.jz.jzkjapp.ui.course.education.family

import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.http.Http
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.model.CourseTrainingAgreementBean
import com.jz.jzkjapp.model.UpLoadResultBean
import com.jz.jzkjapp.utils.UpLoadPhotoUtil
import com.jz.jzkjapp.widget.view.page.db.CourseTrainingInfoBean
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.toBean
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.LogUtil

/**
 * 家庭教育指导师报名：读取已填信息（补考时从服务端，否则从本地草稿）、发验证码、上传证件照、
 * 提交报名（补考第二次起先缴费）；填写过程随时存为本地草稿，提交成功后清除。
 */
class CourseEducationFamilyInfoPresenter(private val mView: CourseEducationFamilyInfoView) : BasePresenter() {

    /** 已用的补考次数，来自课程的学习进度。 */
    private var resitNum = 0

    /** 已填的工作经验，用于打开选择框时的默认项。 */
    private var educationExp = ""

    /**
     * Stays 0 until the course detail from getInfo arrives, and also when that request fails or
     * has no progress info.
     */
    fun getResitNum(): Int = resitNum

    /**
     * Empty until getInfo, getLocalBean or saveInfoInLocal sets it.
     */
    fun getEducationExp(): String = educationExp

    /** 本地草稿，没有或无法解析时为 null。 */
    fun getLocalBean(): CourseTrainingInfoBean? {
        // An empty stored string means no draft, because submit clears the draft by writing "".
        val json = LocalRemark.getRemark(KEY_LOCAL_INFO, true)
        if (json.isEmpty()) return null
        return try {
            // Besides returning the draft, this also sets educationExp, so the experience picker
            // can preselect it.
            json.toBean(CourseTrainingInfoBean::class.java).also { educationExp = it.education_exp }
        } catch (e: Exception) {
            LogUtil.e(TAG, "bad local info: ${e.message}")
            null
        }
    }

    /** 补考：服务端保存的报名信息，以及该课程已用的补考次数。 */
    fun getInfo(campId: String) {
        // Two independent requests start here. The form data goes to the page, while the resit
        // count is only stored, so getResitNum may still return 0 while the second request is
        // pending.
        val map = HashMap<String, Any>()
        map["camp_id"] = campId
        load(Http.httpMainService.getTrainingInfo(map), {
            educationExp = it.education_exp
            mView.getInfoSuccess(it)
        }, {
            mView.toast(it.msg)
        })
        val detail = HashMap<String, Any>()
        detail["product_id"] = campId
        detail["product_type"] = PRODUCT_TYPE_CAMP
        load(Http.httpMainService.getCoursesDetail(detail), {
            // A null learn_time_info counts as no resits used.
            resitNum = it.learn_time_info?.resit_num ?: 0
        }, {
            LogUtil.e(TAG, "resit num failed: ${it.msg}")
        })
    }

    fun sendSms(phone: String) {
        val map = HashMap<String, Any>()
        map["phone"] = phone
        load(Http.httpUserService.sendSms(map), {
            mView.sendSmsSuccess()
        }, {
            mView.sendSmsFailure(it.msg)
        })
    }

    /** 《个人信息授权保护协议》。 */
    fun getAgreement(success: (CourseTrainingAgreementBean) -> Unit) {
        load(Http.httpMainService.getTrainingAgreement(HashMap()), success) {
            mView.toast(it.msg)
        }
    }

    /**
     * 上传报名照片，结果与 [paths] 一一对应：已是网络地址的（从服务端读回的旧照片）原样使用，
     * 本地图片上传后换成远程地址；[compress] 时大图先压缩。
     */
    fun uploads(paths: List<String>, compress: Boolean, listener: UpLoadPhotoUtil.OnUploadListListener) {
        // Only local paths are uploaded. Remote ones are kept as they are.
        val local = paths.filter { !isRemote(it) }
        addCompositeDisposable(
            UpLoadPhotoUtil.newInstance()
                .setOnUploadListListener(object : UpLoadPhotoUtil.OnUploadListListener {
                    override fun uploadSuccess(results: List<UpLoadResultBean>) {
                        val uploaded = results.iterator()
                        val all = paths.map { path ->
                            if (isRemote(path)) {
                                // A remote path is wrapped in a new result that holds only its
                                // file_path.
                                UpLoadResultBean().also { it.file_path = path }
                            } else {
                                uploaded.next()
                            }
                        }
                        listener.uploadSuccess(all.toMutableList())
                    }

                    // Any upload failure is passed on as is. No partial result list is delivered.
                    override fun uploadFailure(msg: String?) {
                        listener.uploadFailure(msg)
                    }
                })
                .upLoadFile(local, compress)
        )
    }

    /**
     * 提交报名信息；[isPay] 时（第二次起的补考）提交后取补考缴费参数，由页面发起支付。
     * 成功后清除本地草稿。
     */
    fun submit(
        name: String,
        phone: String,
        authCode: String,
        idCard: String,
        profilePic: String,
        profileReversePic: String,
        graduatePic: String,
        educationBackground: String,
        graduateSchool: String,
        graduateTime: String,
        companyName: String,
        job: String,
        educationExp: String,
        email: String,
        gender: Int,
        address: String,
        campId: String,
        isPay: Boolean
    ) {
        // The verification code is sent as "code". gender is the number from getGenderType (1, 2
        // or 0).
        val map = HashMap<String, Any>()
        map["name"] = name
        map["phone"] = phone
        map["code"] = authCode
        map["id_card"] = idCard
        map["profile_pic"] = profilePic
        map["profile_reverse_pic"] = profileReversePic
        map["graduate_pic"] = graduatePic
        map["education_background"] = educationBackground
        map["graduate_school"] = graduateSchool
        map["graduate_time"] = graduateTime
        map["company_name"] = companyName
        map["job"] = job
        map["education_exp"] = educationExp
        map["email"] = email
        map["gender"] = gender
        map["address"] = address
        map["camp_id"] = campId
        load(Http.httpMainService.submitTrainingInfo(map), {
            // The draft is cleared before the next step, so it is gone even if the later payment
            // request fails.
            LocalRemark.remark("", KEY_LOCAL_INFO, true)
            // With isPay, the page gets payment parameters instead of submitSuccess, and completes
            // the enrolment through payment.
            if (isPay) getAppResitPay(campId) else mView.submitSuccess()
        }, {
            mView.toast(it.msg)
        })
    }

    private fun getAppResitPay(campId: String) {
        val map = HashMap<String, Any>()
        map["camp_id"] = campId
        load(Http.httpMainService.getAppResitPay(map), {
            mView.getAppResitPaySuccess(it)
        }, {
            mView.toast(it.msg)
        })
    }

    /** 把正在填写的信息存为本地草稿。 */
    fun saveInfoInLocal(
        name: String,
        phone: String,
        idCard: String,
        profilePic: String,
        profileReversePic: String,
        graduatePic: String,
        graduateSchool: String,
        graduateTime: String,
        companyName: String,
        job: String,
        educationBackground: String,
        educationExp: String,
        address: String,
        email: String,
        gender: Int
    ) {
        // Updating educationExp here keeps the picker default in line with the latest input.
        this.educationExp = educationExp
        // The verification code is not part of the draft, so the user has to request a new one
        // after reopening the form.
        val bean = CourseTrainingInfoBean(
            name = name,
            phone = phone,
            id_card = idCard,
            profile_pic = profilePic,
            profile_reverse_pic = profileReversePic,
            graduate_pic = graduatePic,
            education_background = educationBackground,
            graduate_school = graduateSchool,
            graduate_time = graduateTime,
            company_name = companyName,
            job = job,
            education_exp = educationExp,
            address = address,
            email = email,
            gender = gender
        )
        // The draft is overwritten on every call, so only the latest state is kept.
        LocalRemark.remark(bean.toJson(), KEY_LOCAL_INFO, true)
    }

    /** 性别文字转为提交的类型：男 1、女 2、未选 0。 */
    fun getGenderType(text: String): Int = when (text.trim()) {
        GENDER_MALE -> 1
        GENDER_FEMALE -> 2
        else -> 0
    }

    /**
     * The reverse of getGenderType. Any value other than 1 or 2 gives an empty string, meaning
     * nothing is selected.
     */
    fun getGenderText(gender: Int): String = when (gender) {
        1 -> GENDER_MALE
        2 -> GENDER_FEMALE
        else -> ""
    }

    /** 左右抖动，提示勾选协议。 */
    fun translateAnimationLeftRight(): Animation =
        TranslateAnimation(0f, 6f.dpToPx().toFloat(), 0f, 0f).apply {
            duration = 500
            interpolator = CycleInterpolator(3f)
        }

    private fun isRemote(path: String) = path.startsWith("http://") || path.startsWith("https://")

    companion object {
        private const val TAG = "CourseEduFamilyInfo"
        private const val KEY_LOCAL_INFO = "key_course_training_info"
        private const val PRODUCT_TYPE_CAMP = "5"
        private const val GENDER_MALE = "男"
        private const val GENDER_FEMALE = "女"
    }
}
