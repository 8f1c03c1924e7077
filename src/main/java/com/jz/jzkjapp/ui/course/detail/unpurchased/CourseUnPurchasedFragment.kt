/*
 * Fills the course-detail screen shown before purchase from a CourseDetailBean passed to
 * newInstance, picking the count, price, label, old-price and media-tag texts by product type ("4"
 * or "5") and by course_type. newInstance keeps the bean in a field and puts the product type and
 * id in the arguments. initViewAndData reads the type first, because both the view filling and
 * getTeacherQrcode branch on it. Price rendering runs inside a try, so an exception there still
 * lets the media tag and name be set. Last, the presenter is asked for a join-class entry, which
 * is shown only when its callback brings a nonblank image.
 */
package com.jz.jzkjapp.ui.course.detail.unpurchased

import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.setLeftDrawables
import com.jz.jzkjapp.extension.setSpanSize
import com.jz.jzkjapp.extension.toJZDouble
import com.jz.jzkjapp.model.CourseDetailBean
import com.jz.jzkjapp.utils.TextUtils
import com.jz.jzkjapp.widget.dialog.CoursesDiscountTipsDialog
import com.jz.jzkjapp.widget.view.CourseDetailDistributeExplainView
import com.jz.jzkjapp.widget.view.DetailJoinClassView
import com.jz.jzkjapp.widget.view.LabelListView
import com.jz.jzkjapp.widget.view.page.utils.getSp
import com.jz.jzkjapp.widget.view.shape.ShapeTextView
import com.melrenia.des.extension.formatNum
import com.melrenia.des.extension.toPrice
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import com.melrenia.des.extension.viewVisible

/**
 * 课程详情 未购买 fragment
 */
class CourseUnPurchasedFragment : BaseFragment<CourseUnPurchasedPresenter>(), CourseUnPurchasedView {
    /**
     * Set only by newInstance; when null, initViewAndData skips all view filling but still
     * requests the teacher QR code.
     */
    private var courseDetailBean: CourseDetailBean? = null //课程详情
    /**
     * Product type read from the arguments; only "4" and "5" choose branches, and any other value
     * leaves the count and price views as the layout defines them.
     */
    var type: String = ""

    companion object {

        @JvmStatic
        fun newInstance(bean: CourseDetailBean, productType: String?, productId: String?): CourseUnPurchasedFragment {
            return CourseUnPurchasedFragment().also {
                it.courseDetailBean = bean
                // These keys are read back by initViewAndData ("intent_product_type") and
                // getTeacherQrcode ("intent_product_id").
                it.arguments = Bundle().apply {
                    putString("intent_product_type", productType)
                    putString("intent_product_id", productId)
                }
            }
        }
    }

    override fun getLayout(): Int = R.layout.fragment_course_un_purchased

    override fun loadPresenter(): CourseUnPurchasedPresenter {
        return CourseUnPurchasedPresenter(this)
    }

    override fun initViewAndData() {
        // A missing argument becomes the text "null" through toString, which matches neither
        // branch; this must run before any code that reads type.
        type = requireArguments().getString("intent_product_type").toString()
        courseDetailBean?.let { bean ->
            requireView().findViewById<CourseDetailDistributeExplainView>(R.id.view_course_un_purchased_distribute)
                .setData(bean)
            // Tags are added first and the list is refreshed by the separate update call on the
            // next line.
            requireView().findViewById<LabelListView>(R.id.rlv_course_unpurchased_labels)
                .addAll(bean.tag)
            requireView().findViewById<LabelListView>(R.id.rlv_course_unpurchased_labels).update()
            when (type) {
                "4" -> { //精品课
                    requireView().findViewById<TextView>(R.id.tv_course_un_purchased_total_count)
                        .text = "共${bean.books_count}节课"
                }
                "5" -> { //训练营
                    requireView().findViewById<TextView>(R.id.tv_course_un_purchased_total_count)
                        .text = "共${bean.task_count}节课"
                }
            }

            // && binds tighter than ||, so type "4" always shows this, while type "5" shows it
            // only when is_show_read_count is 1, e.g. type "5" with is_show_read_count 0 hides it.
            requireView().findViewById<View>(R.id.space).viewShow(bean.is_show_read_count == 1 && type == "5" || type == "4")
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_had_learn_count)
                .viewShow(bean.is_show_read_count == 1 && type == "5" || type == "4")
            // Text is set even when the view is hidden; course_type 5 reads "学过", every other type
            // "听过".
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_had_learn_count).text =
                "${formatNum(bean.read_count.toInt())}人${if (bean.course_type == 5) "学" else "听"}过"

            try {
                when (type) {
                    "4" -> { //精品课

                        // Only button_type 0 on an unsubscribed course shows a price; every other
                        // case shows "VIP免费".
                        if (bean.button_type == 0 && !bean.isSubscribe) {
                            // Plain price applies when discount is null, empty or "0" and
                            // ticket_id, ticket_price and self_order_price are all zero; any one
                            // of them set moves to the discounted branch.
                            if ((bean.discount.isNullOrEmpty() or (bean.discount == "0")) and ((bean.ticket_id == 0) and (bean.ticket_price == 0.0) and (bean.self_order_price == 0.0))) {
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                    .viewGone()
                                // Only the exact string "0" counts as free.
                                if (bean.price == "0") {
                                    requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).apply {
                                        text = "免费"
                                        textSize = 16F
                                    }
                                } else {
                                    requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text = "¥ ${toPrice(bean.price)}"
                                    requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price)
                                        .setPurchasedPrice()
                                }
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                    .viewGone()
                            } else {
                                // Base is price when discount_price is "0", else discount_price; a
                                // ticket is subtracted only with nonzero id and positive price,
                                // then self_order_price. Example: price "99", discount_price "0",
                                // ticket 10 with id 3, self_order_price 5 gives 99 − 10 − 5 = 84
                                // passed to toPrice.
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text = "¥ ${
                                    toPrice((if (bean.discount_price == "0") bean.price.toJZDouble() else bean.discount_price.toJZDouble())
                                        .minus(if (bean.ticket_id != 0 && bean.ticket_price > 0.0) bean.ticket_price else 0.0)
                                        .minus(bean.self_order_price))
                                }"
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price)
                                    .setPurchasedPrice()

                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                    .text = if (!hasDiscount() && bean.discount != "0") "VIP${bean.discount}折" else "优惠后"
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                    .viewVisible()
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                    .viewVisible()
                                // Only the "¥<price>" part of the market-price text gets the
                                // strikethrough span.
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price).text =
                                    TextUtils.getMultiSpannableText(
                                        "市场价 ¥${toPrice(bean.price)}",
                                        TextUtils.StrStyleParam("¥${toPrice(bean.price)}", arrayOf<Any>(StrikethroughSpan()))
                                    )
                            }
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).apply {
                                text = "VIP免费"
                                textSize = 16F
                            }
                        }

                    }
                    "5" -> { //训练营

                        // Training camps show a discount when buy_discount_price is positive or
                        // hasDiscount holds.
                        if ((bean.buy_discount_price > 0.0) || hasDiscount()) {
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                .viewVisible()
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                .viewVisible()

                            // Size and color are set here explicitly for the training-camp
                            // old-price view, unlike the type "4" path.
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                .textSize = 13F
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                .setTextColor(ContextCompat.getColor(requireContext(), R.color.color_BBBBBB))

                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price).text =
                                TextUtils.getMultiSpannableText(
                                    "市场价 ¥${toPrice(bean.price)}",
                                    TextUtils.StrStyleParam("¥${toPrice(bean.price)}", arrayOf<Any>(StrikethroughSpan()))
                                )

                            //优惠后价格
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text =
                                "¥ ${(toPrice(bean.price.toJZDouble().minus(if (bean.ticket_id != 0 && bean.ticket_price > 0.0) bean.ticket_price else 0.0).minus(bean.buy_discount_price).minus(bean.self_order_price)))}"
                            // Price above is price minus a valid ticket, buy_discount_price and
                            // self_order_price; e.g. price "199", ticket 20 with id 1,
                            // buy_discount_price 30, self_order_price 0 gives 149.
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price)
                                .setPurchasedPrice()

                            // "优惠后" when a ticket or self-order reduction exists, else "学员专享" for
                            // a buy_discount_price-only reduction.
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                .text = if (hasDiscount()) "优惠后" else "学员专享"

                        } else {
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_label)
                                .viewGone()
                            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_old_price)
                                .viewGone()

                            // Unlike type "4", the free text keeps the layout's text size.
                            if (bean.price == "0") {
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text =
                                    "免费"
                            } else {
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price).text =
                                    "¥${toPrice(bean.price)}"
                                requireView().findViewById<TextView>(R.id.tv_course_un_purchased_price)
                                    .setPurchasedPrice()
                            }
                        }

                        // A null list compares as false, so the tips entry is shown only for a
                        // non-null, non-empty list and otherwise keeps its layout visibility.
                        if (bean.buy_discount_list?.isEmpty() == false) {
                            requireView().findViewById<RelativeLayout>(R.id.tv_course_un_purchased_discount_tips)
                                .viewVisible()

                            requireView().findViewById<RelativeLayout>(R.id.tv_course_un_purchased_discount_tips).onClick {
                                // Each click builds a new dialog from the bean's list.
                                CoursesDiscountTipsDialog.newInstance().addData(bean.buy_discount_list).show(childFragmentManager)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors in price rendering are only printed; the steps after this block still
                // run.
                e.printStackTrace()
            }
            // Shown for course_type 1, 2 and 5, the same three values the when below gives a text
            // and icon.
            requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title).viewShow(bean.course_type == 1 || bean.course_type == 2 || bean.course_type == 5)

            when (bean.course_type) {
                //音频
                1 -> {
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title).text =
                        "音频课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title)
                        .setLeftDrawables(R.mipmap.icon_media_audio)
                }
                //视频
                2 -> {
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title).text =
                        "视频课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title)
                        .setLeftDrawables(R.mipmap.icon_media_video)
                }
                //综合课
                5 -> {
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title).text =
                        "综合课"
                    requireView().findViewById<ShapeTextView>(R.id.tv_unpurchased_media_title)
                        .setLeftDrawables(R.mipmap.icon_media_mix)
                }
            }
            // Name is set last, after the try block, so it is filled even if price rendering
            // throws.
            requireView().findViewById<TextView>(R.id.tv_course_un_purchased_name).text =
                bean.name
        }

        // Runs whether or not the bean was present.
        getTeacherQrcode()
    }

    /**
     * True when self_order_price is positive, or a ticket has nonzero id and positive price; false
     * when the bean is null. Both price branches use this to choose the label text.
     */
    private fun hasDiscount(): Boolean {
        return courseDetailBean?.let { bean ->
            (bean.self_order_price > 0.0 || (bean.ticket_price > 0.0 && bean.ticket_id != 0))
        }
            ?: false
    }


    private fun getTeacherQrcode() {
        // Sends the product id ("" when absent), the type, a page name for types "4" and "5" (null
        // otherwise) and a success callback.
        mPresenter.getTeacherQrcode(
            arguments?.getString("intent_product_id") ?: "",
            type,
            when (type) {
                "4" -> {
                    "精品课详情页"
                }
                "5" -> {
                    "训练营详情页"
                }
                else -> {
                    null
                }
            },
            {
                // The callback uses requireView, so it relies on the fragment's view still
                // existing when the result arrives.
                if (!it.enter_img.isNullOrBlank()) {
                    requireView().findViewById<DetailJoinClassView>(R.id.cl_audio_play_join_class)
                        ?.apply {
                            viewVisible()
                            setBanner(it.enter_img)
                            // The mini-program path and id come from the same response as the
                            // banner image.
                            path = it.mini_path
                            miniId = it.mini_origin_id
                        }
                }
            }
        )
    }

    /**
     * Enlarges the "¥" in the current text to 16sp, so each caller invokes it only after assigning
     * the price text.
     */
    private fun TextView.setPurchasedPrice() = apply {
        setSpanSize("¥", 16.getSp())
    }
}
