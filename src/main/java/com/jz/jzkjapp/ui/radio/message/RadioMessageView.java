package com.jz.jzkjapp.ui.radio.message;

import com.jz.jzkjapp.common.base.baseview.BaseCView;
import com.jz.jzkjapp.model.NoteDetailBean;
import com.jz.jzkjapp.model.NoteListBean;
import com.jz.jzkjapp.model.NoteTotalBean;

/**
 * 电台留言列表：加载与翻页、发表留言、评论与点赞的结果。
 */
public interface RadioMessageView extends BaseCView {

    /** 切到另一档电台时由宿主调用：记下产品类型与 id 并重新加载。 */
    void refresh(String type, String id);

    /** 第一页已加载（可能为空）。 */
    void loadInitListSuccess(NoteTotalBean t);

    /** 下一页已加载。 */
    void loadListMore(NoteTotalBean t);

    /** 没有更多留言了。 */
    void emptyList();

    /** 加载失败。 */
    void loadListFailure(String msg);

    /** 留言已发表。 */
    void submitNoteSuccess(NoteListBean bean);

    /** 留言发表失败。 */
    void submitNoteFailure(String s);

    /** 评论已发表。 */
    void addCommentSuccess(NoteDetailBean bean);

    /** 评论发表失败。 */
    void addCommentFailure(String s);

    /** 点赞或取消点赞已生效。 */
    void refreshLikes();

    /** 点赞或取消点赞失败。 */
    void refreshFailure(String s);
}
