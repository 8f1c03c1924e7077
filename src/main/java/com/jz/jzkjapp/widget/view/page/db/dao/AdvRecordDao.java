package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.AdvRecordBean;

/**
 * 已关闭广告（表 advRecord）的读写。
 */
@Dao
public interface AdvRecordDao {

    /** 该广告的关闭记录，没有时为 null。 */
    @Query("SELECT * FROM advRecord WHERE advId = :advId")
    AdvRecordBean getBean(String advId);

    /** 记下关闭；已有记录时替换。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBean(AdvRecordBean bean);

    /** 清空全部关闭记录。 */
    @Query("DELETE FROM advRecord")
    void deleteAll();
}
