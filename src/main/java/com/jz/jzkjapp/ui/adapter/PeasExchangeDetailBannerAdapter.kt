/*
 * Shows banner pages whose cover image is laid out over a background image according to the
 * product's goods_type and product_type. Each bind sets the guideline horizontal, then places the
 * cover at once if a background width is already known. It places it again after layout, once the
 * background view's width has been read. That width is kept in one field shared by all pages and
 * scales the side margins in coverInit. initImageSize then rebuilds the cover's constraints, the
 * guideline position and the shadow's visibility in one ConstraintSet pass.
 */
package com.jz.jzkjapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView

import com.jz.jzkjapp.R
import com.jz.jzkjapp.extension.shapeStrokeBg
import com.jz.jzkjapp.extension.toJZInt
import com.jz.jzkjapp.model.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.melrenia.des.extension.loadNormal

class PeasExchangeDetailBannerAdapter(data: List<BannerBean.BannerListBean>) :
    BannerAdapter<BannerBean.BannerListBean, PeasExchangeDetailBannerAdapter.BannerViewHolder>(data) {

    /**
     * Background width in pixels from the last measured page. It stays 0 until the first posted
     * measurement runs and is reused for every page, since all pages use one layout.
     */
    private var coverBgWidth = 0

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View =
            BannerUtils.getView(parent, R.layout.item_peas_exchange_detail_banner)
        return BannerViewHolder(view)
    }

    /**
     * The very first bind has no width yet, so it places the cover only in the posted step. Later
     * binds place it at once with the stored width, then again after their own background is
     * measured.
     */
    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean.BannerListBean,
        position: Int,
        size: Int
    ) {
        (holder.guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
            orientation = ConstraintLayout.LayoutParams.HORIZONTAL
        }
        // Skipped while no width is known, since every margin would come out as 0.
        if (coverBgWidth > 0) {
            coverInit(
                holder.rootLayout,
                holder.ivImage,
                holder.shadow,
                data.goods_type.toJZInt(),
                data.product_type,
                data.cover
            )
        }
        // post runs after the item view is laid out, when the background ImageView reports its
        // real width.
        holder.itemView.post {
            coverBgWidth = holder.ivBgImage.width
            coverInit(
                holder.rootLayout,
                holder.ivImage,
                holder.shadow,
                data.goods_type.toJZInt(),
                data.product_type,
                data.cover
            )
        }
    }

    private fun coverInit(
        rootView: ConstraintLayout,
        ivImage: ImageView,
        coverShadowView: View,
        goods_type: Int?,
        product_type: Int?,
        cover: String?
    ) {
        val fcover = cover ?: ""
        // Margins are fractions of a 750-unit-wide design, with integer division. A 750 px
        // background gives 235, 90, 225 and 150 px; a 1080 px one gives 338, 129, 324 and 216 px.
        val width = coverBgWidth
        initImageSize(
            ivImage,
            fcover,
            goods_type,
            product_type,
            coverShadowView,
            R.id.iv_item_peas_exchange_detail_banner_bg,
            R.id.guide_item_peas_exchange_detail_banner,
            rootView,
            R.id.iv_item_peas_exchange_detail_banner,
            width * 235 / 750,
            "140:200",
            width * 90 / 750,
            "570:304",
            width * 225 / 750,
            "150:200",
            width * 150 / 750,
            "1:1"
        )
    }

    /**
     * Picks one of four margin/ratio pairs. goods_type 2 with product_type 1, 2 or 8 uses the h
     * pair, 3 or 4 the w pair, and 5 the x pair. Any other or null product_type, and any other or
     * null goods_type, uses the default pair. The same margin is applied on both sides against the
     * view identified by coverBgId.
     */
    fun initImageSize(
        imageView: ImageView,
        cover: String,
        goods_type: Int?,
        product_type: Int?,
        coverShadowView: View,
        coverBgId: Int,
        guideId: Int,
        root: ConstraintLayout,
        imageViewRes: Int,
        hPadding: Int,
        hDimensionRatio: String,
        wPadding: Int,
        wDimensionRatio: String,
        xPadding: Int,
        xDimensionRatio: String,
        defaultPadding: Int,
        defaultDimensionRatio: String
    ) {
        ConstraintSet().run {
            this.clone(root)
            // clear removes every constraint the image had, including ones left by a page of
            // another type when the view is recycled. Each branch therefore starts from nothing
            // but the bottom link below.
            this.clear(imageViewRes)
            // The cover's bottom sits on the horizontal guideline, so changing the guideline
            // percent moves the cover's bottom edge.
            this.connect(imageViewRes, ConstraintSet.BOTTOM, guideId, ConstraintSet.BOTTOM)
            // These defaults match the default branch, and every branch reassigns both anyway.
            var percent = 0.74f
            var gone = View.GONE
            when (goods_type) {
                2 -> {
                    when (product_type) {
                        1,
                        2,
                        8 -> {
                            initCover(imageView, cover)
                            this.connect(imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, hPadding)
                            this.connect(imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, hPadding)
                            this.setDimensionRatio(imageViewRes, hDimensionRatio)
                            percent = 0.68f
                            gone = View.VISIBLE
                        }
                        3,
                        4 -> {
                            // These two product types get a white background with 6 px of padding
                            // around the image, and a corner value of 6 instead of 4.
                            initCover(imageView, cover, 3 * 2, R.color.white, 3 * 2)
                            this.connect(imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, wPadding)
                            this.connect(imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, wPadding)
                            this.setDimensionRatio(imageViewRes, wDimensionRatio)
                            percent = 0.68f
                            gone = View.VISIBLE
                        }
                        5 -> {
                            initCover(imageView, cover)
                            this.connect(imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, xPadding)
                            this.connect(imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, xPadding)
                            this.setDimensionRatio(imageViewRes, xDimensionRatio)
                            percent = 0.68f
                            gone = View.VISIBLE
                        }
                        else -> {
                            initCover(imageView, cover)
                            this.connect(imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, defaultPadding)
                            this.connect(imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, defaultPadding)
                            this.setDimensionRatio(imageViewRes, defaultDimensionRatio)
                            percent = 0.74f
                            gone = View.GONE
                        }
                    }
                }
                else -> {
                    initCover(imageView, cover)
                    this.connect(imageViewRes, ConstraintSet.LEFT, coverBgId, ConstraintSet.LEFT, defaultPadding)
                    this.connect(imageViewRes, ConstraintSet.RIGHT, coverBgId, ConstraintSet.RIGHT, defaultPadding)
                    this.setDimensionRatio(imageViewRes, defaultDimensionRatio)
                    percent = 0.74f
                    gone = View.GONE
                }
            }
            // The horizontal guideline is placed at 68% of the root height for the shadowed types
            // and at 74% for the rest.
            this.setGuidelinePercent(guideId, percent)
            this.applyTo(root)
            // The shadow is shown only for goods_type 2 with product_type 1, 2, 3, 4, 5 or 8.
            coverShadowView.visibility = gone
        }
    }

    /**
     * Loads the cover with rounded corners and draws a matching background shape. Padding defaults
     * to 0 and is always set, so a recycled view loses the padding left by a type 3 or 4 page.
     */
    private fun initCover(
        imageView: ImageView,
        cover: String,
        coverCorner: Int = 4,
        bgColor: Int = R.color.transparent,
        padding: Int = 0
    ) {
        imageView.loadNormal(cover, coverCorner)
        imageView.shapeStrokeBg(
            R.color.transparent,
            coverCorner,
            coverCorner.toFloat(),
            bgColor
        )
        imageView.setPadding(padding, padding, padding, padding)
    }

    /**
     * Looks up the page's views once per holder, so binds reuse them without searching the view
     * tree again.
     */
    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootLayout: ConstraintLayout =
            view.findViewById(R.id.cl_item_peas_exchange_detail_banner_root)
        var ivImage: ImageView = view.findViewById(R.id.iv_item_peas_exchange_detail_banner)
        var ivBgImage: ImageView = view.findViewById(R.id.iv_item_peas_exchange_detail_banner_bg)
        var shadow: ImageView = view.findViewById(R.id.iv_item_peas_exchange_detail_banner_shadow)
        var guideline: Guideline = view.findViewById(R.id.guide_item_peas_exchange_detail_banner)
    }
}
