// Stands in for the app's backend wire format: the JSON envelope, form/multipart parsing, and the AES
// encoding of the app's utils.EncryptionUtlis (same key, IV and mode), used to read what the app sends.
package com.jalvovan.tbr.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Wire {
    private Wire() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    // Mirrors src/main/java/com/jalvovan/tbr/utils/EncryptionUtlis.kt
    static final String AES_KEY = "tbr.wire.key.016";
    static final String AES_IV = "tbr.wire.iv..016";

    /** A failure answer: the envelope carries this code and msg with null data. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    /** A non-envelope answer (pay pages, upload host). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    interface Route { Object handle(Req r); }

    static ApiError err(String code, String msg) { return new ApiError(code, msg); }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static String envelope(String code, String msg, Object data) {
        return GSON.toJson(m("code", code, "msg", msg, "data", data));
    }

    /** Money as the app shows it: "12.5", "100". */
    static String money(double v) {
        return BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros().toPlainString();
    }

    static byte[] aesE(byte[] data) { return aes(Cipher.ENCRYPT_MODE, data); }
    static String aesD(byte[] data) { return new String(aes(Cipher.DECRYPT_MODE, data), StandardCharsets.UTF_8); }

    private static byte[] aes(int mode, byte[] data) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** AESUtils.encryptToken: Base64(AES("value-seconds|nonce")). */
    static String encryptToken(String value, long now) {
        String plain = value + "-" + now + "|" + (int) (Math.random() * 1_000_000);
        return Base64.getEncoder().encodeToString(aesE(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /** AESUtils.decryptToken: the value before the last '-', or null when it is not ours. */
    static String decryptToken(String enc) {
        if (enc == null || enc.isEmpty()) return null;
        try {
            String s = aesD(Base64.getDecoder().decode(enc.trim()));
            int i = s.lastIndexOf('-');
            return i < 0 ? null : s.substring(0, i);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static Map<String, String> parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return into;
    }

    /** multipart/form-data: text parts go to fields, a part with a filename is returned as the file. */
    static byte[] parseMultipart(byte[] body, String contentType, Map<String, String> fields) {
        int bi = contentType.indexOf("boundary=");
        if (bi < 0) return null;
        String b = contentType.substring(bi + 9).replace("\"", "");
        int semi = b.indexOf(';');
        if (semi >= 0) b = b.substring(0, semi);
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        byte[] file = null;
        List<int[]> parts = new ArrayList<>();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            parts.add(new int[]{start, next - 2});
            pos = next;
        }
        for (int[] p : parts) {
            int he = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), p[0]);
            if (he < 0 || he > p[1]) continue;
            String head = new String(body, p[0], he - p[0], StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, he + 4, Math.max(he + 4, p[1]));
            String name = attr(head, "name");
            if (head.contains("filename=")) file = content;
            else if (name != null) fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
        return file;
    }

    private static String attr(String head, String a) {
        int i = head.indexOf(" " + a + "=\"");
        if (i < 0) i = head.indexOf(";" + a + "=\"");
        if (i < 0) return null;
        int s = i + a.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] h, byte[] n, int from) {
        outer:
        for (int i = Math.max(0, from); i <= h.length - n.length; i++) {
            for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** One request: query and form fields merged, headers, and the signed-in user when there is one. */
    static final class Req {
        final String method, path, remote;
        final Map<String, String> p = new HashMap<>();
        final Headers h;
        byte[] body, file;
        /** true when the caller is OkHttpUtils (int code, -403 expires the session). */
        boolean okhttp;
        Store.User user;
        String authError;
        boolean visitor;
        long now;

        Req(String method, String path, Headers h, String remote) {
            this.method = method; this.path = path; this.h = h; this.remote = remote;
        }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return !s(k).isEmpty(); }
        int i(String k, int def) {
            try { return has(k) ? (int) Double.parseDouble(s(k)) : def; } catch (NumberFormatException e) { return def; }
        }
        double d(String k) {
            try { return has(k) ? Double.parseDouble(s(k)) : 0; } catch (NumberFormatException e) { return 0; }
        }
        int page() { return Math.max(1, i("page", 1)); }

        /** The signed-in user, or the session-expired answer the calling client acts on (a guest is only told to sign in). */
        Store.User me() {
            if (user != null) return user;
            if (visitor) throw err("-1", "请先登录");
            throw err(okhttp ? "-403" : authError == null ? "-401" : "-405", authError == null ? "请先登录" : authError);
        }
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
