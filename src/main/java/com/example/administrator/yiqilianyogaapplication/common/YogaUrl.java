/*
 * Supplies backend base addresses, read from JVM system properties with fixed fallbacks.
 */
package com.example.administrator.yiqilianyogaapplication.common;

public class YogaUrl {
    /**
     * 接口地址
     */

    private static boolean GRAY_LEVEL_TEST;


    /**
     * Evaluated once when the class loads, so setting the property later does not change URL or
     * IP.
     */
    public static final String URL = getApiLinkAddress();
    public static final String IP = getIPAddress();
    /**
     * Not final, so it can be reassigned at runtime; it starts equal to IP.
     */
    public static String DomainNameUrl = IP;



    public static String getApiLinkAddress() {
        return System.getProperty("yoga.api.url", "https://api2021.app-backend.example/API1026/");
    }

    public static String getIPAddress() {
        return System.getProperty("yoga.ip.url", "https://www.app-backend.example/");
    }


}
