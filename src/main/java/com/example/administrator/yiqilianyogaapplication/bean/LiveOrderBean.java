package com.example.administrator.yiqilianyogaapplication.bean;

/** The same order reply as a video course's; the member's sex stays empty where the server leaves it out. */
public class LiveOrderBean extends VideoOrderBean {
}
