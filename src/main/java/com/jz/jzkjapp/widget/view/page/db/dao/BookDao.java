package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jz.jzkjapp.widget.view.page.db.Book;

/**
 * 书架（表 books）的读写。
 */
@Dao
public interface BookDao {

    /** 按文件路径找书，没有时为 null。 */
    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    Book getBook(String bookUrl);

    /** 登记书；同一路径的旧记录被替换。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Book... book);

    /** 按主键更新书的信息。 */
    @Update
    void update(Book... book);
}
