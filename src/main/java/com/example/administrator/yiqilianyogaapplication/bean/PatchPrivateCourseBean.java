/*
 * Holds one tdata object with two lists: dataList, whose DataListBean rows carry courseid,
 * course_id, course_name, duration and time, and courseList, whose CourseListBean rows carry id,
 * name and ltime. All values are strings, and both lists are null until set.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.util.List;

/** What a private make-up booking can be for: the day's records and the coach's courses. */
public class PatchPrivateCourseBean {
    private TdataBean tdata;

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * The two lists are independent: nothing here links a DataListBean to a CourseListBean, so
         * any match, for example by course id, is left to the caller.
         */
        private List<DataListBean> dataList;
        private List<CourseListBean> courseList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        public static class DataListBean {
            /**
             * courseid and course_id are two separate fields. Setting one leaves the other as it
             * was, so code reading one gets null if only the other was filled.
             */
            private String courseid;
            private String course_id;
            private String course_name;
            /**
             * duration and time are text, so working out an end time from them needs both parsed
             * first.
             */
            private String duration;
            private String time;

            public String getCourseid() {
                return courseid;
            }

            public void setCourseid(String courseid) {
                this.courseid = courseid;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        public static class CourseListBean {
            private String id;
            private String name;
            /**
             * ltime is also text and is not checked against the duration values in dataList.
             */
            private String ltime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLtime() {
                return ltime;
            }

            public void setLtime(String ltime) {
                this.ltime = ltime;
            }
        }
    }
}
