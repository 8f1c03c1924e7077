package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.BookChapter;

import java.util.List;

/**
 * 电子书目录（表 chapters）的读写。
 */
@Dao
public interface BookChapterDao {

    /** 一本书已存的章节数；0 表示目录还没解析。 */
    @Query("SELECT count(url) FROM chapters WHERE bookUrl = :bookUrl")
    int getChapterCount(String bookUrl);

    /** 一本书的全部章节，按序号排列。 */
    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl ORDER BY `index`")
    List<BookChapter> getChapterList(String bookUrl);

    /** 一本书的第 index 章，没有时为 null。 */
    @Query("SELECT * FROM chapters WHERE bookUrl = :bookUrl AND `index` = :index")
    BookChapter getChapter(String bookUrl, int index);

    /** 保存章节；同一章的旧记录被替换。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookChapter... bookChapter);

    /** 删除一本书的全部章节。 */
    @Query("DELETE FROM chapters WHERE bookUrl = :bookUrl")
    void delByBook(String bookUrl);
}
