/*
 * Shows a book's guide text as HTML above its list of books, and turns taps on a list item or its
 * child views into playback, a detail screen or a toast. The bean, product id and type are read
 * from the arguments set in newInstance, and the bean read there replaces the one given to the
 * constructor. Both click listeners run the same branch on the parent bean's button_type.
 */
package com.jz.jzkjapp.ui.books.detail.des

import android.app.Activity
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseFragment
import com.jz.jzkjapp.extension.initCommonSetting
import com.jz.jzkjapp.extension.loadH5Text
import com.jz.jzkjapp.extension.startAudioAct
import com.jz.jzkjapp.extension.startCommonDetailAct
import com.jz.jzkjapp.model.BooksDetailBean
import com.jz.jzkjapp.utils.DataMarkManager
import kotlinx.android.synthetic.main.fragment_books_des.*

class BooksDesFragment(private var bean: BooksDetailBean?=null) : BaseFragment<BooksDesPresenter>(),BooksDesView {
  // These hold the parent product's id and type, which go to startAudioAct when a bought item is
  // played.
  var pId=""
  var pType=""
  override fun loadPresenter(): BooksDesPresenter {
    return BooksDesPresenter(this)
  }

  override fun initViewAndData() {
    // A missing key gives null, and toString turns it into the text "null" rather than failing.
    pId=requireArguments().getString("intent_product_id").toString()
    pType=requireArguments().getString("intent_product_type").toString()
    // A missing or mismatched value becomes null through as?, which skips the list setup and makes
    // both click handlers do nothing.
    bean=requireArguments().getSerializable("intent_info") as? BooksDetailBean
    if (bean!=null){
      h5_books_intro.initCommonSetting()
      h5_books_intro.loadH5Text(requireActivity(), bean?.guide?:"")
      // The list is cleared first so it holds only this bean's book_list.
      blv_books_des.clear()
      blv_books_des.setUserIsVip(bean?.is_vip == 1)
      blv_books_des.addAll(bean!!.book_list)
      blv_books_des.bookListAdapter.setBooksMode(true)
      blv_books_des.update()
    }

    blv_books_des.bookListAdapter.setOnItemClickListener { adapter, view, i ->
      bean?.let {
        // button_type picks the action: 0 plays or opens an item, 1 and 2 only show a toast, and
        // any other value does nothing.
        when(it.button_type){
          0->{
            //播放
            val subBean = it.book_list[i]
            // A recommendation mark is recorded only when both recommend_id and recommend_type are
            // nonzero.
            if (subBean.recommend_id != 0 && subBean.recommend_type != 0) {
              DataMarkManager.recommendMark(
                subBean.recommend_type,
                subBean.recommend_id,
                subBean.product_id.toString(),
                subBean.product_type.toString()
              )
            }
            // If is_buy is 1, the parent's pId and pType go to startAudioAct together with the
            // item's book_id. Otherwise, the item's own product id, type and recommend values open
            // startCommonDetailAct. If context is not an Activity, nothing starts.
            if (it.is_buy==1){
              when(context){
                is Activity -> (context as Activity).startAudioAct(pId,pType,subBean.book_id.toString())
              }
            }else{
              when(context){
                is Activity ->
                  (context as Activity).startCommonDetailAct(subBean.product_id.toString(),subBean.product_type.toString(),recommend_id=subBean.recommend_id.toString(),recommend_type=subBean.recommend_type.toString())
              }
            }
          }
          1->{
            //VIP用户免费听
            showToast("VIP用户免费听")
          }
          2->{
            showToast("上新通知我")
          }
        }
      }
    }
    // This repeats the item-click logic for clicks on an item's child views.
    blv_books_des.bookListAdapter.setOnItemChildClickListener { adapter, view, i ->
      bean?.let {
        when(it.button_type){
          0->{
            //播放
            val subBean = it.book_list[i]
            if (subBean.recommend_id != 0 && subBean.recommend_type != 0) {
              DataMarkManager.recommendMark(
                subBean.recommend_type,
                subBean.recommend_id,
                subBean.product_id.toString(),
                subBean.product_type.toString()
              )
            }
            if (it.is_buy==1){
              when(context){
                is Activity -> (context as Activity).startAudioAct(pId,pType,subBean.book_id.toString())
              }
            }else{
              when(context){
                is Activity ->
                  (context as Activity).startCommonDetailAct(subBean.product_id.toString(),subBean.product_type.toString(),recommend_id=subBean.recommend_id.toString(),recommend_type=subBean.recommend_type.toString())
              }
            }
          }
          1->{
            //VIP用户免费听
            showToast("VIP用户免费听")
          }
          2->{
            showToast("上新通知我")
          }
        }
      }
    }

  }

  override fun getLayout(): Int {
    return R.layout.fragment_books_des
  }

  companion object {
    @JvmStatic
    fun newInstance(b: BooksDetailBean?,id:String,type:String) =
      BooksDesFragment(b).apply {
        // The bean goes into the arguments too, so a fragment the system recreates still has it.
        arguments = Bundle().apply {
          putString("intent_product_id", id)
          putString("intent_product_type", type)
          putSerializable("intent_info", b)
        }
      }
  }
}
