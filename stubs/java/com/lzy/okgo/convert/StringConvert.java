// Stands in for OkGo 2.x's StringConvert (response body as text).
package com.lzy.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {
    private static final StringConvert INSTANCE = new StringConvert();

    public static StringConvert create() {
        return INSTANCE;
    }

    @Override
    public String convertSuccess(Response response) throws Exception {
        String text = response.body().string();
        response.close();
        return text;
    }
}
