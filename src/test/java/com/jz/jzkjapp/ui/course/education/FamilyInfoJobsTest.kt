/*
 * A single test fills in the learner-profile form for camp 501 and submits it, then reads back the
 * record the server stored. The extension helpers work the way a user would: type sets field text,
 * pick confirms the preselected wheel entry, and photo writes a real JPEG and delivers its path
 * through an RxBus PhonePicEvent after tapping the picture box. The order matters: the
 * verification code is requested and a new one confirmed before the form is completed, and the
 * commit button is expected to enable only after all fields, photos and picks are set. Submitting
 * goes through a confirm dialog, first with a wrong code and then with the server's current code.
 */
package com.jz.jzkjapp.ui.course.education

import android.graphics.Bitmap
import android.widget.EditText
import android.widget.TextView
import com.blankj.rxbus.RxBus
import com.jz.jzkjapp.R
import com.jz.jzkjapp.TestSession
import com.jz.jzkjapp.host.HostRunner
import com.jz.jzkjapp.model.event.PhonePicEvent
import com.jz.jzkjapp.ui.course.education.family.CourseEducationFamilyInfoActivity
import com.jz.jzkjapp.widget.dialog.common.CommonStrongTipsDialog
import com.jz.jzkjapp.widget.dialog.common.CommonWheelListDialog
import com.jz.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The learner-profile form a camp's buyer fills in and submits. */
@RunWith(HostRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi",
    instrumentedPackages = ["com.tencent.rtmp", "com.tencent.liteav", "com.tencent.bugly", "com.tencent.imsdk"])
class FamilyInfoJobsTest {
    companion object { @JvmStatic @BeforeClass fun server() = TestSession.startServer() }

    /**
     * setText goes through the EditText, so any text watchers on the field run as they would for
     * typed input.
     */
    private fun CourseEducationFamilyInfoActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Picks the first entry of the wheel dialog that [id] opens (the preselected one), as its confirm button does. */
    private fun CourseEducationFamilyInfoActivity.pick(id: Int) {
        // Nothing is scrolled in the wheel, so confirm takes whatever entry is preselected.
        TestSession.tap(findViewById(id))
        assertTrue(TestSession.waitFor { TestSession.dialog(this, CommonWheelListDialog::class.java) != null })
        TestSession.tap(TestSession.dialog(this, CommonWheelListDialog::class.java)!!.findViewById(R.id.tv_dialog_common_wheel_list_confirm))
        // The predicate is never true, so this waits the full 300 ms and lets the dialog's result
        // settle before the next step.
        TestSession.waitFor(300) { false }
    }

    /** A photo for the picture box [id]: the box opens the photo picker, whose camera hands back the taken photo. */
    private fun CourseEducationFamilyInfoActivity.photo(id: Int, name: String) {
        // The file is a 40×30 ARGB bitmap compressed to JPEG at quality 90, so the path handed on
        // points at a decodable image.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        TestSession.tap(findViewById(id))
        // The tap opens the picker first, then posting the event on the default RxBus hands back
        // the file's absolute path as the picked photo.
        RxBus.getDefault().post(PhonePicEvent(0, file.absolutePath))
        TestSession.waitFor(300) { false }
    }

    @Test fun fillInAndSubmitProfile() {
        val phone = "13800002101"
        // The user id from the login result is the key for finding the stored record at the end.
        val uid = TestSession.logIn(phone).user_info.user_id.toString()
        val intent = TestSession.startedBy { CourseEducationFamilyInfoActivity.start(it, "501") }
        val a = TestSession.open(CourseEducationFamilyInfoActivity::class.java, intent)
        val commit = a.findViewById<TextView>(R.id.tv_course_training_info_commit)
        // On an empty form the commit button starts disabled.
        assertTrue(!commit.isEnabled)

        a.type(R.id.et_course_training_info_name, "张小明")
        a.type(R.id.et_course_training_info_phone, phone)
        // The code issued at login is read first, so the wait below can tell that a new code was
        // sent.
        val loginCode = StubServer.smsCode(phone)
        TestSession.tap(a.findViewById(R.id.tv_course_training_info_send_auth_code))
        // The wait polls the stub server until the code it holds for this phone differs from the
        // login code.
        assertTrue("no code sent", TestSession.waitFor { StubServer.smsCode(phone) != loginCode })
        a.type(R.id.et_course_training_info_auth_code, "1234")   // a wrong code first
        a.type(R.id.et_course_training_info_id_card_number, "110101199003070011")
        a.type(R.id.et_course_training_info_address, "北京市东城区和平里1号")
        a.type(R.id.et_course_training_info_school, "北京师范大学")
        a.photo(R.id.bg_course_training_info_id_card_picture, "front.jpg")
        a.photo(R.id.bg_course_training_info_id_card_reverse_picture, "back.jpg")
        a.photo(R.id.bg_course_training_info_graduation_picture, "photo.jpg")
        // Each pick confirms the first wheel entry, which the stored record later shows as 博士 for
        // education and "1" for gender.
        a.pick(R.id.tv_course_training_info_education_select)
        a.pick(R.id.tv_course_training_info_gender_select)
        assertEquals("男", a.findViewById<TextView>(R.id.tv_course_training_info_gender_select).text.toString())
        // The message names the failure: the button did not enable once every field was filled.
        assertTrue("commit stays off", commit.isEnabled)

        // The agreement box is checked directly instead of tapped, before the first submit.
        a.findViewById<android.widget.CompoundButton>(R.id.cb_login_agreement).isChecked = true
        // submit taps commit, waits for the strong-tips confirm dialog, and taps its 确认提交 text. It
        // is called twice, once per code.
        fun submit() {
            TestSession.tap(commit)
            assertTrue(TestSession.waitFor { TestSession.dialog(a, CommonStrongTipsDialog::class.java) != null })
            TestSession.tapText(TestSession.dialog(a, CommonStrongTipsDialog::class.java)!!, "确认提交")
        }
        submit()
        // The server rejects the wrong code 1234 with this toast, and no record is stored.
        assertTrue(TestSession.waitFor { TestSession.toast() == "验证码错误或已失效" })
        // The code typed now is the newest one the stub server holds for this phone, so the second
        // submit passes the check.
        a.type(R.id.et_course_training_info_auth_code, StubServer.smsCode(phone))
        submit()
        // The record is looked up in training_infos by both user_id and camp_id, so it belongs to
        // this user and camp 501.
        assertTrue("not stored", TestSession.waitFor { TestSession.storedFirst("training_infos", "user_id" to uid, "camp_id" to "501") != null })
        val info = TestSession.storedFirst("training_infos", "user_id" to uid, "camp_id" to "501")!!
        // The expected values line up one to one with the field names mapped below, e.g.
        // "education_background" → 博士 and "gender" → "1".
        assertEquals(listOf("张小明", phone, "110101199003070011", "北京市东城区和平里1号", "北京师范大学", "博士", "1"),
            listOf("name", "phone", "id_card", "address", "graduate_school", "education_background", "gender").map { info.optString(it) })
        // A profile_pic path containing /cos/ shows that an uploaded photo URL was stored.
        assertTrue(info.optString("profile_pic").contains("/cos/"))
        // The success notice closes the form.
        assertTrue(TestSession.waitFor { TestSession.dialog(a, CommonStrongTipsDialog::class.java)?.let { "您已成功提交报名信息" in TestSession.texts(it) } == true })
    }
}
