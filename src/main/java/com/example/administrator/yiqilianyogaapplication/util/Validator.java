package com.example.administrator.yiqilianyogaapplication.util;

/**
 * Checks on what the user typed.
 */
public class Validator {

    /**
     * A mobile number here is exactly 11 digits.
     */
    public static boolean isPhoneLength(String phone) {
        if (phone == null || phone.length() != 11) {
            return false;
        }
        for (int i = 0; i < phone.length(); i++) {
            if (!Character.isDigit(phone.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
