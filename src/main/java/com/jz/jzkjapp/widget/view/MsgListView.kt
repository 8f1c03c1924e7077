/*
 * Shows live chat messages in a vertical RecyclerView whose top edge fades, with an adapter built
 * from the list this view exposes. add, addAll, addLast, remove and clean only edit that list, so
 * callers follow them with update(). setImList and addIm notify the adapter themselves. The
 * scrolling helpers post delayed smooth scrolls. scrollToNewAuto follows new messages only while
 * the user is at the bottom and canScrollToNew is set.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jz.jzkjapp.common.base.imp.BaseRecylerViewImp
import com.jz.jzkjapp.model.IMNetMsgBean
import com.jz.jzkjapp.model.LiveCouponStatusBean
import com.jz.jzkjapp.model.LiveIMMsgBean
import com.jz.jzkjapp.model.LiveInfoBean
import com.jz.jzkjapp.ui.adapter.MsgListAdapter
import com.melrenia.des.extension.addSpaceDivider
import com.melrenia.des.extension.dpToPx
import java.util.regex.Pattern

class MsgListView : RecyclerView, BaseRecylerViewImp<LiveIMMsgBean> {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setVerticalFadingEdgeEnabled(true)
        setFadingEdgeLength(dpToPx(25f))
        // list has no initializer, so each constructor must assign it before initView hands it to
        // MsgListAdapter.
        list = ArrayList()
        canScrollToNew = true
        initView()
    }

    constructor(context: Context) : super(context) {
        setVerticalFadingEdgeEnabled(true)
        setFadingEdgeLength(dpToPx(25f))
        list = ArrayList()
        canScrollToNew = true
        initView()
    }

    /**
     * Only scrollToNewAuto checks this; scrollToNew and scrollToMsg scroll regardless.
     */
    private var canScrollToNew = true
    lateinit var msgListAdapter: MsgListAdapter
    lateinit var linearLayoutManager: LinearLayoutManager

    var list: MutableList<LiveIMMsgBean>

    private fun initView() {
        overScrollMode = OVER_SCROLL_NEVER
        linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager = linearLayoutManager
        // The adapter is constructed from list; the edit methods below change list and then notify
        // this adapter.
        msgListAdapter = MsgListAdapter(list)
        msgListAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
        addSpaceDivider(4f, true)
        adapter = msgListAdapter

    }

    override fun update() {
        msgListAdapter.notifyDataSetChanged()
    }

    override fun add(bean: LiveIMMsgBean) {
        list.add(bean)
    }

    fun setImList(beans: List<LiveIMMsgBean>) {
        list.clear()
        list.addAll(beans)
        if (this::msgListAdapter.isInitialized){
            msgListAdapter.notifyDataSetChanged()
        }
    }

    fun addIm(beans: LiveIMMsgBean) {
        list.add(beans)
        if (this::msgListAdapter.isInitialized){
            // Announces just the new last row, e.g. a list of 5 grows to 6 and position 5 is
            // reported inserted.
            msgListAdapter.notifyItemInserted(list.lastIndex)
        }
    }

    /**
     * Inserts at index 0, the front, and does not notify the adapter.
     */
    fun addLast(bean: LiveIMMsgBean) {
        list.add(0, bean)
    }

    fun remove(bean: LiveIMMsgBean) {
        list.remove(bean)
    }

    override fun clean() {
        list.clear()
    }

    fun addAllManagerList(list: List<LiveInfoBean.ManagerListBean>) {
        msgListAdapter.managerList.clear()
        msgListAdapter.managerList.addAll(list)
        // Rebinds every row after the adapter's manager list is replaced.
        update()
    }

    override fun addAll(beans: List<LiveIMMsgBean>) {
        list.addAll(beans)
    }

    fun isWhiteListMe(yes:Boolean){
        msgListAdapter.isWhiteListMe = yes
    }

    fun setTeacherName(name:String? = ""){
        msgListAdapter.setTeacherName(name)
    }
    fun setTeacherAvatar(avatarUrl:String? = ""){
        msgListAdapter.setTeacherAvatar(avatarUrl)
    }

    fun setCouponStatusList(list:List<LiveCouponStatusBean>?){
        msgListAdapter.updateCouponStatusList(list)
    }

    /**
     * Zero strength turns off the bottom fade, so only the top edge set up in the constructors
     * fades.
     */
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f

    }

    /**
     * Scrolls to the last message after delayTime ms, whatever the scroll position or
     * canScrollToNew.
     */
    fun scrollToNew(delayTime: Long = 800L) {

        this.postDelayed({
            scrollToSafe()
        }, delayTime)

    }

    /** 控制接近新消息自动滑到底部*/
    fun scrollToNewAuto(){
        // All four must hold: already at the bottom, not being touched, at least one message, and
        // following enabled; the scroll is then posted 300 ms later.
        if (msgIsAtBottom() && !isPressed && list.isNotEmpty() && canScrollToNew){
            postDelayed( {
                scrollToSafe()
            }, 300L)
        }
    }

    private fun scrollToSafe(){
        // lastIndex is -1 on an empty list, so nothing scrolls then.
        if (list.lastIndex >=0){
            smoothScrollToPosition(list.lastIndex)
        }
    }

    fun scrollToMsg(atMeMsgBean: IMNetMsgBean?) {
        atMeMsgBean ?: return
        // find returns the first match, so if several messages match, the earliest in the list is
        // used.
        val findMsg = list.find {
            // Matches on create_time with its last two characters left free, e.g. "abcdef12"
            // builds pattern abcdef\d{2}, which finds "abcdef34"; random must also be equal, and
            // times of length 2 or less never match.
            if (atMeMsgBean.create_time.length > 2 ) {
                val compile = Pattern.compile(
                    atMeMsgBean.create_time.subSequence(
                        0,
                        atMeMsgBean.create_time.length - 2
                    ).toString() + "\\d{2}"
                )
                compile.matcher(it.msg.create_time).find() && atMeMsgBean.random == it.msg.random
            } else {
                false
            }
        }
        if (findMsg != null) {
            postDelayed({
                // The index is looked up when the post runs, so it reflects list after the 100 ms
                // delay, not at search time.
                val index = list.indexOf(findMsg)
                smoothScrollToPosition(index)
                // Sets isTargetMsg on the found message and rebinds only that row so the adapter
                // can draw the flag.
                findMsg.msg.isTargetMsg = true
                adapter?.notifyItemChanged(index)
            },  100L)
        }
    }
    fun scrollToTop() {
        postDelayed({ smoothScrollToPosition(0) }, 100L)

    }

    fun msgIsAtBottom():Boolean{
        // Direction 1 asks about scrolling down; it is also true when the content is too short to
        // scroll.
        return !canScrollVertically(1)
    }

    fun setCanScrollToNew(canScrollToNew: Boolean){
        this.canScrollToNew = canScrollToNew
    }

}
