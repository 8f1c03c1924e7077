/*
 * Offers three ways to use the scholarship: withdraw it, convert credits to peas through a confirm
 * dialog, or exchange a listed course. initViewAndData wires the buttons and the adapter, then
 * asks the presenter for the shop list. initSuccess copies that list into the one backing the
 * adapter, and initFailure hides the recommendation section. Each action reports back through a
 * view callback: successes toast and finish the screen, some also opening another screen, and
 * failures show a toast.
 */
package com.jz.jzkjapp.ui.academy.mine.scholarship.withdraw

import android.os.Bundle
import android.widget.TextView
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.PeasShopListBean
import com.jz.jzkjapp.ui.academy.adapter.PeasShopAdapter
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.academy.peas.shop.shop.detail.PeasExchangeDetailActivity
import com.jz.jzkjapp.widget.dialog.TipsDialog
import com.jz.jzkjapp.widget.dialog.ViewDialog
import com.jz.jzkjapp.extension.startActByAuth
import com.melrenia.des.extension.addDivider
import com.melrenia.des.extension.startActForResult
import com.melrenia.des.extension.viewGone
import com.melrenia.des.extension.viewShow
import kotlinx.android.synthetic.main.activity_scholarship_withdraw.*

class ScholarshipWithdrawActivity : BaseActivity<ScholarshipWithdrawPresenter>(),
    ScholarshipWithdrawView {
    override fun loadPresenter(): ScholarshipWithdrawPresenter = ScholarshipWithdrawPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("学分兑换")

        // Turns off the list's own nested scrolling, so scroll gestures are left to its container.
        rlv_scholarship_withdraw_recommond.setNestedScrollingEnabled(false);

        // 提现
        tv_scholarship_withdraw_goto_withdraw.setOnClickListener {
            showLoadingDialog()
            mPresenter.withdraw()
        }

        //前往兑换
        tv_scholarship_withdraw_goto_exchange_zd.setOnClickListener {

            val dialog: ViewDialog = ViewDialog.newInstance()
            // Inflating with a null root drops the layout root's own layout params. The view is
            // then handed to the dialog as its child view.
            val view = layoutInflater.inflate(R.layout.dialog_credit_exchange_peas, null)
            view.findViewById<TextView>(R.id.tv_dialog_cancel)
                .setOnClickListener {
                    dialog.dismiss()
                }
            view.findViewById<TextView>(R.id.tv_dialog_confirm)
                .setOnClickListener(
                    {
                        mPresenter.creditExchangePeas()
                        // The dialog closes at once, right after the request is started, not when
                        // it returns.
                        dialog.dismiss()
                    }
                )
            dialog.childView = view
            dialog.show(supportFragmentManager)
        }

        // The adapter wraps the same list instance that initSuccess refills, so
        // notifyDataSetChanged is enough to show new data.
        adapter = PeasShopAdapter(list)
        // Registering the exchange button routes its taps to the child click listener instead of
        // the row click listener.
        adapter.addChildClickViewIds(R.id.btn_item_peas_shop_exchange)

        rlv_scholarship_withdraw_recommond.setAdapter(adapter)
        rlv_scholarship_withdraw_recommond.addDivider(
            R.color.color_EDEDED,
            true
        )
        // A row tap opens the item's detail with its id as a string and a flag marking this screen
        // as the origin, using request code 1.
        adapter.setOnItemClickListener { _, _, i ->
            val bundle = Bundle()
            bundle.putString(
                "intent_id",
                list[i].id.toString()
            )
            bundle.putBoolean(
                "isFromScholarshipWithdrawActivity",
                true
            )
            startActForResult(
                PeasExchangeDetailActivity::class.java,
                1,
                bundle
            )
        }
        adapter.setOnItemChildClickListener { _, _, i ->
            val bean = list[i]
            val dialog: TipsDialog = TipsDialog.newInstance()

            dialog.btnConfirmText = "确认兑换"
            dialog.btnCancelText= "暂不兑换"
            dialog.title = "确定要兑换该课程吗？"
            // The warning tells the user that after exchanging they can no longer apply to
            // withdraw the scholarship.
            dialog.tips = "您选中的课程可通过学分兑换知豆获得，你确定要兑换吗？兑换后将无法申请奖学金提取，请您知悉。"

            dialog.onClickListener = object : TipsDialog.OnClickListener {
                override fun onConfirmClick() {
                    showLoadingDialog()
                    mPresenter.exchangeGift(bean.id.toString())
                }

                override fun onCancelClick() {
                }
            }
            dialog.show(supportFragmentManager)

        }

        // The list is requested last, after the adapter is assigned, so initSuccess can notify it.
        mPresenter.getPeasShopList()
    }


    override fun exchangePeasSuccess() {
        // Finishes this screen and opens the peas shop with intent_position 1.
        showToastAndFinish("兑换成功!")
        val bundle = Bundle()
        bundle.putInt("intent_position", 1)
        startActByAuth(PeasShopMainActivity::class.java, bundle)
    }


    override fun exchangeGiftSuccess(s:String) {
        showToastAndFinish("兑换成功!")
        val bundle = Bundle()
        bundle.putString(
            "intent_id",
            s
        )
        // Opens the detail of the exchanged item, identified by s, without the origin flag that
        // the row tap adds.
        startActForResult(
            PeasExchangeDetailActivity::class.java,
            1,
            bundle
        )
    }

    override fun exchangeGiftFailure(s:String) {
        showToast(s)
    }

    override fun submitFailure(msg: String) {
        showToast(msg)
    }

    override fun submitSuccess(t: BaseCommonBean?) {
        showToastAndFinish("提交成功!")
    }

    override fun initFailure(msg: String?) {
        // A failure only hides the recommendation section; withdrawal and credit exchange stay
        // available.
        lly_scholarship_withdraw_recommend.viewGone()
    }

    private lateinit var adapter: PeasShopAdapter
    // This list backs the adapter, and only initSuccess changes its contents.
    private val list: MutableList<PeasShopListBean.ListBean> = mutableListOf()
    override fun initSuccess(t: PeasShopListBean) {
        list.clear()
        list.addAll(t.list)
        adapter.notifyDataSetChanged()
        // The section shows only when the fetched list has at least one item.
        lly_scholarship_withdraw_recommend.viewShow(list.isNotEmpty())
    }


    override fun getLayout(): Int = R.layout.activity_scholarship_withdraw

}
