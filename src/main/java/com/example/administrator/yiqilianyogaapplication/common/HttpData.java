package com.example.administrator.yiqilianyogaapplication.common;

/**
 * A server reply as ResponseParser reads it: {"code":200,"msg":"...","tdata":...}.
 */
public class HttpData<T> {

    private int code;
    private String msg;
    private T tdata;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getTdata() {
        return tdata;
    }
}
