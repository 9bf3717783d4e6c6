/*
 * Sends JSON-RPC calls as HTTP POST requests and returns each one as an RxJava Single. call builds
 * the headers on an IO thread, and executeCall serialises the RpcRequest with Jackson. post then
 * wraps the body in an OkHttp request to the class-wide URL and hands the call to RpcSingle, which
 * can read replies back through parseResponseFor. parseResponse unwraps the result of an
 * RpcSuccess envelope typed for the caller's result type. The OkHttp client used is a copy of the
 * injected one with a decrypting interceptor added.
 */
package com.brivivel.android.app.rpc;

import app.rpc.call.RpcSingle;

import com.brivivel.android.app.dagger.AppScope;
import com.brivivel.android.app.utils.StethoHelper;
import com.brivivel.android.app.utils.Utils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.BufferedSource;

import timber.log.Timber;

@AppScope
public class RpcApiClient {

    private static final int CODE_PERMISSION_DENIED = 403;
    private static final int CODE_GATEWAY_TIMEOUT = 504;
    private static final String INVALID_ACCESS_CODE_MESSAGE = "Invalid Access Code";
    private static final MediaType JSON
            = MediaType.get("application/json; charset=utf-8");

    /**
     * The system property rpc.url, where set, points the client at another server (a local one in
     * runs and tests). This is null if the URL is rejected, and then every request built in post
     * would fail.
     */
    private static final HttpUrl URL = createUrl();

    private static HttpUrl createUrl() {
        try {
            return HttpUrl.get(System.getProperty("rpc.url", "https://api.events.example/v4/"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private final OkHttpClient okHttpClient;
    private final ObjectMapper mapper;

    @Inject
    public RpcApiClient(OkHttpClient okHttpClient, ObjectMapper mapper) {
        // Fails fast with NullPointerException on a null client, before any builder work starts.
        Objects.requireNonNull(okHttpClient);
        // Building from a copy leaves the injected client without the extra interceptor.
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder(okHttpClient);
        Interceptor interceptor = Utils.createDecryptInterceptor();
        // Construction fails outright when Utils supplies no decrypt interceptor.
        if (interceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        okBuilder.addInterceptor(interceptor);
        this.okHttpClient = StethoHelper.applyStethoOnDebug(okBuilder.build());
        this.mapper = mapper;
    }

    // Accessors for RpcSingle, which lives in another package.
    public static Object parseResponseFor(RpcApiClient client, BufferedSource source, Type type) throws IOException {
        return client.parseResponse(source, type);
    }

    public static ObjectMapper getMapper(RpcApiClient client) {
        return client.mapper;
    }

    public <T> Single<T> call(final RpcRequest rpcRequest,
                              final Type resultType,
                              RpcHeaders rcpHeaders) {
        // fromCallable defers header building until subscription, so each subscription signs its
        // headers afresh on the IO scheduler.
        return Single.fromCallable(rcpHeaders::toHttpHeaders)
                .subscribeOn(Schedulers.io())
                .flatMap(headers -> executeCall(rpcRequest, resultType, headers));
    }

    private <T> Single<T> executeCall(RpcRequest rpcRequest, Type resultType, Headers headers) {
        try {
            // A serialisation failure is returned as an error Single instead of being thrown to
            // the caller.
            String postBody = mapper.writeValueAsString(rpcRequest);
            Timber.d("rpc request: [%s]", postBody);
            return post(postBody, headers, resultType);
        } catch (JsonProcessingException e) {
            return Single.error(e);
        }
    }

    private <T> T parseResponse(BufferedSource bufferedSource, Type resultType) throws IOException {
        // Wraps the caller's type in RpcSuccess; for a result type of List<String>, the body is
        // read as RpcSuccess<List<String>> and the list inside is returned.
        final JavaType javaType = mapper
                .getTypeFactory()
                .constructParametricType(RpcSuccess.class, mapper.constructType(resultType));
        RpcSuccess<T> resultWrapper = mapper.readValue(bufferedSource.readUtf8(), javaType);
        return resultWrapper.result;
    }

    private <T> Single<T> post(String postBody,
                               Headers headers,
                               Type type
    ) {
        // JSON names utf-8, so with this constant the charset stays UTF-8 and the fallback below
        // is not taken.
        MediaType mediaType = JSON;
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            try {
                Charset mediaCharset = mediaType.charset();
                if (mediaCharset != null) {
                    charset = mediaCharset;
                } else {
                    charset = null;
                }
            } catch (IllegalArgumentException e) {
                charset = null;
            }
            // Fall back to UTF-8 when the media type names no usable charset
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                // Appends an explicit utf-8 parameter so the declared charset matches the bytes
                // encoded just above.
                mediaType = MediaType.get(mediaType + "; charset=utf-8");
            }
        }

        Request request = new Request.Builder()
                .url(URL)
                .method("POST", RequestBody.create(mediaType, postBody.getBytes(charset)))
                .headers(headers)
                .build();

        Call call = okHttpClient.newCall(request);

        // Subscribing runs the call on the IO scheduler; if no result arrives within one minute,
        // the Single fails with a TimeoutException.
        return Single.create(new RpcSingle<T>(this, type, postBody, headers, call))
                .timeout(1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io());
    }
}
