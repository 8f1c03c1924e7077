/*
 * Combines load callbacks for a TestListBean with submit callbacks for a BaseCommonBean result.
 */
package com.jz.jzkjapp.ui.test

import com.jz.jzkjapp.common.base.baseview.BaseInitView
import com.jz.jzkjapp.common.base.baseview.BaseSubmitView
import com.jz.jzkjapp.model.BaseCommonBean
import com.jz.jzkjapp.model.TestListBean

interface TestListView : BaseSubmitView<BaseCommonBean>, BaseInitView<TestListBean>
