package com.jz.jzkjapp.ui.live.detail.manager

/**
 * 直播自定义消息类型
 */
enum class LiveMsgEnum {
    /**
     * User and system types are interleaved rather than grouped, so any lookup by ordinal depends
     * on this exact order.
     */
    None,
    //用户消息

    VisibleMsgAsk,//提问
    VisibleMsgImage,//图片

    //系统消息

    SystemMsgSingleForbid,//单个禁言
    SystemMsgSinglePermit,//取消单人禁言
    SystemMsgAllForbid,//全体禁言
    SystemMsgAllPermit,//取消全体禁言
    SystemMsgStartLive,//开始直播
    SystemMsgStopLive,//结束直播
    SystemMsgPauseLive,//暂停直播
    SystemMsgStartPushLive,//恢复直播
    SystemMsgUpdateLiveInfo,//编辑直播信息
    //用户消息
    VisibleMsgText,// 文本
    //系统消息
    SystemMsgDeleteMsg,//删除消息
    //系统消息
    SystemMsgUpdatePerson,//更新人数
    VisibleMsgCoupon,//优惠券消息
    VisibleMsgProduct,//下单消息
    SystemMsgProductBuyCount,//购买成功消息
    SystemMsgCouponUseCount,//使用优惠券消息
    SystemMsgLiveNotice,//直播通知

    SystemMsgProductPreview,//商品预览/显示商品
    SystemMsgProductBuyRecord,//商品购买记录

    SystemMsgPersonEnter,//用户进入

    SystemMsgSwitchLive,//切换直播间

    SystemMsgProductUpdate,//更新商品

    SystemMsgShare,//分享直播间
}
