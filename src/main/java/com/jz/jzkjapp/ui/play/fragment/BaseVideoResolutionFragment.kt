/*
 * Abstract base for resolution-picker fragments: holds the current label, the option array and
 * back, dismiss and select callbacks, and wires a tap on the root view to dismissCallback.
 */
package com.jz.jzkjapp.ui.play.fragment

import com.jz.jzkjapp.common.base.BaseFragment
import com.melrenia.des.extension.onClick

abstract class BaseVideoResolutionFragment: BaseFragment<BaseVideoResolutionPresenter>(), BaseVideoResolutionView {
    protected var selectResolutionText: String? = null
    protected var list: Array<String>? = null
    var backCallback: (()-> Unit)? = null
    var dismissCallback: (()-> Unit)? = null
    var selectCallback: ((selectPosition: Int, selectText: String)-> Unit)? = null
    override fun loadPresenter() = BaseVideoResolutionPresenter(this)

    override fun initViewAndData() {
        addListener()
    }

    /**
     * Overrides should call super to keep the root-view tap; while view is null, no listener is
     * attached.
     */
    open fun addListener() {
        view?.onClick { dismissCallback?.invoke() }
    }

}
