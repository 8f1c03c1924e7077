/*
 * A bottom dialog that pages through poster fragments supplied by the caller and lets the user
 * share the visible poster to a WeChat friend or to moments, or save it as an image. The caller
 * fills fragments and the callbacks before the dialog builds its view. initView then wires the
 * pager to those fragments, opens on the second page and reports it. Every action reads the
 * pager's current item, takes that fragment's view (or its first child when isShowChild is true)
 * and passes the index back through the matching callback. Dismissal is forwarded to
 * dismissListener.
 */
package com.jz.jzkjapp.widget.dialog.share

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.common.base.BaseDialog
import com.jz.jzkjapp.common.base.FragmentAdapter
import com.jz.jzkjapp.utils.BitmapUtil
import com.jz.jzkjapp.utils.FileUtils
import com.jz.jzkjapp.utils.ShareUtil
import com.jz.jzkjapp.utils.wechat.WechatLoginUtil
import com.jz.jzkjapp.widget.view.FlipViewPager
import com.melrenia.des.extension.viewVisible

class MorePosterShareDialog : BaseDialog() {

    var pageSelectedCallback: ((position: Int) -> Unit)? = null
    var shareCallback: ((position: Int) -> Unit)? = null
    var saveCallback: ((position: Int) -> Unit)? = null
    /**
     * initView reads this list when it builds the adapter, so it must be filled before the
     * dialog's view is created. Page indices from the pager index straight into this list.
     */
    val fragments = mutableListOf<Fragment>()
    var dismissListener: MorePosterShareDialogDismissListener? = null
    /**
     * Only true switches to the first child of the fragment's root view; null and false share the
     * root itself.
     */
    var isShowChild: Boolean? = null//显示子view

    interface MorePosterShareDialogDismissListener {
        fun onDismiss()
    }

    override fun getLayout(): Int {
        return R.layout.dialog_share_more_poster
    }

    override fun initView(view: View) {
        requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).apply {
            adapter = FragmentAdapter(childFragmentManager, fragments)
            // ViewPager clamps this index, so with a single fragment the dialog opens on page 0.
            setCurrentItem(1)
        }
        addListener()

        // The page listener is added after setCurrentItem, so the opening page never reaches
        // onPageSelected and is reported here by hand instead.
        pageSelectedCallback?.invoke(requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).currentItem)

    }

    private fun addListener() {
        requireView().findViewById<TextView>(R.id.tv_dialog_share_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    pageSelectedCallback?.invoke(position)
                }

            })

        requireView().findViewById<TextView>(R.id.tv_share_dialog_friend).setOnClickListener {
            if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                (activity as? BaseActivity<*>)?.showToast("请先安装微信!")
                return@setOnClickListener
            }

            // If isShowChild is true and the root is not a ViewGroup, shareView is null and
            // nothing is shared, yet the callback and dismiss below still run.
            val shareView = if (isShowChild == true) {
                (getShareView() as? ViewGroup)?.getChildAt(0)
            } else {
                getShareView()
            }
            shareView?.run {
                ShareUtil.shareImgWeChatFriend(
                    requireActivity(),
                    this
                )
            }

            // This fires whether or not an image was actually handed to ShareUtil.
            shareCallback?.invoke(requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).currentItem)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_share_dialog_trend).setOnClickListener {
            if (!WechatLoginUtil.newInstance().isWXAppInstalled(context)) {
                (activity as? BaseActivity<*>)?.showToast("请先安装微信!")
                return@setOnClickListener
            }

            val shareView = if (isShowChild == true) {
                (getShareView() as? ViewGroup)?.getChildAt(0)
            } else {
                getShareView()
            }
            shareView?.run {
                ShareUtil.shareImgWeChatTrend(
                    requireActivity(),
                    this
                )
            }

            shareCallback?.invoke(requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).currentItem)
            dismiss()
        }

        requireView().findViewById<LinearLayout>(R.id.lly_share_dialog_save_image).viewVisible()
        requireView().findViewById<TextView>(R.id.tv_share_dialog_save_image)
            .setOnClickListener {
                val shareView = if (isShowChild == true) {
                    (getShareView() as? ViewGroup)?.getChildAt(0)
                } else {
                    getShareView()
                }
                shareView?.run {
                    val createBitmapFromView =
                        BitmapUtil.createBitmapFromView(this) ?: return@setOnClickListener
                    // The file name ends with the page index, so page 1 gives a name ending in 1
                    // and each page saves under its own name.
                    FileUtils.saveToLocal(
                        this@MorePosterShareDialog.context,
                        createBitmapFromView,
                        "星河-直播排行分享${requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog)?.currentItem}"
                    )
                }
                saveCallback?.invoke(requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).currentItem)

            }
    }

    private fun getShareView(): View? {
        // This returns null when the current fragment has no view yet, and every caller then skips
        // sharing or saving.
        return fragments[requireView().findViewById<FlipViewPager>(R.id.fvp_share_dialog).currentItem].view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.bottom_dialog)

            // This is set in onStart, once the dialog window exists, so the layout's own size is
            // replaced with full width and full height.
            attributes = attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // 设置Dialog高度
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

}
