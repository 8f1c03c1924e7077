package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.PlayRecordBean;

/**
 * 播放位置（表 playRecord）的读写。
 */
@Dao
public interface PlayRecordDao {

    /** 该地址的记录，没有时为 null。 */
    @Query("SELECT * FROM playRecord WHERE url = :url LIMIT 1")
    PlayRecordBean getBean(String url);

    /** 该地址上次的播放位置，没有记录时为 null。 */
    @Query("SELECT postiton FROM playRecord WHERE url = :url LIMIT 1")
    Long getRecordByUrl(String url);

    /** 新增一条记录。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecord(PlayRecordBean bean);

    /** 更新 id 这一行的播放位置。 */
    @Query("UPDATE playRecord SET postiton = :position WHERE id = :id")
    void updateByBookId(long id, long position);
}
