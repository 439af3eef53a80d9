/*
 * Runs the actual network call: turns the chain's BaseRequest into an OkHttp Request, executes it
 * synchronously and rebuilds the reply as the SDK's ResponseAdapter. The method, URL, body and
 * headers go into a Request.Builder. The reply's headers, status, message, final URL and fully
 * read body go into ResponseAdapter builders. The response is closed here once its body has been
 * read, so callers get a plain byte array rather than a live stream.
 */
package com.huawei.location.lite.common.http.interceptor;

import android.text.TextUtils;

import com.huawei.location.lite.common.http.OkRequestTask;
import com.huawei.location.lite.common.http.adapter.IHttpSDKRequestTask;
import com.huawei.location.lite.common.http.adapter.InterceptorAdapter;
import com.huawei.location.lite.common.http.adapter.RealInterceptorChain;
import com.huawei.location.lite.common.http.adapter.ResponseAdapter;
import com.huawei.location.lite.common.http.adapter.ResponseBodyAdapter;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;
import com.huawei.location.lite.common.http.request.BaseRequest;
import com.huawei.location.lite.common.http.request.HeadBuilder;
import com.huawei.location.lite.common.log.LogLocation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

/**
 * 作为SDK拦截器最后一个被调用时的拦截器
 *
 */
public class CallHttpSDKInterceptor implements InterceptorAdapter {
    @Override
    public final ResponseAdapter a(RealInterceptorChain chain) throws IOException,
            OnFailureException, OnErrorException {
        System.currentTimeMillis();
        LogLocation.a();

        IHttpSDKRequestTask task = chain.b;
        BaseRequest baseRequest = chain.d;
        // The cast assumes the chain carries an OkRequestTask; any other IHttpSDKRequestTask
        // implementation fails here with ClassCastException.
        OkRequestTask okRequestTask = (OkRequestTask) task;

        Request.Builder requestBuilder = new Request.Builder();
        RequestBody requestBody = null;
        Request request = null;
        if (baseRequest != null) {
            baseRequest.toString();
            LogLocation.a();
            String method = baseRequest.a;
            // Only POST gets a body; every other method passes a null body to method(), which
            // OkHttp rejects for methods that require one.
            if (TextUtils.equals("POST", method)) {
                String contentType = baseRequest.f;
                // A null or empty content type falls back to JSON in UTF-8, so a POST without one
                // is sent as application/json.
                requestBody = RequestBody.create(
                        MediaType.parse(TextUtils.isEmpty(contentType) ? "application/json; charset=utf-8" : contentType),
                        ByteString.of(baseRequest.g));
            }
            // OkHttp throws IllegalArgumentException for a malformed URL or a method/body
            // mismatch; either becomes an OnErrorException with code 10309 instead of escaping as
            // a runtime exception.
            try {
                requestBuilder.url(baseRequest.a()).method(method, requestBody);
            } catch (IllegalArgumentException e) {
                throw new OnErrorException(ErrorCode.a(10309));
            }
            HashMap<String, String> requestHeaders = baseRequest.e.a;
            if (requestHeaders != null) {
                for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                    // Headers whose value is null or empty are left out of the request.
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }
            }
            request = requestBuilder.build();
        }

        //发送请求
        Response response = okRequestTask.a.newCall(request).execute();
        // execute() blocks the calling thread until the reply arrives; a reply without a body is
        // reported as a failure rather than as an empty response.
        if (null == response.body()) {
            throw new OnFailureException(ErrorCode.a(10307));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            throw new OnFailureException(ErrorCode.a(10300));
        }

        Headers headers = response.headers();
        HashMap<String, String> responseHeaders = new HashMap<>();
        // Repeated header names collapse into one map entry because put overwrites, so for
        // Set-Cookie: a and Set-Cookie: b only b is kept.
        for (String name : headers.names()) {
            List<String> values = headers.values(name);
            if (values.isEmpty()) {
                continue;
            }
            for (String value : values) {
                responseHeaders.put(name, value);
            }
        }

        MediaType mediaType = responseBody.contentType();
        ResponseBodyAdapter.Builder bodyBuilder = new ResponseBodyAdapter.Builder();
        InputStream inputStream = responseBody.byteStream();
        byte[] bodyBytes;
        // Without a stream the response is closed at once and the body becomes an empty array.
        if (inputStream == null) {
            response.close();
            bodyBytes = new byte[0];
        } else {
            // try-with-resources closes the response, and with it the body stream, whether the
            // copy succeeds or throws; an IOException is logged and rethrown unchanged.
            try (Response closingResponse = response;
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                // Each read copies at most 4096 bytes until read() returns -1, so a 10,000-byte
                // body needs at least three reads.
                byte[] buffer = new byte[4096];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                bodyBytes = outputStream.toByteArray();
            } catch (IOException e) {
                LogLocation.a();
                throw e;
            }
        }
        bodyBuilder.a = bodyBytes;
        if (mediaType != null) {
            mediaType.toString();
        }
        responseBody.contentLength();
        ResponseBodyAdapter bodyAdapter = new ResponseBodyAdapter();
        bodyAdapter.a = bodyBuilder.a;

        ResponseAdapter.Builder responseBuilder = new ResponseAdapter.Builder();
        responseBuilder.a = bodyAdapter;
        HeadBuilder headBuilder = new HeadBuilder();
        headBuilder.a.putAll(responseHeaders);
        responseBuilder.b = headBuilder;
        responseBuilder.d = response.message();
        responseBuilder.c = response.code();
        // response.request() is the last request OkHttp sent, so after a redirect this is the
        // redirected URL, not the one built above.
        responseBuilder.f = response.request().url().toString();
        ResponseAdapter builtResponse = responseBuilder.a();

        // copy the built response and stamp it with the current time
        ResponseAdapter.Builder timedBuilder = new ResponseAdapter.Builder();
        timedBuilder.a = builtResponse.a;
        timedBuilder.b = builtResponse.b;
        timedBuilder.c = builtResponse.c;
        timedBuilder.d = builtResponse.d;
        timedBuilder.e = builtResponse.e;
        timedBuilder.f = builtResponse.f;
        timedBuilder.e = System.currentTimeMillis();
        return timedBuilder.a();
    }
}
