/*
 * Wraps one role entry as TdataBean: a name and a check flag that starts false; the outer class
 * holds no fields, so only the nested type carries data.
 */
package com.example.administrator.yiqilianyogaapplication.bean;

import java.io.Serializable;

public class EmployeesRoleBean {

    public static class TdataBean implements Serializable {

        private String name;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
