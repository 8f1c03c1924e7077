/*
 * Carries a multi-stage course catalog as a plain getter/setter bean. The top level holds the
 * course type, purchase flag, resume point and exam info, and stage_list nests each stage's
 * StageInfo with its list of tasks. Nested objects and lists have no default and stay null until
 * set, while id and StageInfo's strings start empty. StageInfo.check is public and also reachable
 * through isCheck/setCheck, so both routes change the same flag.
 */
package com.jz.jzkjapp.model;

import java.util.List;

/**
 * 训练营（多阶段）课程目录：各阶段与任务、继续学习的一节、结业考试信息。
 */
public class CoursesCatalogBean {
    /**
     * Starts empty, so getId returns "" when nothing is set; a null passed to setId is stored and
     * returned as is.
     */
    private String id = "";
    /** 5 训练营 */
    private int course_type;
    /**
     * Primitive int, so an absent value reads as 0 rather than null.
     */
    private int is_buy;
    /** 结业考试与证书，没有时为空 */
    private ExamInfo exam_info;
    /** 继续学习的一节，没有可学的为空 */
    private CourseTaskListBean learning;
    /**
     * No default, so getStage_list returns null until set, and code that iterates it has to check
     * for null first.
     */
    private List<StageListBean> stage_list;

    /**
     * 训练营的一个阶段及其任务。
     */
    public static class StageListBean {
        private StageInfo stage_info;
        private List<CourseTaskListBean> task_list;

        public StageInfo getStage_info() {
            return stage_info;
        }

        public void setStage_info(StageInfo stage_info) {
            this.stage_info = stage_info;
        }

        public List<CourseTaskListBean> getTask_list() {
            return task_list;
        }

        public void setTask_list(List<CourseTaskListBean> task_list) {
            this.task_list = task_list;
        }
    }

    /**
     * 阶段信息：is_readable 为 0 时未解锁（unlock_time 为解锁时间）；check 为本地的展开状态。
     */
    public static class StageInfo {
        private String stage_id = "";
        private String name = "";
        /**
         * Primitive, so a stage with no value reads as 0, which the class comment treats as
         * locked.
         */
        private int is_readable;
        private String unlock_time = "";
        /**
         * Defaults to false and is set only locally, never derived from the other stage fields.
         */
        public boolean check;

        public String getStage_id() {
            return stage_id;
        }

        public void setStage_id(String stage_id) {
            this.stage_id = stage_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIs_readable() {
            return is_readable;
        }

        public void setIs_readable(int is_readable) {
            this.is_readable = is_readable;
        }

        public String getUnlock_time() {
            return unlock_time;
        }

        public void setUnlock_time(String unlock_time) {
            this.unlock_time = unlock_time;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * 结业考试：exam_type 为 1 时有考试；is_readabled 为 1 时已解锁（可考试、可看证书）；diploma_spm 为证书入口参数。
     */
    public static class ExamInfo {
        /**
         * Both ints default to 0, so an ExamInfo with no values reads as no exam and not unlocked.
         */
        private int exam_type;
        private int is_readabled;
        /**
         * Unlike StageInfo's strings, these three have no default and are null until set.
         */
        private String exam_name;
        private String diploma_name;
        private String diploma_spm;

        public int getExam_type() {
            return exam_type;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public int getIs_readabled() {
            return is_readabled;
        }

        public void setIs_readabled(int is_readabled) {
            this.is_readabled = is_readabled;
        }

        public String getExam_name() {
            return exam_name;
        }

        public void setExam_name(String exam_name) {
            this.exam_name = exam_name;
        }

        public String getDiploma_name() {
            return diploma_name;
        }

        public void setDiploma_name(String diploma_name) {
            this.diploma_name = diploma_name;
        }

        public String getDiploma_spm() {
            return diploma_spm;
        }

        public void setDiploma_spm(String diploma_spm) {
            this.diploma_spm = diploma_spm;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public ExamInfo getExam_info() {
        return exam_info;
    }

    public void setExam_info(ExamInfo exam_info) {
        this.exam_info = exam_info;
    }

    /**
     * Can return null when there is nothing to resume, so read the task only after a null check.
     */
    public CourseTaskListBean getLearning() {
        return learning;
    }

    public void setLearning(CourseTaskListBean learning) {
        this.learning = learning;
    }

    public List<StageListBean> getStage_list() {
        return stage_list;
    }

    public void setStage_list(List<StageListBean> stage_list) {
        this.stage_list = stage_list;
    }
}
