/*
 * OkGo converter that parses a response with Gson, either into a fixed class or into a type read
 * from generics. create() returns one shared instance with no class, while create(Class) builds a
 * new instance bound to that class.
 */
package com.welraria.g2u.support.okgo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class GsonConvert<T> implements Converter<T> {

    private final Gson gson = new Gson();
    private Class<T> clazz;

    public static GsonConvert create() {
        return ConvertHolder.convert;
    }

    public static GsonConvert create(Class clazz) {
        GsonConvert convert = new GsonConvert<>();
        convert.clazz = clazz;
        return convert;
    }

    @Override
    public T convertSuccess(Response response) throws Exception {
        final ResponseBody body = response.body();
        if(clazz==null) {
            // For a plain GsonConvert the generic superclass is Object, which is not
            // parameterized, so Gson reads into Object; an anonymous new GsonConvert<User>(){}
            // would give User.
            Type genType = getClass().getGenericSuperclass();
            Type type = ParameterizedType.class.isAssignableFrom(genType.getClass())
                        ? ((ParameterizedType) genType).getActualTypeArguments()[0]
                        : genType;
            try {
                JsonReader jsonReader = gson.newJsonReader(body.charStream());
                return (T) gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } finally {
                response.close();
            }
        } else {
            // body.string() loads the whole body into memory before Gson parses it.
            String json = body.string();
            return gson.fromJson(json, clazz);
        }
    }

    /**
     * Holder idiom: the JVM creates the shared instance when create() first touches this class.
     */
    private static class ConvertHolder {
        private static GsonConvert convert = new GsonConvert();
    }
}
