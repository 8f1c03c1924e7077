/*
 * Keeps the last played item in the app's local database through lastPlayRecordDao. addPlayRecord
 * switches to the IO dispatcher, reads the stored bean and either inserts a new one or overwrites
 * the fields of the fetched one. getPlayRecord reads the stored bean back on the caller's thread.
 */
package com.jz.jzkjapp.player.tools

import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.LastPlayRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 最后播放的章节的记录
 */
class LastPlayRecordManager {
    companion object{
        /**
         * Must be called from a coroutine. Null arguments are stored as "" or false. Example:
         * addPlayRecord("12", null, isAcademy = null) stores productType "", bookId "", chapterId
         * "", both radio values 0 and isAcademy false.
         */
        suspend fun addPlayRecord(productId: String?,
                       productType: String?,
                       bookId: String? = "",
                       chapterId: String? = "",
                       vipActivityId: String? = "",
                       radioPlayFrom: Int = 0,
                       radioPlayListType: Int = 0,
                       isAcademy:Boolean?){

            // Any exception from the database work is swallowed, so a failed write leaves the
            // stored record as it was and the caller is not told.
            try {
                withContext(Dispatchers.IO){
                    var playRecordBean = App.getDefaultDB().lastPlayRecordDao().getBean()
                    // No record yet: the first call inserts one.
                    if (playRecordBean == null) {
                        App.getDefaultDB().lastPlayRecordDao().insertBean(LastPlayRecordBean().apply {
                            this.productId = productId ?:""
                            this.productType = productType ?:""
                            this.bookId = bookId ?: ""
                            this.chapterId = chapterId ?: ""
                            this.vipActivityId = vipActivityId ?: ""
                            this.radioPlayFrom = radioPlayFrom
                            this.radioPlayListType = radioPlayListType
                            this.isAcademy = isAcademy ?:false
                        })
                    } else {
                        // Mutating the fetched bean keeps whatever identity it carries, so
                        // updateBean rewrites that record instead of adding another.
                        App.getDefaultDB().lastPlayRecordDao().updateBean(playRecordBean.apply {
                            this.productId = productId ?:""
                            this.productType = productType ?:""
                            this.bookId = bookId ?: ""
                            this.chapterId = chapterId ?: ""
                            this.vipActivityId = vipActivityId ?: ""
                            this.radioPlayFrom = radioPlayFrom
                            this.radioPlayListType = radioPlayListType
                            this.isAcademy = isAcademy ?:false
                        })
                    }
                }
            }catch (e:Exception){
                //异常直接忽略
            }
        }


        /**
         * Unlike addPlayRecord this does not switch dispatchers, and it returns null when nothing
         * has been recorded.
         */
        fun getPlayRecord(): LastPlayRecordBean? {
            return App.getDefaultDB().lastPlayRecordDao().getBean()
        }
    }
}
