/*
 * Hands out one shared ApiService built by Retrofit over OkHttp, and rebuilds it only when the
 * configured base URL differs from the one it was built with. The nested factory encodes Map
 * bodies as form fields; Gson encodes every other body and parses the replies.
 */
package com.syritec.constants;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one ApiService. The base URL comes from the system property "store.api.url"; the
 * callbacks run on the main thread.
 */
public class ApiClient {
    private static final String DEFAULT_BASE_URL = "https://store.example/api/";

    private static String baseUrl;
    private static ApiService service;

    public static synchronized ApiService getService() {
        // The property is read on every call. For example, changing store.api.url between two
        // calls makes the second call build a new service, while services handed out earlier keep
        // the old URL. Retrofit rejects a base URL that does not end in "/".
        String url = System.getProperty("store.api.url", DEFAULT_BASE_URL);
        if (service == null || !url.equals(baseUrl)) {
            // Converter factories are asked in the order they are added. The form factory gets
            // first say and declines non-Map types by returning null, so Retrofit then asks Gson.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .addConverterFactory(new FormConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            // service and baseUrl are updated together under the class lock, so callers never see
            // a service built for another URL.
            service = retrofit.create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }

    /**
     * getApiService, getApi, getInstance and getClient all return the same object as getService.
     */
    public static ApiService getApiService() {
        return getService();
    }

    public static ApiService getApi() {
        return getService();
    }

    public static ApiService getInstance() {
        return getService();
    }

    public static ApiService getClient() {
        return getService();
    }

    /** Sends a parameter map as a form body, leaving out the keys whose value is null. */
    static class FormConverterFactory extends Converter.Factory {
        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            // getRawType reduces the parameter type to its raw class, so any Map type matches. The
            // converter below assumes String keys and values.
            if (!Map.class.isAssignableFrom(getRawType(type))) {
                return null;
            }
            return (Converter<Map<String, String>, RequestBody>) params -> {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value drops the whole field, so the server sees the key as missing
                    // rather than empty. Fields go out in the map's iteration order, for example
                    // insertion order for a LinkedHashMap.
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), entry.getValue());
                    }
                }
                return form.build();
            };
        }
    }
}
