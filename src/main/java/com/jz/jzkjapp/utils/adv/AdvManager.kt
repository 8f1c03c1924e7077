/*
 * Records which ad ids the user has closed in the advRecordDao table of App.defaultDB, where
 * having any row for an id means that ad counts as closed. setTodayHadCloseAd writes that row and
 * todayHadCloseAd checks for it, both on the calling thread, while clearAdvRecordBeanDao deletes
 * every row on the IO dispatcher so all ids count as not closed again.
 */
package com.jz.jzkjapp.utils.adv

import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.AdvRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdvManager {
    fun todayHadCloseAd(id: String): Boolean {
        // True for any stored row with this id; no date is checked here.
        return App.defaultDB.advRecordDao().getBean(id) != null
    }

    /**关闭了这个广告
     * 本应该用事务的
     * **/
    fun setTodayHadCloseAd(id: String) {
        // Any DAO exception is swallowed, so a failed write leaves the ad reported as not closed.
        try {
            val bean = App.defaultDB.advRecordDao().getBean(id)
            if (bean == null) {//无记录
                App.defaultDB.advRecordDao().insertBean(AdvRecordBean().apply {
                    this.advId = id
                })
            } else {//有记录
                bean.advId = id
                App.defaultDB.advRecordDao().insertBean(bean)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun clearAdvRecordBeanDao(){
        try {
            withContext(Dispatchers.IO){
                // Failures are swallowed, so the caller cannot tell whether the rows were cleared.
                App.defaultDB.advRecordDao().deleteAll()
            }
        }catch (e:Exception){
        }
    }

}
