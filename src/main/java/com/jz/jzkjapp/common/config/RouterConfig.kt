/*
 * Collects route path strings, each starting with a slash, plus the app's router scheme key. Some
 * are const val and others plain val; the difference matters only where a compile-time constant is
 * required, such as in annotation arguments.
 */
package com.jz.jzkjapp.common.config

object RouterConfig {
    const val JZMYCOUPON = "/jzmycoupon"

    const val LANTING_DETAIL = "/jzlantingdetail"

    const val COMMUNITY_TOPIC_HOME = "/jzcommunity/topic"
    const val HOME_NAVIGATOR = "/jzfind/navigator"
    const val HOME_LISTEN  ="/jzfind/listen"
    const val RADIO_HOME = "/jzradio/home"

    const val LEARN_PLAN = "/jzlearnplan"

    const val COUPON_LIST = "/page/iospt/jzmycoupon"


    const val PRODUCT_CATEGORY = "/jzproduct/category"

    const val  VIP_ACCOMPANY = "/jzvipaccompany"


    val NEWGUIDEDIALOG = "/page/iospt/jznewguidedialog"
    val DEEPLINKDIALOG = "/jzdeeplinkdialog"

    /**
     * Holds the same text as the host part of JZ_AD_ROUTER_KEY.
     */
    val KEY = "jzkjappkey"
    //router schema key
    const val JZ_AD_ROUTER_KEY = "jzkjapp://jzkjappkey"

    /**主导航页面*/
    val HOME = "/jzfind"
    val COMMUNITY = "/jzgrowthwall"
    val ACADEMYHOME = "/jzacademyhome" //书院首页
    val ACADEMYAUDIO = "/jzacademyaudio"//听
    val ACADEMYASSIGNMENT = "/jzacademyassignment"  //作业
    val ACADEMYSHOP = "/jzacademyshop"  //商城
    val ACADEMYCANLENDAR = "/jzacademycanlendar"    //日历
    val AUDIO = "/jzaudio"
    val VIDEO = "/jzvideo"
    val PURCHASED = "/jzbuy"
    val MINE = "/jzpersonal"
    val FREE = "/jzfree"

    /*************vip 生态 亲子 跟听 分享*/
    val VIP = "/jzvip"

    /***********课程详情页*/
    val DETAIL = "/jzdetail"

    val TOPICVIDEO = "/jztopicvideo"

    val LIVE = "/jzlive" //直播

    val H5 = "/jzh5"

}
