/*
 * Shows a teacher's avatar, name and introduction in a bottom-anchored dialog with a close button.
 * newInstance packs the three strings into the fragment arguments, and initView copies them into
 * the fields before binding the views. onStart then docks the window to the bottom with the slide
 * style and hides the system bars in landscape.
 */
package com.jz.jzkjapp.widget.dialog

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.extension.gradientBg
import com.jz.jzkjapp.extension.loadAvatar
import com.jz.jzkjapp.extension.shapeBg

class TeacherDetailDialog : BaseDialog() {

    /**
     * Each field defaults to an empty string, so a dialog created without newInstance shows blank
     * text and an empty avatar source. newInstance keeps them in the arguments, so a dialog the
     * system recreates reads them back in initView.
     */
    var content: String = ""

    var avatar: String = ""

    var name: String = ""


    override fun initView(view: View) {
        // A value in the arguments wins, and a missing key keeps the field's current value. So
        // fields assigned directly still work when no arguments exist.
        content = arguments?.getString("content") ?: content
        avatar = arguments?.getString("avatar") ?: avatar
        name = arguments?.getString("name") ?: name
        requireView().findViewById<TextView>(R.id.tv_dialog_teacher_detail_content).text = content
        requireView().findViewById<ImageView>(R.id.iv_dialog_teacher_detail_avatar)
            .loadAvatar(avatar)
        // The panel gets a white shape whose first two radius arguments are 20f and whose last two
        // are 0f.
        requireView().findViewById<ConstraintLayout>(R.id.ll_dialog_teacher_detail)
            .shapeBg(R.color.white, 20f, 20f, 0f, 0f)
        requireView().findViewById<TextView>(R.id.tv_dialog_teacher_detail_name).text = name
        // The shadow view fades from a translucent white resource color into solid white, top to
        // bottom.
        requireView().findViewById<View>(R.id.v_dialog_teacher_detail_shadow).gradientBg(
            intArrayOf(
                R.color.color_FFFFFF_15a,
                R.color.white
            ),
            GradientDrawable.Orientation.TOP_BOTTOM
        )

        // The close icon is the only explicit dismiss action in this view.
        requireView().findViewById<ImageView>(R.id.iv_dialog_teacher_detail_close)
            .setOnClickListener {
                dismiss()
            }
    }

    override fun getLayout() = R.layout.dialog_teacher_detail

    /**
     * Runs after the view is built, so the window exists and its gravity and animation can be set.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)//显示到底部
        window?.setWindowAnimations(R.style.bottom_dialog)

        // In landscape, ImmersionBar hides both the navigation and status bars for this dialog.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .hideBar(BarHide.FLAG_HIDE_BAR).init()
        }
    }

    companion object {
        /**
         * Putting the values into a Bundle lets them be read back after the system recreates the
         * fragment, which plain fields would not survive.
         */
        fun newInstance(
            content: String,
            avatar: String,
            name: String
        ) = TeacherDetailDialog().apply {
            arguments = Bundle().apply {
                putString("content", content)
                putString("avatar", avatar)
                putString("name", name)
            }
        }
    }
}
