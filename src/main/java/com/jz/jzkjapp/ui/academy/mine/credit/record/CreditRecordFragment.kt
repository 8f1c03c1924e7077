package com.jz.jzkjapp.ui.academy.mine.credit.record

import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.model.CreditRecordBean
import com.jz.jzkjapp.ui.academy.adapter.CreditRecordMainAdapter
import com.jz.jzkjapp.ui.academy.mine.checkin.replenish.ReplenishActivity
import com.jz.jzkjapp.widget.view.EmptyView
import com.melrenia.des.extension.startAct
import kotlinx.android.synthetic.main.fragment_credit_record.*

/**
 * A page of 我的学分 (and of 选择补卡日期): the credit records of one [type] (0 已获得, 1 未获得,
 * 2 已消耗) by month. Records of type 1 can be made up (补卡) when the server allows it, or always
 * when the page is the make-up date picker ([isReplenish]).
 */
class CreditRecordFragment : BaseFragment<CreditRecordPresenter>(), CreditRecordView,
    CreditRecordMainAdapter.Callback {

    companion object {
        private const val KEY_TYPE = "intent_type"
        private const val KEY_IS_REPLENISH = "intent_is_replenish"

        @JvmStatic
        fun newInstance(type: Int, isReplenish: Boolean = false) = CreditRecordFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putBoolean(KEY_IS_REPLENISH, isReplenish)
            }
        }
    }

    private val list = mutableListOf<CreditRecordBean.ReadListBean>()
    private lateinit var adapter: CreditRecordMainAdapter

    private val type get() = arguments?.getInt(KEY_TYPE) ?: 0
    private val isReplenish get() = arguments?.getBoolean(KEY_IS_REPLENISH) ?: false

    override fun getLayout(): Int = R.layout.fragment_credit_record

    override fun loadPresenter(): CreditRecordPresenter = CreditRecordPresenter(this)

    override fun initViewAndData() {
        adapter = CreditRecordMainAdapter(list)
        adapter.mode = type
        adapter.callback = this
        adapter.setEmptyView(EmptyView(requireContext()).apply {
            setEmptyType(EmptyView.EmptyType.EMPTY_DATA)
            setMsg(if (type == 2) "暂无学分消耗记录" else "暂无学分记录")
        })
        rlv_credit_record.adapter = adapter
    }

    /** Reloaded on every resume, so a made-up chapter leaves the 未获得 list. */
    override fun onResume() {
        super.onResume()
        mPresenter.getRecords(type)
    }

    override fun initRecordSuccess(bean: CreditRecordBean) {
        adapter.show_bk_button = if (isReplenish) 1 else bean.show_bk_button
        list.clear()
        bean.read_list?.let { list.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    override fun initRecordFailure(msg: String) {
        showToast(msg)
    }

    /** 去补卡 for the chapter of the record. */
    override fun gotoReplenish(bean: CreditRecordBean.ReadListBean.ListBean) {
        startAct(this, ReplenishActivity::class.java, Bundle().apply {
            putString("intent_book_id", bean.book_id)
            putString("intent_chapter_id", bean.chapter_id)
            putInt("intent_type", 0)
        })
    }
}
