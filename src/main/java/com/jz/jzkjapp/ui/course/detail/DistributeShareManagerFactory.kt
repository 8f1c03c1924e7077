/*
 * Singleton factory that builds a new DistributeShareManager on every invocation.
 */
package com.jz.jzkjapp.ui.course.detail

import com.jz.jzkjapp.widget.dialog.manager.DistributeShareManager

object DistributeShareManagerFactory:Function0<DistributeShareManager> {
    override fun invoke()=DistributeShareManager()

}
