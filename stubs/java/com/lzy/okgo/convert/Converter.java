// Stands in for OkGo 2.x's Converter (turns an OkHttp response into the caller's data).
package com.lzy.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
