/*
 * Holds a response envelope (code, msg, _token) whose tdata is a single settings object rather
 * than a list. That object describes a course note: title, content, an image mode, a date string,
 * a background image reference and a set of _show switches. Every value in TdataBean is a string,
 * including the switches, so sample values like "0" or "1" must be compared as text or parsed
 * first. Only plain accessors are present, and nothing is validated or converted.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class CurriculumImageNoteBean {

    /**
     * code : 200
     * msg : 成功
     * tdata : {"title":"","content":"","course_type":"1","is_image":"3","date_show":"1////06/07","course_type_show":"0","coach_show":"0","room_show":"0","hard_show":"0","bgcolor_show":"0","bgimage_id":"4","bgimage_name":"personal_bg_attend7.gif"}
     */

    private int code;
    private String msg;
    private String _token;
    /**
     * A single object, not a list. It stays null until setTdata is called, so check it before
     * reading its fields.
     */
    private TdataBean tdata;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }

    public TdataBean getTdata() {
        return tdata;
    }

    public void setTdata(TdataBean tdata) {
        this.tdata = tdata;
    }

    public static class TdataBean {
        /**
         * title :
         * content :
         * course_type : 1
         * is_image : 3
         * date_show : 1////06/07
         * course_type_show : 0
         * coach_show : 0
         * room_show : 0
         * hard_show : 0
         * bgcolor_show : 0
         * bgimage_id : 4
         * bgimage_name : personal_bg_attend7.gif
         */

        private String id;
        /**
         * id and ven_id are not in the sample comment. Both stay null unless they are set.
         */
        private String ven_id;
        private String title;
        private String content;
        private String course_type;
        /**
         * Held as text, with "3" as the sample value, so compare with equals on strings rather
         * than with ==.
         */
        private String is_image;
        /**
         * Kept exactly as received. The sample's slash-separated form is not parsed here, so any
         * date formatting happens in the callers.
         */
        private String date_show;
        /**
         * This and the four fields after it (coach, room, hard, bgcolor) are text flags holding
         * "0" in the sample. For example, "1".equals(getCoach_show()) is false for that sample.
         */
        private String course_type_show;
        private String coach_show;
        private String room_show;
        private String hard_show;
        private String bgcolor_show;
        /**
         * bgimage_id and bgimage_name are independent strings. Setting one does not update the
         * other.
         */
        private String bgimage_id;
        private String bgimage_name;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVen_id() {
            return ven_id;
        }

        public void setVen_id(String ven_id) {
            this.ven_id = ven_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCourse_type() {
            return course_type;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public String getIs_image() {
            return is_image;
        }

        public void setIs_image(String is_image) {
            this.is_image = is_image;
        }

        public String getDate_show() {
            return date_show;
        }

        public void setDate_show(String date_show) {
            this.date_show = date_show;
        }

        public String getCourse_type_show() {
            return course_type_show;
        }

        public void setCourse_type_show(String course_type_show) {
            this.course_type_show = course_type_show;
        }

        public String getCoach_show() {
            return coach_show;
        }

        public void setCoach_show(String coach_show) {
            this.coach_show = coach_show;
        }

        public String getRoom_show() {
            return room_show;
        }

        public void setRoom_show(String room_show) {
            this.room_show = room_show;
        }

        public String getHard_show() {
            return hard_show;
        }

        public void setHard_show(String hard_show) {
            this.hard_show = hard_show;
        }

        public String getBgcolor_show() {
            return bgcolor_show;
        }

        public void setBgcolor_show(String bgcolor_show) {
            this.bgcolor_show = bgcolor_show;
        }

        public String getBgimage_id() {
            return bgimage_id;
        }

        public void setBgimage_id(String bgimage_id) {
            this.bgimage_id = bgimage_id;
        }

        public String getBgimage_name() {
            return bgimage_name;
        }

        public void setBgimage_name(String bgimage_name) {
            this.bgimage_name = bgimage_name;
        }
    }
}
