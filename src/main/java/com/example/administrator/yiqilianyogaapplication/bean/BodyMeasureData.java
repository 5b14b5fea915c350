/*
 * Only nests TdataBean, one body measure record whose bmi, fat, weight, id and time values are all
 * strings; the outer class has no fields of its own.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

public class BodyMeasureData {

    public static class TdataBean {

        /**
         * Stored as strings, so arithmetic needs parsing first, and Float.parseFloat throws on
         * null or an empty value; for example, "22.5" parses to 22.5.
         */
        private String bmi;
        private String fat_value;
        private String id;
        private String stime;
        private String weight_value;

        public String getBmi() {
            return bmi;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public String getFat_value() {
            return fat_value;
        }

        public void setFat_value(String fat_value) {
            this.fat_value = fat_value;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStime() {
            return stime;
        }

        public void setStime(String stime) {
            this.stime = stime;
        }

        public String getWeight_value() {
            return weight_value;
        }

        public void setWeight_value(String weight_value) {
            this.weight_value = weight_value;
        }
    }
}
