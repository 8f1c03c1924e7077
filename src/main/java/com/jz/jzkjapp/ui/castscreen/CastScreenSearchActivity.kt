/*
 * Hosts a search fragment for the URL passed in the launch intent and returns the fragment's
 * chosen item to the caller. start() puts the URL under "intent_url", and initViewAndData reads
 * that key to build the fragment and put it in the frame. When the fragment's item callback fires,
 * the item becomes the "intent_info" extra of a RESULT_OK result and the screen goes back. Going
 * back also removes the hosted fragment.
 */
package com.jz.jzkjapp.ui.castscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jz.jzkjapp.R
import com.jz.jzkjapp.common.base.BaseActivity
import com.jz.jzkjapp.extension.replaceFrag
import com.jz.jzkjapp.extension.removeFrag
import com.jz.jzkjapp.extension.startAct
import com.jz.jzkjapp.ui.castscreen.fragment.CastScreenSearchFragment

class CastScreenSearchActivity : BaseActivity<CastScreenSearchPresenter>(), CastScreenSearchView {
    private var castScreenSearchFragment: CastScreenSearchFragment? = null
    override fun loadPresenter() = CastScreenSearchPresenter(this)

    override fun initViewAndData() {
        setNavBarTitle("投屏")
        navigationBar.setNavBarBackListener { onBackPressed() }
        intent.let {
            // The key must match the one start() writes; if it is absent, getStringExtra gives
            // null to newInstance.
            val fragment = CastScreenSearchFragment.newInstance(it.getStringExtra("intent_url"))
            castScreenSearchFragment = fragment
            // Hand the chosen device back to the caller and close
            fragment.setItemClickCallback {
                // Inside this callback, it is the clicked item, not the launch intent from the
                // outer let.
                val result = Intent()
                result.putExtra("intent_info", it)
                setResult(Activity.RESULT_OK, result)
                onBackPressed()
            }
            replaceFrag(R.id.fl_activity_cast_screen_search, fragment)
        }
    }

    /**
     * Removes the fragment after the default back handling runs; this is skipped if no fragment
     * was ever created.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        castScreenSearchFragment?.let {
            removeFrag(it)
        }
    }

    override fun getLayout() = R.layout.activity_cast_screen_search

    companion object {
        val OPT_CASTSCREEN = 1001

        @JvmStatic
        fun start(context: Context?, url:String?) {
            // A null context starts nothing.
            context?.run {
                val bundle = Bundle()
                bundle.putString("intent_url", url)
                startAct(CastScreenSearchActivity::class.java, bundle)
            }
        }
    }
}
