/*
 * Describes one lesson or task row in a course catalog and, through getItemType, picks between a
 * plain row and a multi-episode row for a multi-type list adapter. Task fields are private with
 * get/set pairs, while editable is also public so a list can mark the playing row in place. A
 * multi-episode task carries its episodes as MultiVideoBean entries in multi_video, each with its
 * own progress, unlock flags and per-quality addresses. The row layout depends only on task_type.
 */
package com.jz.jzkjapp.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 课程目录中的一节（精品课课时、训练营任务），也是“继续学习”的那一节。多集视频任务（task_type 11）用多集布局。
 */
public class CourseTaskListBean implements MultiItemEntity {
    /** 普通任务。 */
    public static final int ITEM_NORMAL = 0;
    /** 多集视频任务。 */
    public static final int ITEM_MULTI_VIDEO = 11;

    /**
     * Ids are ints defaulting to 0, so 0 stands for an id that was never set.
     */
    private int task_id;
    private int book_id;
    private int chapter_id;
    private int stage_id;
    /**
     * stage_name and name default to "".
     */
    private String stage_name = "";
    private String name = "";
    /** 1 音频 2 视频 5 训练营；由目录页按课程类型写入 */
    private int course_type;
    /** 训练营任务类型：5 音频 7 视频 11 多集视频 12 直播 14 作业等 */
    private int task_type;
    /** 1 可试学 */
    private int is_free;
    /** 1 已解锁 */
    private int is_readable;
    /**
     * Int flags defaulting to 0.
     */
    private int is_recent_learn;
    private int is_learn;
    /** 直播状态：1 未开始 2 直播中 3/5 已结束 4 回放 */
    private int live_status;
    /**
     * live_id reads 0 when never set and live_link defaults to "", so view_mode 1 with no link
     * gives an empty address.
     */
    private int live_id;
    private String live_link = "";
    /** 1 时直播在网页中观看（live_link） */
    private int view_mode;
    /**
     * Ids and durations are kept as text, so any arithmetic on a duration needs parsing first.
     */
    private String video_id = "";
    private String audio_time = "";
    private String video_time = "";
    /**
     * Defaults to "", unlike CourseDetailBean's "0", so Integer.parseInt on an unassigned value
     * here throws NumberFormatException.
     */
    private String read_count = "";
    /** 学习进度 0..1（字符串），"1" 为已学完 */
    private String cur_progress;
    /** 家庭教育课本节获得的课时 */
    private String learn_time = "";
    /** 1 时回放有截止日期 expired_date */
    private int expired_limit;
    /**
     * Text defaulting to "", meaningful together with expired_limit 1.
     */
    private String expired_date = "";
    /** 有作业时为作业标题 */
    private String work_title;
    /** 1 已交作业 */
    private int is_work;
    /** 1 使用新版作业页 */
    private int is_new_homework;
    /**
     * Null until set. getItemType does not look at this list, so a task_type 11 row is typed
     * multi-episode whether or not it holds any episodes.
     */
    private List<MultiVideoBean> multi_video;
    /** 本地标记：正在播放这一节 */
    public boolean editable;

    /**
     * 多集视频任务中的一集：video_ud_url / video_hd_url / video_sd_url 为三种清晰度的地址，
     * is_per_80_done 为 1 表示这一集已看过 80%。
     */
    public static class MultiVideoBean {
        /**
         * Episode strings default to "", but cur_progress has no initializer and stays null until
         * set, unlike the other strings here.
         */
        private String video_id = "";
        private String title = "";
        private String video_time = "";
        private String read_count = "";
        private String cur_progress;
        /**
         * The three quality addresses default to "", so a quality the server omits reads as an
         * empty string rather than null.
         */
        private String video_hd_url = "";
        private String video_ud_url = "";
        private String video_sd_url = "";
        /**
         * Per-episode flags are separate from the task-level ones, so an episode's is_readable can
         * differ from its task's.
         */
        private int is_free;
        private int is_readable;
        private int is_recent_learn;
        /**
         * Defaults to 0, so an episode reads as not yet 80 percent watched until set.
         */
        private int is_per_80_done;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getRead_count() {
            return read_count;
        }

        public void setRead_count(String read_count) {
            this.read_count = read_count;
        }

        /**
         * Returns null when no progress was set, since cur_progress has no default.
         */
        public String getCur_progress() {
            return cur_progress;
        }

        public void setCur_progress(String cur_progress) {
            this.cur_progress = cur_progress;
        }

        public int getIs_free() {
            return is_free;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public int getIs_readable() {
            return is_readable;
        }

        public void setIs_readable(int is_readable) {
            this.is_readable = is_readable;
        }

        public int getIs_recent_learn() {
            return is_recent_learn;
        }

        public void setIs_recent_learn(int is_recent_learn) {
            this.is_recent_learn = is_recent_learn;
        }

        public String getVideo_hd_url() {
            return video_hd_url;
        }

        public void setVideo_hd_url(String video_hd_url) {
            this.video_hd_url = video_hd_url;
        }

        public String getVideo_ud_url() {
            return video_ud_url;
        }

        public void setVideo_ud_url(String video_ud_url) {
            this.video_ud_url = video_ud_url;
        }

        public String getVideo_sd_url() {
            return video_sd_url;
        }

        public void setVideo_sd_url(String video_sd_url) {
            this.video_sd_url = video_sd_url;
        }

        public int getIs_per_80_done() {
            return is_per_80_done;
        }

        public void setIs_per_80_done(int is_per_80_done) {
            this.is_per_80_done = is_per_80_done;
        }
    }

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getBook_id() {
        return book_id;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    public int getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(int chapter_id) {
        this.chapter_id = chapter_id;
    }

    public int getStage_id() {
        return stage_id;
    }

    public void setStage_id(int stage_id) {
        this.stage_id = stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_readable() {
        return is_readable;
    }

    public void setIs_readable(int is_readable) {
        this.is_readable = is_readable;
    }

    public int getIs_recent_learn() {
        return is_recent_learn;
    }

    public void setIs_recent_learn(int is_recent_learn) {
        this.is_recent_learn = is_recent_learn;
    }

    public int getIs_learn() {
        return is_learn;
    }

    public void setIs_learn(int is_learn) {
        this.is_learn = is_learn;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public String getLive_link() {
        return live_link;
    }

    public void setLive_link(String live_link) {
        this.live_link = live_link;
    }

    public int getView_mode() {
        return view_mode;
    }

    public void setView_mode(int view_mode) {
        this.view_mode = view_mode;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getAudio_time() {
        return audio_time;
    }

    public void setAudio_time(String audio_time) {
        this.audio_time = audio_time;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    /**
     * No default, so this is null until set. When set, "0.5" means halfway and "1" finished; parse
     * it only after a null check.
     */
    public String getCur_progress() {
        return cur_progress;
    }

    public void setCur_progress(String cur_progress) {
        this.cur_progress = cur_progress;
    }

    public String getLearn_time() {
        return learn_time;
    }

    public void setLearn_time(String learn_time) {
        this.learn_time = learn_time;
    }

    public int getExpired_limit() {
        return expired_limit;
    }

    public void setExpired_limit(int expired_limit) {
        this.expired_limit = expired_limit;
    }

    public String getExpired_date() {
        return expired_date;
    }

    public void setExpired_date(String expired_date) {
        this.expired_date = expired_date;
    }

    /**
     * Null until set, since work_title has no default.
     */
    public String getWork_title() {
        return work_title;
    }

    public void setWork_title(String work_title) {
        this.work_title = work_title;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public int getIs_new_homework() {
        return is_new_homework;
    }

    public void setIs_new_homework(int is_new_homework) {
        this.is_new_homework = is_new_homework;
    }

    public List<MultiVideoBean> getMulti_video() {
        return multi_video;
    }

    public void setMulti_video(List<MultiVideoBean> multi_video) {
        this.multi_video = multi_video;
    }

    /**
     * Reads the same public field that list code may write directly.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * 多集视频任务（task_type 11）使用多集布局，其余为普通行。
     */
    @Override
    public int getItemType() {
        // Tracing it: task_type 11 gives 11, while 5, 7, 12 or 14 give 0. The results equal the
        // two constants, so the two layouts are keyed by 0 and 11.
        return task_type == ITEM_MULTI_VIDEO ? ITEM_MULTI_VIDEO : ITEM_NORMAL;
    }
}
