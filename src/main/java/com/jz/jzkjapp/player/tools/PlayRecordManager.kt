/*
 * Stores and reads the last playback position per URL through the Room DAO. addRecord updates the
 * existing row for the URL or inserts a new one, running on the IO dispatcher and discarding any
 * exception. getRecord runs on the caller's thread and returns 0 when the URL has no stored
 * position.
 */
package com.jz.jzkjapp.player.tools

import com.jz.jzkjapp.widget.view.page.App
import com.jz.jzkjapp.widget.view.page.db.PlayRecordBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PlayRecordManager {

    suspend fun addRecord(url: String?, p: Long) {
        try {
            withContext(Dispatchers.IO) {
                val localBook = App.defaultDB.playRecordDao().getBean(url)
                // Matching is by URL, so repeated calls for the same URL update one row instead of
                // adding duplicates.
                if (localBook != null) {
                    App.defaultDB.playRecordDao().updateByBookId(
                        localBook.id, p
                    )
                } else {
                    App.defaultDB.playRecordDao().insertRecord(PlayRecordBean().apply {
                        postiton = p
                        this.url = url
                    })
                }
            }
        } catch (e: Exception) {
        }
    }

    fun getRecord(url: String): Long {
        return App.defaultDB.playRecordDao().getRecordByUrl(url) ?: 0L
    }

}
