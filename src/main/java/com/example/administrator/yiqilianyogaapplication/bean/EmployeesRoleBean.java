package com.example.administrator.yiqilianyogaapplication.bean;

public class EmployeesRoleBean {

    public static class TdataBean {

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
