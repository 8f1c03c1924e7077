package com.jz.jzkjapp.widget.view.page.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jz.jzkjapp.widget.view.page.db.SearchHistoryListBean;

import java.util.List;

/**
 * 搜索历史（表 searchHistory）的读写。
 */
@Dao
public interface SearchHistoryListDao {

    /** 全部历史，最近的在前。 */
    @Query("SELECT * FROM searchHistory ORDER BY date DESC, id DESC")
    List<SearchHistoryListBean> getAll();

    /** 内容相同的一条历史，没有时为 null。 */
    @Query("SELECT * FROM searchHistory WHERE content = :content LIMIT 1")
    SearchHistoryListBean getBeanByContent(String content);

    /** 新增一条历史。 */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHistory(SearchHistoryListBean bean);

    /** 删除内容相同的所有历史。 */
    @Query("DELETE FROM searchHistory WHERE content = :content")
    void deleteByContent(String content);

    /** 清空历史。 */
    @Query("DELETE FROM searchHistory")
    void deleteAll();
}
