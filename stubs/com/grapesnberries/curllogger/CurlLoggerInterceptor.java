// Stand-in for curlloggerinterceptor (JitPack, not served here): an OkHttp interceptor that logs each
// request as a curl command and passes it on unchanged.
package com.grapesnberries.curllogger;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class CurlLoggerInterceptor implements Interceptor {
    private static final String TAG = "CurlLogger";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, toCurl(request));
        return chain.proceed(request);
    }

    private static String toCurl(Request request) throws IOException {
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            curl.append(" -H ").append(quote(headers.name(i) + ": " + headers.value(i)));
        }
        RequestBody body = request.body();
        if (body != null) {
            MediaType contentType = body.contentType();
            if (contentType != null && headers.get("Content-Type") == null) {
                curl.append(" -H ").append(quote("Content-Type: " + contentType));
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            curl.append(" -d ").append(quote(buffer.readUtf8()));
        }
        return curl.append(' ').append(quote(request.url().toString())).toString();
    }

    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
