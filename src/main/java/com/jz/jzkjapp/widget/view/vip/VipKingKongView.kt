/*
 * Shows a VIP member header (avatar, nickname, status text, renew button) above a list of module
 * entries that can be expanded and collapsed. Both setData overloads copy modules into the shared
 * list that the adapter renders, replace the item click handler and fill the status text. The
 * header is filled from the user bean delivered to LocalBeanInfo.httpRefreshUserInfo. The arrow
 * icon's rotation is the only record of the expanded state: 0 means collapsed and 180 means
 * expanded, and expandOrClose flips it along with the label, background and list animation.
 */
package com.jz.jzkjapp.widget.view.vip

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.sensors.SensorsAnalyticsEvent
import com.jz.jzkjapp.common.statistic.StatisticEvent
import com.jz.jzkjapp.extension.loadAvatarX
import com.jz.jzkjapp.extension.onKingKongItemClick
import com.jz.jzkjapp.model.JzVipBean
import com.jz.jzkjapp.model.VipStatusBean
import com.jz.jzkjapp.ui.vip.VipDetailActivity
import com.jz.jzkjapp.utils.DataMarkManager
import com.jz.jzkjapp.utils.animation.AnimatorUtil
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.load
import com.melrenia.des.extension.onClick

/**
 * A ConstraintLayout that inflates its own layout into itself; the three constructor overloads
 * generated by JvmOverloads allow it to be created from XML or from code.
 */
class VipKingKongView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This same list instance is handed to the adapter, so the setData methods change rows by
     * editing it in place and then notifying the adapter, rather than by passing it a new list.
     */
    private val datas = mutableListOf<JzVipBean.Module>()
    private val vipKingkongAvatarIv: ImageView
    private val vipKingkongNameTv: TextView
    private val vipKingkongDesTv: TextView
    private val vipKingkongRenewTv: VipReviewTextView
    private val vipKingkongExpandDesIv: ImageView
    private val vipKingkongContentRv: RecyclerView
    private val vipKingkongExpandTv: TextView
    private val vipKingkongExpandIv: ImageView

    private val vipKingkongInnerFl: FrameLayout
    /**
     * Created in init with datas, so it must not be replaced or given a different list, or setData
     * would stop updating what is shown.
     */
    private val adapter: VipKingKongContentAdapter
    init {
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_vip_kingkong, this, true)
        vipKingkongAvatarIv = findViewById(R.id.vip_kingkong_avatar_iv)
        vipKingkongNameTv = findViewById(R.id.vip_kingkong_name_tv)
        vipKingkongDesTv = findViewById(R.id.vip_kingkong_des_tv)
        vipKingkongRenewTv = findViewById(R.id.vip_kingkong_renew_tv)
        vipKingkongExpandDesIv = findViewById(R.id.vip_kingkong_expand_des_iv)
        vipKingkongContentRv = findViewById(R.id.vip_kingkong_content_rv)
        vipKingkongExpandTv = findViewById(R.id.vip_kingkong_expand_tv)
        vipKingkongExpandIv = findViewById(R.id.vip_kingkong_expand_iv)
        vipKingkongInnerFl = findViewById(R.id.vip_kingkong_inner_fl)

        // The divider and listeners are attached here once, while each setData call replaces only
        // the item click handler.
        adapter = VipKingKongContentAdapter(datas)
        vipKingkongContentRv.adapter = adapter
        vipKingkongContentRv.addSpaceDivider(4f, false)
        initListener()
        // The initial state comes from the cached user info: members (is_vip 1) start collapsed
        // and everyone else starts expanded. If there is no cached info, nothing is set here and
        // the arrow keeps its layout rotation.
        LocalBeanInfo.userMainInfo?.user_info?.let {
            if (it.is_vip == 1) {
                vipKingkongExpandIv.rotation = 0f
                vipKingkongExpandTv.text = "点击展开"
                findViewById<ConstraintLayout>(R.id.vip_kingkong_bg_csl).setBackgroundResource(R.mipmap.ic_vip_kingkong_bg_off)
                AnimatorUtil.collapse(vipKingkongContentRv)
            } else {
                vipKingkongExpandIv.rotation = 180f
                vipKingkongExpandTv.text = "点击收起"
                findViewById<ConstraintLayout>(R.id.vip_kingkong_bg_csl).setBackgroundResource(R.mipmap.ic_vip_kingkong_bg_on)
                AnimatorUtil.expand(vipKingkongContentRv)
            }
        }
    }

    //初始化监听
    private fun initListener() {
        // The label and the arrow both toggle the same state, so tapping either one has the same
        // effect.
        vipKingkongExpandTv.onClick { expandOrClose() }
        vipKingkongExpandIv.onClick { expandOrClose() }
    }

    /**
     * 列表数据
     * status : 0  VIP 没有购买 ,1 VIP,2 过期 3 体验过期
     */
    fun setData(modules: MutableList<JzVipBean.Module>, vipType: Int = -1) {
        // Clear then addAll keeps the list identity the adapter depends on. Passing the same list
        // as modules would clear it before copying, leaving it empty.
        datas.clear()
        datas.addAll(modules)
        // Rows are read from datas when the click happens, so the handler always matches the
        // current data. vipType defaults to -1 when the caller leaves it out and is passed through
        // unchanged.
        adapter.setOnItemClickListener { adapter, view, position ->
            StatisticEvent.event("click_vip_jingang_district")
            DataMarkManager.recommendMark(datas[position].recommend_type ?: "", datas[position].recommend_id ?: "")
            SensorsAnalyticsEvent.homeModuleClickEvent(
                page_name = "首页-VIP", module_name = "权益说明",
                button_name = datas[position].name, product_type = "", product_category = "", product_id = "", product_name = ""
            )
            context?.onKingKongItemClick(datas[position].type, datas[position].qrcode, datas[position].is_servey, vipType, datas[position].mini_origin_id, datas[position].mini_path)
        }
        // A full refresh is used because the whole list content is swapped.
        adapter.notifyDataSetChanged()
        // The header fields and the renew click handler are set only inside this callback, from
        // the bean it delivers, not from the modules argument.
        LocalBeanInfo.httpRefreshUserInfo { mainBean ->
            mainBean.user_info?.apply {
                vipKingkongAvatarIv.loadAvatarX(avatarurl)
                vipKingkongNameTv.text = nickname
                vipKingkongRenewTv.setVipStatus(vip_status)
                // Status codes follow the KDoc above: 0 none, 1 active, 2 expired, 3 trial
                // expired. Any other value leaves the description text as it was.
                when (vip_status) {
                    0 -> {
                        // A non-blank server tip takes priority over the fixed fallback text.
                        if (vip_status_tips.isNullOrBlank()) {
                            vipKingkongDesTv.text = "暂未开通VIP"
                        } else {
                            vipKingkongDesTv.text = vip_status_tips
                        }
                    }

                    1 -> {
                        val time = "$expire_date"
                        val money = "$save_money"
                        val str = "$time | 已省 $money 元"
                        // Start is two past the character before the amount, skipping it and the
                        // following space. For example, with time "T" and money "12.5" the string
                        // is "T | 已省 12.5 元": the index of that character is 5, so start is 7 and
                        // end is 7 + 4 = 11, which covers exactly "12.5".
                        val start = str.indexOf("省") + 2
                        // When save_money is null, money holds the text "null" but its length
                        // counts as 0, so end equals start and the span covers no characters.
                        val end = start + (save_money?.length ?: 0)
                        val s1 = SpannableString(str).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )//粗体
                            // Size 18 with dip true means 18 density-independent pixels, and it
                            // applies only to the bold amount.
                            setSpan(
                                AbsoluteSizeSpan(
                                    18,
                                    true
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            ) //字号
                        }
                        vipKingkongDesTv.text = s1
                    }

                    2 -> {
                        // This is the same span arithmetic as status 1, but the prefix is built
                        // from expire_day. The index of the character still moves with the length
                        // of the day count, so start stays on the amount.
                        val time = "$expire_day"
                        val money = "$save_money"
                        val str = "会员权益已过${time}天 | 已省 $money 元"
                        val start = str.indexOf("省") + 2
                        val end = start + (save_money?.length ?: 0)
                        val s1 = SpannableString(str).apply {
                            setSpan(
                                StyleSpan(Typeface.BOLD),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )//粗体
                            setSpan(
                                AbsoluteSizeSpan(
                                    18,
                                    true
                                ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            ) //字号
                        }
                        vipKingkongDesTv.text = s1
                    }

                    3 -> {
                        if (vip_status_tips.isNullOrBlank()) {
                            vipKingkongDesTv.text = "体验期已过"
                        } else {
                            vipKingkongDesTv.text = vip_status_tips
                        }
                    }
                }

                // Set again on every refresh, so the last delivered bean decides where the button
                // leads.
                vipKingkongRenewTv.onClick {
                    // The status is read from the captured bean when the tap happens. Active and
                    // expired users go to the renewal product, while everyone else is sent with
                    // vip_skin as the id.
                    if (mainBean.user_info?.vip_status == 1 || mainBean.user_info?.vip_status == 2) {
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            page_name = "首页-VIP", module_name = "权益说明",
                            button_name = "续费VIP", product_type = mainBean.product_type, product_category = "", product_id = mainBean.renew_product_id, product_name = ""
                        )
                        VipDetailActivity.start(context, mainBean.renew_product_id ?: "", mainBean.product_type ?: "")
                    } else {
                        SensorsAnalyticsEvent.homeModuleClickEvent(
                            page_name = "首页-VIP", module_name = "权益说明",
                            button_name = "开通VIP", product_type = mainBean.product_type, product_category = "", product_id = mainBean.renew_product_id, product_name = ""
                        )
                        VipDetailActivity.start(context, mainBean.vip_skin ?: "", mainBean.product_type ?: "")
                    }
                }
            }
        }
    }

    /**
     * 列表数据
     * status : 0  VIP 没有购买 ,1 VIP,2 过期 3 体验过期
     */
    fun setData(modules: MutableList<JzVipBean.Module>, vipStatusBean: VipStatusBean) {
        // Same list handling as the other overload; here the status comes from the given
        // VipStatusBean instead of the refreshed user info.
        datas.clear()
        datas.addAll(modules)
        // Unlike the other overload, this handler records no statistic or analytics click event,
        // and it forwards vipStatusBean.vip_type.
        adapter.setOnItemClickListener { adapter, view, position ->
            DataMarkManager.recommendMark(datas[position].recommend_type ?: "", datas[position].recommend_id ?: "")
            context?.onKingKongItemClick(datas[position].type, datas[position].qrcode, datas[position].is_servey, vipStatusBean.vip_type, datas[position].mini_origin_id, datas[position].mini_path)
        }
        adapter.notifyDataSetChanged()
        // The status text is filled right away from vipStatusBean, so it does not wait for the
        // user info refresh below.
        vipKingkongRenewTv.setVipStatus(vipStatusBean.vip_status)
        when (vipStatusBean.vip_status) {
            0 -> {
                if (vipStatusBean.vip_status_tips.isNullOrBlank()) {
                    vipKingkongDesTv.text = "暂未开通VIP"
                } else {
                    vipKingkongDesTv.text = vipStatusBean.vip_status_tips
                }
            }

            1 -> {
                val time = "${vipStatusBean.expire_date}"
                val money = "${vipStatusBean.save_money}"
                val str = "$time | 已省 $money 元"
                val start = str.indexOf("省") + 2
                // save_money is used directly with no null fallback, so its length gives the end
                // of the span.
                val end = start + vipStatusBean.save_money.length
                val s1 = SpannableString(str).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )//粗体
                    setSpan(
                        AbsoluteSizeSpan(
                            18,
                            true
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) //字号
                }
                vipKingkongDesTv.text = s1
            }

            2 -> {
                val time = "${vipStatusBean.expire_date}"
                val money = "${vipStatusBean.save_money}"
                // This branch builds its text from expire_date, with the same start and end
                // arithmetic as status 1.
                val str = "会员权益已过${time}天 | 已省 $money 元"
                val start = str.indexOf("省") + 2
                val end = start + vipStatusBean.save_money.length
                val s1 = SpannableString(str).apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )//粗体
                    setSpan(
                        AbsoluteSizeSpan(
                            18,
                            true
                        ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    ) //字号
                }
                vipKingkongDesTv.text = s1
            }

            3 -> {
                if (vipStatusBean.vip_status_tips.isNullOrBlank()) {
                    vipKingkongDesTv.text = "体验期已过"
                } else {
                    vipKingkongDesTv.text = vipStatusBean.vip_status_tips
                }
            }
        }
        // Only the avatar and nickname come from the refreshed bean here; the status shown above
        // is not overwritten.
        LocalBeanInfo.httpRefreshUserInfo { mainBean ->
            mainBean.user_info?.apply {
                vipKingkongAvatarIv.loadAvatarX(avatarurl)
                vipKingkongNameTv.text = nickname
            }
            // The choice between renewal and purchase follows vipStatusBean's status, while the
            // product ids come from the refreshed bean.
            vipKingkongRenewTv.onClick {
                if (vipStatusBean.vip_status == 1 || vipStatusBean.vip_status == 2) {
                    VipDetailActivity.start(context, mainBean.renew_product_id ?: "", mainBean.product_type ?: "")
                } else {
                    VipDetailActivity.start(context, mainBean.vip_skin ?: "", mainBean.product_type ?: "")
                }
            }
        }
    }

    //展开和收起
    private fun expandOrClose() {
        // The exact comparison with 0f works because this class only ever sets the rotation to 0f
        // or 180f.
        if (vipKingkongExpandIv.rotation == 0f) {
            vipKingkongExpandIv.rotation = 180f
            vipKingkongExpandTv.text = "点击收起"
            SensorsAnalyticsEvent.homeModuleClickEvent(
                page_name = "首页-VIP", module_name = "权益说明",
                button_name = "点击展开", product_type = "", product_category = "", product_id = "", product_name = ""
            )
            findViewById<ConstraintLayout>(R.id.vip_kingkong_bg_csl).setBackgroundResource(R.mipmap.ic_vip_kingkong_bg_on)
            AnimatorUtil.expand(vipKingkongContentRv)
        } else {
            // The collapse branch mirrors the expand branch, and each one logs the label that was
            // tapped before the change.
            vipKingkongExpandIv.rotation = 0f
            vipKingkongExpandTv.text = "点击展开"
            findViewById<ConstraintLayout>(R.id.vip_kingkong_bg_csl).setBackgroundResource(R.mipmap.ic_vip_kingkong_bg_off)
            SensorsAnalyticsEvent.homeModuleClickEvent(
                page_name = "首页-VIP", module_name = "权益说明",
                button_name = "点击收起", product_type = "", product_category = "", product_id = "", product_name = ""
            )
            AnimatorUtil.collapse(vipKingkongContentRv)
        }
    }

    /**
     * Binds each module to one row: icon, name and subtitle. It is given the outer view's list and
     * owns no data of its own.
     */
    class VipKingKongContentAdapter(datas: MutableList<JzVipBean.Module>) :
        BaseQuickAdapter<JzVipBean.Module, BaseViewHolder>(R.layout.item_vip_kingkong, datas) {

        /**
         * Every field is set on every bind, so recycled rows never show values left over from an
         * earlier item.
         */
        override fun convert(holder: BaseViewHolder, item: JzVipBean.Module) {
            holder.getView<ImageView>(R.id.content_iv).load(item.icon)
            holder.setText(R.id.content_tv, item.name)
            holder.setText(R.id.content_tips_tv, item.subtitle)

        }
    }

}
