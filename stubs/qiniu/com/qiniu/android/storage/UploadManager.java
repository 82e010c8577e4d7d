// Stands in for the Qiniu Android SDK's uploader (com.qiniu.android.storage.UploadManager). Qiniu's cloud
// can't be reached here, and the served qiniu-android-sdk 7.3.15 hard-wires Qiniu's upload hosts per zone,
// so this one really uploads, by HTTP POST with java.net.HttpURLConnection, to the backend stand-in's
// upload endpoint <tbr.base.url>/qiniu/upload as a form upload (multipart fields token, key, file), and
// reports the host's status and JSON answer. put() works on its own thread and calls back on the main
// thread, as the real SDK does; syncPut() blocks the caller.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

public final class UploadManager {
    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler complete, UploadOptions options) {
        new Thread(() -> {
            ResponseInfo info = upload(filePath, key, token, options, true);
            onMain(() -> complete.complete(key, info, info.getResponse()));
        }, "qiniu-upload").start();
    }

    public ResponseInfo syncPut(String filePath, String key, String token, UploadOptions options) {
        return upload(filePath, key, token, options, false);
    }

    private ResponseInfo upload(String filePath, String key, String token, UploadOptions options, boolean progressOnMain) {
        String base = System.getProperty("tbr.base.url");
        // Without tbr.base.url nothing is sent and the result carries status -1; the Qiniu SDK
        // needs no such property to pick a host.
        if (base == null || base.isEmpty()) return new ResponseInfo(-1, "no upload host: tbr.base.url is not set", null);
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) return new ResponseInfo(-3, "file not found: " + filePath, null);
        String boundary = "qiniu" + UUID.randomUUID().toString().replace("-", "");
        StringBuilder head = new StringBuilder();
        field(head, boundary, "token", token);
        if (key != null) field(head, boundary, "key", key);
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> e : options.params.entrySet()) field(head, boundary, e.getKey(), e.getValue());
        }
        head.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"file\"; filename=\"")
                .append(key != null ? key : file.getName()).append("\"\r\nContent-Type: ")
                .append(options != null && options.mimeType != null ? options.mimeType : "application/octet-stream").append("\r\n\r\n");
        byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
        byte[] tailBytes = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        long total = file.length();
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base + "/qiniu/upload").openConnection();
            c.setConnectTimeout(config.connectTimeout * 1000);
            c.setReadTimeout(config.responseTimeout * 1000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            c.setFixedLengthStreamingMode(headBytes.length + total + tailBytes.length);
            try (OutputStream out = c.getOutputStream(); InputStream in = new FileInputStream(file)) {
                out.write(headBytes);
                // Here config.chunkSize only sizes the read buffer, at least 4096 bytes; the Qiniu
                // SDK uses it as the block size for resumable upload of files above its put
                // threshold, whereas this stub sends every file, whatever its size, in one form
                // POST.
                byte[] buf = new byte[Math.max(4096, config.chunkSize)];
                long sent = 0;
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        c.disconnect();
                        return new ResponseInfo(-2, "cancelled by user", null);
                    }
                    out.write(buf, 0, n);
                    sent += n;
                    if (options != null && options.progressHandler != null) {
                        double percent = (double) sent / total;
                        Runnable r = () -> options.progressHandler.progress(key, percent);
                        if (progressOnMain) onMain(r); else r.run();
                    }
                }
                out.write(tailBytes);
            }
            int status = c.getResponseCode();
            InputStream is = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = is == null ? "" : readAll(is);
            JSONObject json = null;
            try {
                json = new JSONObject(body);
            } catch (JSONException ignored) {
                // not JSON: reported through error below
            }
            String error = status == 200 && json != null ? null : json != null && json.has("error") ? json.optString("error") : "status " + status + ": " + body;
            return new ResponseInfo(status, error, json);
        } catch (IOException e) {
            return new ResponseInfo(-1, e.toString(), null);
        } finally {
            if (c != null) c.disconnect();
        }
    }

    private static void field(StringBuilder sb, String boundary, String name, String value) {
        sb.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(name)
                .append("\"\r\n\r\n").append(value == null ? "" : value).append("\r\n");
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) bos.write(buf, 0, n);
            return bos.toString("UTF-8");
        }
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
