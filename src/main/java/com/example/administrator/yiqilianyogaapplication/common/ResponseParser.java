/*
 * Parses an RxHttp response into T by reading the body as an HttpData wrapper whose payload type
 * is types[0]. The payload is returned only when the wrapper code is 200 and a payload exists;
 * otherwise a ParseException carries the code and message.
 */
package com.example.administrator.yiqilianyogaapplication.common;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;
import rxhttp.wrapper.utils.Converter;

/**
 * describe：数据解析器
 */
public class ResponseParser<T> extends TypeParser<T> {
    protected ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(Response response) throws IOException {
        // types holds the resolved type arguments, so types[0] is the T the caller asked for.
        final HttpData<T> data = Converter.convertTo(response, HttpData.class, types);
        T t= data.getTdata();
        // For body {"code":200,"data":null,"message":"ok"} with T = String, t becomes "ok" and is
        // returned.
        if (t == null && types[0] == String.class) {
            /*data为空且泛型为String时，改用message作为结果*/
            t = (T) data.getMessage();
        }

        // A body with code 500 throws ParseException("500", message) even when data is present.
        if (data.getCode() == 200 && t != null) {
            return t;
        } else {
            throw new ParseException(String.valueOf(data.getCode()), data.getMessage(), response);
        }
    }
}
