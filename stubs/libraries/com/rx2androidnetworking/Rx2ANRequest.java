// Stand-in for Fast Android Networking (RxJava 2 flavour): a form POST run with okhttp, reply parsed with Gson.
package com.rx2androidnetworking;

import com.androidnetworking.error.ANError;
import com.androidnetworking.internal.InternalNetworking;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One built request. Nothing is sent until a Single it returns is subscribed to.
 */
public class Rx2ANRequest {

    private static final Gson GSON = new Gson();

    private final String mUrl;
    private final Map<String, String> mBodyParameters;

    private Rx2ANRequest(PostRequestBuilder builder) {
        mUrl = builder.mUrl;
        mBodyParameters = new LinkedHashMap<>(builder.mBodyParameters);
    }

    /**
     * On subscription posts the form fields through the client given to AndroidNetworking and
     * parses the reply body into objectClass. Failures arrive as an ANError.
     */
    public <T> Single<T> getObjectSingle(Class<T> objectClass) {
        return Single.create(emitter -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : mBodyParameters.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
            Request request = new Request.Builder().url(mUrl).post(form.build()).build();
            Call call = InternalNetworking.getClient().newCall(request);
            emitter.setCancellable(call::cancel);

            String body;
            int code;
            try (Response response = call.execute()) {
                ResponseBody responseBody = response.body();
                body = responseBody != null ? responseBody.string() : "";
                code = response.code();
                if (!response.isSuccessful()) {
                    emitter.tryOnError(new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, code, body, null));
                    return;
                }
            } catch (IOException e) {
                emitter.tryOnError(new ANError(ANError.CONNECTION_ERROR, 0, null, e));
                return;
            }

            T result;
            try {
                result = GSON.fromJson(body, objectClass);
            } catch (JsonParseException e) {
                emitter.tryOnError(new ANError(ANError.PARSE_ERROR, 0, null, e));
                return;
            }
            if (result == null) {
                emitter.tryOnError(new ANError(ANError.PARSE_ERROR, 0, null, null));
                return;
            }
            emitter.onSuccess(result);
        });
    }

    /**
     * Collects the URL and the form fields of a POST.
     */
    public static class PostRequestBuilder {

        private final String mUrl;
        private final Map<String, String> mBodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            mUrl = url;
        }

        /**
         * Adds each instance field of the object (its class and superclasses, names as declared)
         * as a form field; null fields are left out, other values are sent as String.valueOf.
         */
        public PostRequestBuilder addBodyParameter(Object object) {
            if (object == null) {
                return this;
            }
            List<Class<?>> classes = new ArrayList<>();
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                classes.add(0, c);
            }
            for (Class<?> c : classes) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value;
                    try {
                        value = field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                    if (value != null) {
                        mBodyParameters.put(field.getName(), String.valueOf(value));
                    }
                }
            }
            return this;
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }
    }
}
