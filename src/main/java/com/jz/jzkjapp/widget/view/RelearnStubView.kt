package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jz.jzkjapp.model.PayBean
import com.jz.jzkjapp.widget.dialog.RelearnDialog
import com.jz.jzkjapp.widget.dialog.pay.PayDialog
import com.melrenia.des.extension.getActivity

/**
 * The "free relearn" bar of a finished course (the stub layout's root). A tap opens the relearn
 * dialog; its "next" button takes the user through the pay dialog for the course again, and a
 * completed order calls the callback so the page reloads.
 */
class RelearnStubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var payBean: PayBean? = null
    private var isResumeClasses = ""
    private var lastTermTime: String? = null
    private var callback: (() -> Unit)? = null
    private val label = TextView(context)

    init {
        val pad = (12 * resources.displayMetrics.density).toInt()
        label.setPadding(pad, pad / 2, pad, pad / 2)
        label.gravity = Gravity.CENTER
        label.setTextColor(0xFFC30A23.toInt())
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        label.text = "你有一次免费重学的机会，点击查看 >"
        setBackgroundColor(0xFFFFF4F0.toInt())
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { showRelearnDialog() }
    }

    /**
     * The course to relearn ([bean] product id and type, recommend ids), whether relearning is
     * open ("1") and when the last term started.
     */
    fun initPayParameters(bean: PayBean, isResumeClasses: String, lastTermTime: String?) {
        payBean = bean
        this.isResumeClasses = isResumeClasses
        this.lastTermTime = lastTermTime
    }

    /** Called once the relearn order went through. */
    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    private fun showRelearnDialog() {
        val bean = payBean ?: return
        if (isResumeClasses != "1") return
        val activity = context.getActivity() as? FragmentActivity ?: return
        val dialog = RelearnDialog.newInstance()
        dialog.product_id = bean.product_id
        dialog.camp_date = lastTermTime?.takeIf { it.isNotEmpty() } ?: "-"
        dialog.callback = {
            dialog.dismissAllowingStateLoss()
            showPayDialog(activity, bean)
        }
        dialog.show(activity.supportFragmentManager)
    }

    private fun showPayDialog(activity: FragmentActivity, bean: PayBean) {
        val payDialog = PayDialog.newInstance()
        payDialog.mPayBean.product_id = bean.product_id
        payDialog.mPayBean.product_type = bean.product_type
        payDialog.mPayBean.recommend_id = bean.recommend_id
        payDialog.mPayBean.recommend_type = bean.recommend_type
        payDialog.mPayBean.price = bean.price
        payDialog.callBack = object : PayDialog.CallBack {
            override fun payFailure(e: String, errCode: String) {
            }

            override fun paySuccess() {
                callback?.invoke()
            }
        }
        payDialog.show(activity.supportFragmentManager)
    }
}
