/*
 * Callback that parses the response body with Gson into a type taken from the concrete class's
 * generic declaration, reading it as a stream through a JsonReader.
 */
package com.welraria.g2u.support.okgo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 基于Gson解析返回值
 */
public abstract class GsonCallback<T> extends AbsCallback<T> {

    private final Gson gson = new Gson();

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type genType = getClass().getGenericSuperclass();
        // Uses the first type argument of the direct generic superclass, so new
        // AbstractLoadingCallback<User>(){} gives User; if that superclass is not parameterized,
        // the superclass itself becomes the target type.
        Type type = ParameterizedType.class.isAssignableFrom(genType.getClass())
                ? ((ParameterizedType) genType).getActualTypeArguments()[0]
                : genType;
        //返回值的数据
        JsonReader jsonReader = gson.newJsonReader(response.body().charStream());
        try {
            return (T) gson.getAdapter(TypeToken.get(type)).read(jsonReader);
        } finally {
            // The response is closed whether or not the read succeeds.
            response.close();
        }
    }

}
