/*
 * View contract for network detection. It combines init callbacks for a list of NetDetectInfoBean
 * with submit callbacks typed Any.
 */
package com.jz.jzkjapp.ui.main.mine.setting.netdetect

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.NetDetectInfoBean

interface NetDetectView : BaseInitView<List<NetDetectInfoBean>>, BaseSubmitView<Any>
