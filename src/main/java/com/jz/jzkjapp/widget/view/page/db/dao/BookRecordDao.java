package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.BookRecord;

import java.util.List;

/**
 * 电子书阅读进度（表 bookRecord）的读写：每本书一行，按 bookUrl 覆盖。
 */
@Dao
public interface BookRecordDao {

    /** 保存进度；同一本书的旧进度被替换。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookRecord... book);

    /** 一本书的进度，没有时为 null。 */
    @Query("SELECT * FROM bookRecord WHERE bookUrl = :bookUrl")
    BookRecord getRecord(String bookUrl);

    /** 全部书的进度。 */
    @Query("SELECT * FROM bookRecord")
    List<BookRecord> getAll();
}
