/*
 * Saves and reads a playback position per URL in the GreenDao PlayRecordBean table, matching rows
 * on the url column. addRecord updates the last matching row, or inserts a new one when none
 * exists. getRecord returns the last matching row's position, or 0.
 */
package com.jz.jzkjapp.player

import com.jz.jzkjapp.db.GreenDaoManager
import com.jz.jzkjapp.db.PlayRecordBeanDao
import com.jz.jzkjapp.model.PlayRecordBean

object PlayRecordManager {


    fun addRecord(url: String, p:Long) {
        val newSession =
            GreenDaoManager.getInstance().newSession
        // Each call opens a fresh DAO session instead of reusing one.
        var list= newSession.playRecordBeanDao.queryBuilder().where(PlayRecordBeanDao.Properties.Url.eq(url)).list()
        if(list.isEmpty()){
            GreenDaoManager.getInstance().newSession
                .playRecordBeanDao.run {
                    val recordBean = PlayRecordBean()
                    recordBean.url=url
                    recordBean.postiton=p
                    insertOrReplace(recordBean)
                }
        }else{
            // When several rows share the URL, only the last one in the query result is updated.
            list.lastOrNull()?.let {
                GreenDaoManager.getInstance().newSession
                    .playRecordBeanDao.run {
                        it.url=url
                        it.postiton=p
                        insertOrReplace(it)
                    }
            }
        }

    }

    fun getRecord( url: String):Long {

        var list =
            GreenDaoManager.getInstance().newSession
                .playRecordBeanDao.queryBuilder().where(PlayRecordBeanDao.Properties.Url.eq(url)).list()
        // For example, a URL that was never recorded yields 0, so playback starts from the
        // beginning.
        return list.lastOrNull()?.postiton?:0

    }

}
