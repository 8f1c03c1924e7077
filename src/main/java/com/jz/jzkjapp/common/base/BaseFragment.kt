/*
 * Base fragment that wraps each page's layout in a LoadingStateView, creates and subscribes a
 * presenter once the view exists, and can hold back the first data load until lazyInit. Control
 * runs onCreateView (inflate getLayout into the state view), then onViewCreated, then initView
 * (loadPresenter, subscribe, then either show the loading_lazy view or hide it after a delay and
 * call initViewAndData). onDestroyView unsubscribes the presenter. Lifecycle callbacks report page
 * start and end to UMMananger and FragmentTrackHelper. Helpers also manage one loading dialog and
 * drive a WebView found by walking the first-child chain of the root view.
 */
package com.jz.jzkjapp.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dylanc.loadingstateview.LoadingStateView
import com.hjq.toast.ToastUtils
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.basepresenter.BasePresenter
import com.jz.jzkjapp.common.base.baseview.BaseCView
import com.jz.jzkjapp.ui.main.home.IViewPagerLazyInit
import com.jz.jzkjapp.utils.UMMananger
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.melrenia.des.dialog.CLoadingDialog
import com.melrenia.des.extension.viewShow
import com.melrenia.des.utils.LogUtil
import com.melrenia.des.views.loaderview.Gloading
import java.util.HashMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc:   Fragment基类
 */
abstract class BaseFragment<T : BasePresenter> : Fragment(), BaseCView, IViewPagerLazyInit, LoadingStateView.OnReloadListener {

    /**
     * Assigned in onCreateView; before that it is null, so the page-state methods below do
     * nothing.
     */
    var loadingHelper: LoadingStateView? = null
    /**
     * Created at most once, by initLoadingStatusViewIfNeed, wrapping the host activity.
     */
    private var mHolder: Gloading.Holder? = null
    /**
     * Assigned in initView, so reading it before onViewCreated throws; isInitializedPresenter lets
     * callers check first.
     */
    lateinit var mPresenter: T

    /** Call form of [mPresenter], as some fragments write it; the JVM name is changed so it does not clash. */
    @JvmName("presenterOf")
    fun getMPresenter(): T = mPresenter
    private var cLoadingDialog: CLoadingDialog? = null
    /**
     * If this is false when the view is created, initViewAndData is put off until lazyInit; the
     * default true loads data at once.
     */
    open var isInit = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated unattached so LoadingStateView can wrap it; registering this
        // fragment routes retries to onReload.
        loadingHelper = LoadingStateView(inflater.inflate(getLayout(), container, false)).apply {
            this.setOnReloadListener(this@BaseFragment)
        }
        // The wrapper's decor view becomes the fragment's view, so findWebViewByView starts its
        // search at the wrapper, not at the layout root.
        return loadingHelper?.decorView
    }

    /**
     * Runs on every view creation, so a recreated view gets a new presenter. Example: isInit false
     * means the presenter is subscribed and loading_lazy is shown, but no data is loaded yet.
     */
    protected open fun initView(inflater: View) {
        mPresenter = loadPresenter()
        mPresenter.subscribe()
        if (!isInit) {
            loadingLazyViewDisplay(true)
        } else {
            delayLoadingViewGone()
            initViewAndData()
        }
    }

    protected abstract fun getLayout(): Int

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard is needed because the presenter is assigned only in initView.
        if (::mPresenter.isInitialized)
            mPresenter.unsubscribe()
    }

    override fun onPause() {
        super.onPause()
        // The simple class name is the page key, so the start and end events pair up under the
        // same name.
        val simpleName: String = javaClass.simpleName
        UMMananger.fragmentOnPageEnd(simpleName)
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        val simpleName: String = javaClass.simpleName
        UMMananger.fragmentOnPageStart(simpleName)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }

    protected abstract fun loadPresenter(): T //初始化P层相关

    /*
     * 初始化view的各种操作
     */
    protected abstract fun initViewAndData()


    /**
     * 显示加载中
     */
    fun showLoadingDialog() {
        // Each call closes any earlier dialog before making a new one, so only one is ever open.
        cLoadingDialog?.dismiss()
        cLoadingDialog = CLoadingDialog(context)
        cLoadingDialog?.show()
    }

    /**
     * 显示加载中Dialog
     * @param isCancelable 点击加载中Dialog外部是否可以取消，true: 可以取消，false: 不可以取消
     */
    protected fun showLoadingDialog(isCancelable: Boolean) {
        cLoadingDialog?.dismiss()
        cLoadingDialog = CLoadingDialog(context)
        // When false, taps outside the dialog leave it open.
        cLoadingDialog?.setCanceledOnTouchOutside(isCancelable)
        cLoadingDialog?.show()
    }

    /**
     * 取消显示加载中
     */
    protected fun dismissLoadingDialog() {
        cLoadingDialog?.dismiss()
    }


    /**
     * 请求失败Toast
     * @param msg 请求失败信息
     */
    override fun showToast(msg: String?) {
        // The dialog is closed even when msg is null or empty, so a reported failure always ends
        // the spinner.
        dismissLoadingDialog()
        if (!msg.isNullOrEmpty()) {
            // Errors from showing the toast are printed, not rethrown.
            try {
                ToastUtils.show(msg)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 请求失败Toast并关闭当前页面
     */
    fun showToastAndFinish(msg: String?) {
        showToast(msg)
        // requireActivity throws if the fragment is not attached.
        requireActivity().finish()
    }

    protected open fun initLoadingStatusViewIfNeed() {
        if (null == mHolder) {
            mHolder = Gloading.getDefault().wrap(activity)
        }
    }

    open fun showLoadingPage() {
        loadingHelper?.showLoadingView()
    }

    /**
     * 隐藏加载中
     */
    open fun dismissLoadingPage() {
        loadingHelper?.showContentView()
    }

    fun isInitializedPresenter() = ::mPresenter.isInitialized

    open fun showEmptyView() {
        loadingHelper?.showEmptyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 清除保存的 Fragment 状态，不自动恢复子 Fragment
        savedInstanceState?.remove("android:support:fragments")
        // The key must be removed before super.onCreate, because that call restores child
        // fragments from the bundle.
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 不保存子 Fragment 的状态
        outState.remove("android:support:fragments")
    }

    /**
     * 延迟初始化：首次调用时加载页面数据
     */
    override fun lazyInit() {
        // Flipping the flag first makes this run at most once. For example, a second lazyInit call
        // finds isInit true and returns.
        if (!isInit) {
            isInit = true
            delayLoadingViewGone()
            initViewAndData()
        }
    }

    private fun delayLoadingViewGone() {
        // Because it runs in lifecycleScope, the 1000 ms hide is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            delay(1000)
            loadingLazyViewDisplay(false)
        }
    }

    override fun loadingLazyViewDisplay(display: Boolean) {
        // Does nothing if the view is gone or the layout has no loading_lazy view.
        view?.findViewById<View?>(R.id.loading_lazy)?.viewShow(display)
    }

    override fun onReload() {
        // A retry only switches to the loading view; no request is started here.
        showLoadingPage()
    }




    fun refreshUrl() {
        // If the fragment is detached, activity is null and no reload happens.
        activity?.runOnUiThread {
            getWebView()?.reload()
        }
    }

    open fun toCallJsMethod(jsMethod: String?) {
        LogUtil.i("f $jsMethod")
        getWebView()?.post {
            // The check happens when the posted block runs, because the activity may be destroyed
            // after the post.
            if (activity?.isDestroyed == false) {
                getWebView()?.run {
                    loadUrl("javascript:$jsMethod")
                    // The same URL is also passed to JSHookAop.loadUrl after the WebView's own
                    // loadUrl.
                    JSHookAop.loadUrl(this, "javascript:$jsMethod")
                }
            }
        }
    }

    fun setReferer(url: String, referer: String) {
        getWebView()?.apply {
            post {
                val extraHeaders: MutableMap<String, String> = HashMap()
                extraHeaders["Referer"] = referer
                loadUrl(url, extraHeaders)
                JSHookAop.loadUrl(this, url, extraHeaders)

            }
            // The timer starts when setReferer is called, not when the page finishes loading;
            // after 5500 ms the WebView is looked up again and reloaded.
            postDelayed({ getWebView()?.reload() }, 5500)
        }

    }

    private fun getWebView(): WebView? {
        return findWebViewByView(view)
    }

    /**
     * Searches depth-first along index 0 only. Example: FrameLayout, then a LinearLayout as its
     * first child, then a WebView at index 0 is found; a WebView at index 1 is not.
     */
    private fun findWebViewByView(view: View?): WebView? {
        if (view == null) {
            return null
        }
        if (view is WebView) {
            return view
        }
        return if (view is ViewGroup) {
            if (view.childCount >= 0) {
                val childAt = view.getChildAt(0)
                return if (childAt is WebView) childAt else findWebViewByView(childAt)
            } else {
                null
            }
        } else {
            null
        }
    }

}
