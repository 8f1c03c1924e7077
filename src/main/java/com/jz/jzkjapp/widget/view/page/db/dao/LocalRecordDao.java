package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.LocalRecordBean;

import java.util.List;

/**
 * 免费专区已听记录（表 localRecord）的读写。
 */
@Dao
public interface LocalRecordDao {

    /** 记下听过的一项。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBean(LocalRecordBean bean);

    /** 全部已听记录。 */
    @Query("SELECT * FROM localRecord")
    List<LocalRecordBean> getBeans();
}
