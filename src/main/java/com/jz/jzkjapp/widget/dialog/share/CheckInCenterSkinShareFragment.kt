/*
 * Builds a shareable check-in poster card. The factory stores an untyped bean, and onCreateView
 * inflates a layout that can be swapped beforehand. onViewCreated fills the text fields from the
 * bean's detail and then calls syncLoadImage. loadImage runs the avatar, poster and QR code loads
 * concurrently and calls initFinished once all three are done. setPoster puts a ready bitmap in
 * the poster view and also calls initFinished.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.model.CheckInCenterSkinBean
import com.jz.jzkjapp.widget.view.SongTextView
import com.jz.jzkjapp.widget.view.page.utils.dp
import com.melrenia.des.extension.loadCircle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

open class CheckInCenterSkinShareFragment: BaseShareFragment() {
    companion object {
        /**
         * Any object is accepted; onViewCreated and loadImage only act when it is a
         * CheckInCenterSkinBean.
         */
        fun instance(bean: Any?): CheckInCenterSkinShareFragment {
            val logShareFragment = CheckInCenterSkinShareFragment()
            logShareFragment.peasBean = bean
            return logShareFragment
        }
    }

    protected var peasBean: Any? = null
    private var mLayoutRes: Int = R.layout.fragment_share_check_in_center_skin

    /**
     * The layout is read only in onCreateView, so this must be called before the view is created
     * to take effect.
     */
    fun setLayoutRes(layoutRes: Int) {
        mLayoutRes = layoutRes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(mLayoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置数据
        val bean = peasBean as? CheckInCenterSkinBean
        // The label lets the inner run on the TextView reach the bean's fields; if the bean or its
        // detail is null, no field is set and syncLoadImage is not called.
        bean?.detail?.run detail@{
            requireView().findViewById<TextView>(R.id.tv_check_in_center_day).run {
                // A time_type of "1" picks the early-rising text; any other value, null included,
                // picks the bedtime text.
                text = if (this@detail.time_type == "1") {
                    "坚持早起学习 ${this@detail.continue_days} 天"
                } else {
                    "坚持睡前学习 ${this@detail.continue_days} 天"
                }
                setSpanSize(this@detail.continue_days, 36.dp)
            }
            requireView().findViewById<SongTextView>(R.id.tv_check_in_center_calendar).text = day
            requireView().findViewById<SongTextView>(R.id.tv_check_in_center_year_month).text = year_month
            requireView().findViewById<SongTextView>(R.id.tv_check_in_center_week).text = week
            requireView().findViewById<TextView>(R.id.tv_check_in_center_name).text = nickname

            requireView().findViewById<ImageView>(R.id.iv_check_in_center_avatar_bg).loadCircle(R.drawable.oval_white)

            syncLoadImage()
        }

    }


    /**
     * Uses requireView, so the view must already exist when this is called.
     */
    fun setPoster(bitmap: Bitmap?) {
        requireView().findViewById<ImageView>(R.id.iv_check_in_center_poster).setImageBitmap(bitmap)
        initFinished()
    }

    override suspend fun loadImage(scope: CoroutineScope) {
        // If the bean has the wrong type, this returns without calling initFinished.
        val bean = peasBean as? CheckInCenterSkinBean ?: return

        // The three loads start at once, so the total wait is the slowest load rather than the sum
        // of all three.
        val deferred2 = scope.async {
            // 加载用户头像
            LocalBeanInfo.userMainInfo?.run {
                // With no user_info, or no userMainInfo at all, the avatar view is left unset.
                val userInfo = this@run.user_info ?: return@async null
                loadCircle(requireView().findViewById(R.id.iv_check_in_center_avatar), userInfo.avatarurl)
            }
        }
        val deferred1 = scope.async {
            // 加载海报主图
            if (!bean.list.isNullOrEmpty()) {
                load(
                    requireView().findViewById(R.id.iv_check_in_center_poster),
                    bean.list?.get(0)?.img,
                    posterRadius
                )
            }
        }
        val deferred = scope.async {
            // 加载二维码
            load(
                requireView().findViewById(R.id.iv_check_in_center_qrcord),
                bean.detail?.qrcode_image
            )
        }

        // If any load throws, its await rethrows the error and initFinished is skipped.
        deferred2.await()
        deferred1.await()
        deferred.await()
        initFinished()
    }
}
