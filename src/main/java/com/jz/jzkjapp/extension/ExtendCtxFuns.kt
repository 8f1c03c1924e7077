/*
 * Extension functions on Context that open screens with a shared slide animation, gate some
 * launches on login state, and drop repeated taps using one module-level timestamp. Most launch
 * paths go through startAct or startActForResult, which call checkDoubleClick unless the caller
 * passes false. The login-gated and login entry points skip that check. Other helpers find the
 * hosting AppCompatActivity by unwrapping ContextWrapper layers, route membership grid taps by
 * type code, load bitmaps through Glide into a callback, and reopen MainActivity with a router
 * path extra.
 */
package com.jz.jzkjapp.extension

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.config.RouterConfig
import com.jz.jzkjapp.common.local.LocalBeanInfo
import com.jz.jzkjapp.common.local.LocalRemark
import com.jz.jzkjapp.ui.academy.peas.shop.PeasShopMainActivity
import com.jz.jzkjapp.ui.jzvip.accompany.VipAccompanyActivity
import com.jz.jzkjapp.ui.jzvip.celebrity.CelebrityBookActivity
import com.jz.jzkjapp.ui.jzvip.freelisten.AllFreeListenActivity
import com.jz.jzkjapp.ui.jzvip.monthcoupon.MonthCouponActivity
import com.jz.jzkjapp.ui.jzvip.power.JzVipPowerActivity
import com.jz.jzkjapp.ui.listenvip.catalogue.CatalogueActivity
import com.jz.jzkjapp.ui.listenvip.prediction.PredictionCourseActivity
import com.jz.jzkjapp.ui.login.LoginActivity
import com.jz.jzkjapp.ui.main.MainActivity
import com.jz.jzkjapp.ui.yearplan.YearPlanActivity
import com.jz.jzkjapp.widget.dialog.common.CommonQrcodeDialog
import com.melrenia.des.extension.getActivity
import com.melrenia.des.extension.getFinalUrl

//跳转登录判断
fun Context.startActByAuth(clazz: Class<*>,bundle: Bundle){
    // A logged-out user is sent to login with isgotoMain false, and the requested screen and
    // bundle are dropped rather than kept for later.
    if (!LocalRemark.isLogin()){
        startLoginAct(false)
    }else {
        startAct(clazz,bundle,false)
    }
}
fun Context.startActByAuth(clazz: Class<*>){
    if (!LocalRemark.isLogin()){
        startLoginAct(false)
    }else {
        startAct(clazz,null,false)
    }
}

/**
 * The flag travels as the isgotoMain extra, and the double-click guard is skipped so login opens
 * even right after another navigation.
 */
fun Context.startLoginAct(isFinishAndGotoMain: Boolean) {
    val bundle: Bundle = Bundle().apply {
        putBoolean("isgotoMain", isFinishAndGotoMain)
    }
    startAct(LoginActivity::class.java, bundle, false)
}

fun Context.startAct(clazz: Class<*>){
    startAct(clazz, null)
}

/**
 * isCheckDoubleClick defaults to true, so plain calls are dropped when made within 500 ms of the
 * last accepted call; a null bundle leaves the intent without extras.
 */
fun Context.startAct(clazz: Class<*>, bundle:Bundle?,isCheckDoubleClick:Boolean=true){
    if(isCheckDoubleClick){
    if(checkDoubleClick())return}
    val intent=Intent(this,clazz)
    if (bundle!=null){
        intent.putExtras(bundle)
    }
    startActivity(intent)
    // The slide transition is applied only when the receiver is an Activity; other contexts get no
    // transition override.
    if (this is Activity){
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
    }
}

fun Context.startActForResult(clazz: Class<*>, requestCode:Int){
    startActForResult(clazz, requestCode,null)
}

fun Context.startActForResult(clazz: Class<*>,requestCode:Int, bundle:Bundle?){
    // startActivityForResult is reached only inside the Activity branch, so a non-Activity
    // receiver builds the intent but starts nothing.
    if(checkDoubleClick())return
    val intent=Intent(this,clazz)
    if (bundle!=null){
        intent.putExtras(bundle)
    }
    if (this is Activity){
        this.startActivityForResult(intent,requestCode)
        this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)

    }
}

fun Context.start(intent: Intent) {
    startActivity(intent)
}

//防止重复点击
private var lastClickTime = 0L
/**
 * One timestamp is shared by every caller in the process, measured with uptimeMillis, which does
 * not move backwards. Example: last accepted at 1000 and a call at 1400 gives 1000 >= 900, so it
 * is blocked and the time stays 1000. A call at 1501 gives 1000 >= 1001, which is false, so it is
 * accepted and the time becomes 1501.
 */
private fun checkDoubleClick():Boolean{
    val nowTime = SystemClock.uptimeMillis()
    if (lastClickTime >= nowTime - 500) {
        return true
    }
    lastClickTime = nowTime
    return false
}


/**
 * 获取所在的 Activity
 */
fun Context.getActivity(): AppCompatActivity? {
    // Application and Service contexts return null at once. Any other context is unwrapped through
    // baseContext until an AppCompatActivity appears, and null is returned when the chain ends at
    // a non-wrapper.
    return when {
        this is AppCompatActivity -> {
            this
        }
        this is Application || this is Service  -> {
            null
        }
        else -> {
            var context: Context? = this
            while (context is ContextWrapper) {
                context = context.baseContext
                if (context is AppCompatActivity)
                    return context
            }
            null
        }
    }
}


/**
 * When the cached user info is missing or is_vip is not 1, the user goes to JzVipPowerActivity
 * with the type, whatever it is. Members are routed by type code, and codes other than 1 to 8 do
 * nothing.
 */
fun Context.onKingKongItemClick(type:String,qrCode:String,isServey: String?,vipType:Int,mini_origin_id:String?=null,mini_path:String?=null){
    val userMainInfo = LocalBeanInfo.getUserMainInfo()
    if(userMainInfo?.user_info?.is_vip != 1){//非会员
        JzVipPowerActivity.start(this,type)
    } else {//会员
        when (type) {
            "1" -> {
                AllFreeListenActivity.start(this)
            }
            "2" -> {
                    // Type 2 also needs vipType 1 or 2; any other value sends even a member to the
                    // power page.
                    if(vipType == 1||vipType == 2){
                        startAct(PredictionCourseActivity::class.java)
                    }else{
                        JzVipPowerActivity.start(this,type)
                    }
            }
            "3" -> {
                CelebrityBookActivity.start(this)
            }
            "4" -> {
                // isServey must equal the string 1 exactly; null or any other value opens
                // YearPlanActivity.
                if(isServey=="1"){
                    startAct(CatalogueActivity::class.java)
                }else{
                    startAct(YearPlanActivity::class.java)
                }
            }
            "5" -> {
                // This launch goes through the login check and skips the double-click guard,
                // opening the shop with intent_position 0.
                startActByAuth(
                    PeasShopMainActivity::class.java, Bundle().apply { putInt("intent_position", 0) }
                )
            }
            "6" -> {
                // Nothing happens when no activity can be resolved. With one, a non-empty
                // mini_origin_id goes to openMimi; otherwise qrCode is shown in a dialog on that
                // activity's fragment manager.
                getActivity()?.let {
                    if (!mini_origin_id.isNullOrEmpty()){
                        openMimi(it, mini_origin_id, mini_path)
                    }else{
                        CommonQrcodeDialog.newInstance()
                            .setData("保存图片，打开微信扫一扫","加入社群，与书会友吧",qrCode,rightBtnText = "保存图片")
                            .show(it.supportFragmentManager)
                    }
                }
            }
            "7" -> {
                MonthCouponActivity.start(this)
            }
            "8"->{
                VipAccompanyActivity.start(this)
            }
        }
    }
}

/**
 * @param width 目标宽度，大于 0 时按 width、height 缩放
 * @param height 目标高度
 */
fun Context?.loadBitmapWithCallback(url:String?,width:Int=360,height:Int=360,callback:((Bitmap)->Unit)){
    // A null receiver, an unresolvable activity or a destroyed one skips the load, so the callback
    // never runs.
    if (this != null && getActivity()?.isDestroyed == false){
        val builder = Glide.with(this)
            .asBitmap()
            .load(getFinalUrl(url))
        // A width of zero or less keeps the decoded size; the defaults request 360 by 360.
        if (width>0){
            builder.override(width,height)
        }
        // The callback fires only when the bitmap is ready; a failed load gives no call.
        builder.into(object :SimpleTarget<Bitmap>(){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback.invoke(resource)
                }
            })
    }
}

fun Context?.startMainToPurchased(){
    // MainActivity is started from the resolved activity with no slide animation and no
    // double-click check, and the route travels in the intent_router_path extra.
    this?.getActivity()?.apply {
        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("intent_router_path", RouterConfig.PURCHASED)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}

fun Context?.startMainToStudyPlan(){
    // Same flow as startMainToPurchased, but with a literal path instead of a RouterConfig
    // constant.
    this?.getActivity()?.apply {
        val intent = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("intent_router_path", "/jzlearnplan")
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
