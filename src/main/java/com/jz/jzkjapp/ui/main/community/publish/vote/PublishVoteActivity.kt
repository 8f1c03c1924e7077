/*
 * Edits a vote's title, its options and its end date, and returns them to the caller through the
 * result intent. One list holds the option rows plus a trailing "add" row; the adapter is built on
 * that same list. Its child-click and text listeners modify the list in place. Pressing create
 * validates the title and options. It then writes the title, a JSON array of the option texts and
 * the date label back into the intent. It sets RESULT_OK and finishes with a slide-out animation.
 */
package com.jz.jzkjapp.ui.main.community.publish.vote

import android.app.Activity
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.widget.dialog.DataSelectorDialog
import com.melrenia.des.extension.onClick
import com.melrenia.des.extension.toBeans
import com.melrenia.des.extension.toJson
import com.melrenia.des.utils.DateUtil

import java.util.Calendar
import java.util.Date

class PublishVoteActivity : BaseActivity<PublishVotePresenter>(), PublishVoteView {

	override fun getLayout(): Int = R.layout.activity_publish_vote

	override fun loadPresenter(): PublishVotePresenter {
		return PublishVotePresenter(this)
	}

	/**
	 * Starts with only the "add" row. Option rows are inserted at index 0 or at the add row's own
	 * position, so it stays last.
	 */
	private val list = mutableListOf(PublishVoteItemBean(PublishVoteItemBean.TYPE_ADD))
	private lateinit var adapter: PublishVoteListAdapter

	override fun initViewAndData() {
		ImmersionBar.with(this, false)
				.fitsSystemWindows(true)
				.statusBarColor(R.color.white)
				.statusBarDarkFont(true)
				.keyboardEnable(true)
				.init()

		findViewById<EditText>(R.id.edt_publish_vote).apply {
			intent.getStringExtra("vote_title").let {
				setText(it ?: "")
			}
		}
		(intent.getStringExtra("vote_data") ?: "").run {
			// With no prior options, two blank ones are added so that the two-option minimum is
			// visible from the start. Otherwise the JSON string array is parsed, so ["A","B","C"]
			// yields three option rows ahead of the add row.
			if(isEmpty()){
				list.addAll(0,listOf(PublishVoteItemBean(PublishVoteItemBean.TYPE_EDIT, ""),PublishVoteItemBean(PublishVoteItemBean.TYPE_EDIT, "")))
			}else{
				list.addAll(0,this.toBeans(String::class.java).map { PublishVoteItemBean(PublishVoteItemBean.TYPE_EDIT, it) })
			}
		}

		// If the extra is absent the label keeps its layout text. An empty value shows today's
		// date instead.
		intent.getStringExtra("vote_end_time")?.let {
			if(it.isNotEmpty()){
				findViewById<TextView>(R.id.tv_publish_vote_date_ymd).text = it
			}else{
				val clone = Calendar.getInstance()
				clone.time = Date()
				findViewById<TextView>(R.id.tv_publish_vote_date_ymd).text = DateUtil.date2Str(clone,DateUtil.FORMAT_YMD)
			}
		}

		initListener()
		initVote()
	}

	private fun initListener() {
		findViewById<TextView>(R.id.tv_publish_vote_date_ymd).onClick {
			DataSelectorDialog.getInstance(this).showNowToFutureDate(object : DataSelectorDialog.Listener {
				override fun onSelected(time: Long, resutl: String) {
					// The picked time in milliseconds replaces the label, formatted as
					// year-month-day.
					findViewById<TextView>(R.id.tv_publish_vote_date_ymd).text = DateUtil.date2Str(Date(time), DateUtil.FORMAT_YMD)
				}
			})
		}
		findViewById<TextView>(R.id.tv_publish_vote_create).onClick {
			if (checkInput()) {
				showToast("已创建投票")
				// The incoming intent is reused as the result, so extras it already carried come
				// back, with these three keys overwritten.
				intent.run {
					putExtra("vote_title", findViewById<EditText>(R.id.edt_publish_vote).text.toString())
					// Only option rows are serialized, in display order. This is the same
					// string-array format that is parsed back at launch.
					putExtra("vote_data", list.filter { it.itemType == PublishVoteItemBean.TYPE_EDIT }.map { it.data }.toJson())
					putExtra("vote_end_time", findViewById<TextView>(R.id.tv_publish_vote_date_ymd).text.toString())
					setResult(Activity.RESULT_OK, this)
				}
				finish()
			}
		}
		findViewById<TextView>(R.id.tv_publish_vote_close).onClick {
			finish()
		}

	}

	/**
	 * Checks run in order and the first failure shows its toast. For example, title "Q" with
	 * options ["A", ""] passes the count check but fails the empty-option check.
	 */
	private fun checkInput(): Boolean {
		if (findViewById<EditText>(R.id.edt_publish_vote).text.toString().isEmpty()) {
			showToast("标题不能为空！")
			return false
		} else if (list.filter { it.itemType == PublishVoteItemBean.TYPE_EDIT }.size < 2) {
			showToast("选项不能少于2个！")
			return false
		} else if (list.filter { it.itemType == PublishVoteItemBean.TYPE_EDIT }.any { it.data.isNullOrEmpty() }) {
			showToast("选项不能为空！")
			return false
		} else {
			return true
		}
	}


	private fun initVote() {
		adapter = PublishVoteListAdapter(list)
		findViewById<RecyclerView>(R.id.rlv_publish_vote).adapter = adapter
		(findViewById<RecyclerView>(R.id.rlv_publish_vote).itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
		adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
		adapter.setOnItemChildClickListener { _, view, i ->
			when (view.id) {
				R.id.iv_item_publish_vote_del -> {
					// Removes the row at adapter position i. A full refresh keeps later rows'
					// positions in step with the text listener's indexes.
					list.removeAt(i)
					adapter.notifyDataSetChanged()
				}
				R.id.ll_item_publish_vote_add_root -> {
					// The click comes from the add row at position i, so the new blank option
					// lands just before it and the add row moves to i+1.
					list.add(i, PublishVoteItemBean(PublishVoteItemBean.TYPE_EDIT))
					adapter.addNotifyChanged()
				}

			}
		}
		// Writes each edit straight into the shared list at the row's adapter position, so the
		// list always reflects what is typed.
		adapter.setTextChangeListener { string, i ->
			list[i].data = string
		}

	}


	/**
	 * Every exit, including after setResult, plays the slide-down exit animation with no enter
	 * animation.
	 */
	override fun finish() {
		super.finish()

		overridePendingTransition(0, R.anim.slide_bottom_out)
	}



}
