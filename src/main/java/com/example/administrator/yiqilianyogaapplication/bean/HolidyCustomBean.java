package com.example.administrator.yiqilianyogaapplication.bean;

/**
 * A holiday campaign's reply: the same list of campaigns as a seckill's (holiday campaigns are
 * seckills marked custom).
 */
public class HolidyCustomBean extends SeckillBean {
}
