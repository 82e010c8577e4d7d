// Stands in for LoggingInterceptor (com.ihsanbal.logging, JitPack only, not served here): an OkHttp
// interceptor that writes each call to the Android log at the chosen priority, under the request and
// response tags, as much as the Level asks for.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private final Level level;
    private final int priority;
    private final String requestTag;
    private final String responseTag;

    private LoggingInterceptor(Builder b) {
        level = b.level;
        priority = b.priority;
        requestTag = b.requestTag;
        responseTag = b.responseTag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        // Each call gives one plain-text log entry for the request and one for the response, while
        // the real library frames its entries in box-drawn borders and pretty-prints JSON bodies.
        StringBuilder sb = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level.compareTo(Level.HEADERS) >= 0) sb.append('\n').append(request.headers());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            sb.append('\n').append(buffer.readUtf8());
        }
        Log.println(priority, requestTag, sb.toString());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        sb = new StringBuilder("<-- ").append(response.code()).append(' ').append(response.message()).append(' ')
                .append(response.request().url()).append(" (").append(ms).append("ms)");
        if (level.compareTo(Level.HEADERS) >= 0) sb.append('\n').append(response.headers());
        if (level == Level.BODY && response.body() != null) sb.append('\n').append(response.peekBody(Long.MAX_VALUE).string());
        Log.println(priority, responseTag, sb.toString());
        return response;
    }

    public static class Builder {
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** An android.util.Log priority (okhttp's Platform.INFO is Log.INFO). */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
