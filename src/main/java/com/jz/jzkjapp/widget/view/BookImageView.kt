/*
 * Compound view that loads an image from a URL into a rounded card, with a thin outlined frame
 * view on top. initView inflates the layout into this FrameLayout and keeps the image, frame and
 * card views. Both load methods then set the image, give the card corner radius r, and give the
 * frame a stroked rounded background of the same radius. They differ only in the image loading
 * extension they call.
 */
package com.jz.jzkjapp.widget.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.widget.view.page.utils.getDp
import com.melrenia.des.extension.dpToPx
import com.melrenia.des.extension.load
import com.melrenia.des.extension.loadNormal
import com.melrenia.des.utils.DensityUtil

class BookImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private var boardView: ImageView? = null
    private var vipAvatar: ImageView? = null
    private var cardView: CardView? = null
    /**
     * Half a dp in pixels, used both as the inflated layout's padding on every side and as the
     * frame's stroke width.
     */
    private val padding = DensityUtil.dp2px(0.5f)
    init {
        initView()
    }
    private fun initView() {
        val vipLayout = LayoutInflater.from(context).inflate(R.layout.viewgroup_book_image,this)
        vipLayout.setPadding(padding,padding,padding,padding)
        vipAvatar = vipLayout.findViewById(R.id.iv_book_image)
        boardView = vipLayout.findViewById(R.id.iv_book_image_board)
        cardView = vipLayout.findViewById(R.id.card_book_image)

    }
    fun loadNormal(url:String?,r:Int=1){
        vipAvatar?.loadNormal(url)
        cardView?.radius = r.getDp().toFloat()
        boardView?.background = GradientDrawable().apply {
            cornerRadius = r.toFloat().dpToPx().toFloat()
            setStroke(padding,Color.parseColor("#0D000000"))
        }
    }

    fun loadInCenterCrop(url:String?,r:Int=1){
        vipAvatar?.load(url)
        cardView?.radius = r.getDp().toFloat()
        boardView?.background = GradientDrawable().apply {
            cornerRadius = r.toFloat().dpToPx().toFloat()
            setStroke(padding,Color.parseColor("#0D000000"))
        }
    }
}
