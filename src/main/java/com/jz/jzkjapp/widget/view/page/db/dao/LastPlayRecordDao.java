package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jz.jzkjapp.widget.view.page.db.LastPlayRecordBean;

/**
 * 最后播放记录（表 lastPlayRecord，只存一行）的读写。
 */
@Dao
public interface LastPlayRecordDao {

    /** 那一行记录，还没播放过时为 null。 */
    @Query("SELECT * FROM lastPlayRecord LIMIT 1")
    LastPlayRecordBean getBean();

    /** 写入第一行。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBean(LastPlayRecordBean bean);

    /** 按主键更新那一行。 */
    @Update
    void updateBean(LastPlayRecordBean bean);
}
