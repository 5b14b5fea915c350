package com.example.administrator.yiqilianyogaapplication.parser;

import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import rxhttp.wrapper.exception.ParseException;

/**
 * A failed request as the screens show it: the server's code and message when the server answered
 * with an error, otherwise a readable message for the failure.
 */
public class ErrorInfo {

    /** The server's code when it answered with one (ParseException), otherwise -1. */
    private int errorCode = -1;
    private String errorMsg;
    private final Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络连接失败,请检查网络";
        } else if (throwable instanceof InterruptedIOException) {
            errorMsg = "网络连接超时,请稍后再试";
        } else if (throwable instanceof ParseException) {
            ParseException parseException = (ParseException) throwable;
            try {
                errorCode = Integer.parseInt(parseException.getErrorCode());
            } catch (NumberFormatException e) {
                errorCode = -1;
            }
            errorMsg = parseException.getMessage();
            if (errorMsg == null || errorMsg.isEmpty()) {
                errorMsg = "请求失败(" + parseException.getErrorCode() + ")";
            }
        } else if (throwable instanceof JsonParseException) {
            errorMsg = "数据解析失败,请稍后再试";
        } else {
            errorMsg = throwable.getMessage();
            if (errorMsg == null || errorMsg.isEmpty()) {
                errorMsg = "请求失败,请稍后再试";
            }
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /** Shows the message as a toast. */
    public void show() {
        ToastUtil.showLong(errorMsg);
    }
}
