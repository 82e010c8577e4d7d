/*
 * Splits a URL into the text before the first ? and a map of its query parameters; null or blank
 * input leaves both fields null, and a URL with no query text leaves params null.
 */
package com.jalvovan.tbr.utils;

import java.util.HashMap;
import java.util.Map;

public class UrlUtil {

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }

    public static UrlEntity parse(String url) {
        UrlEntity urlEntity = new UrlEntity();

        if (url == null) {
            return urlEntity;
        }

        url = url.trim();

        // 处理url，如果为空则跳过
        if (url.equals("")) {
            return urlEntity;
        }

        String[] parts = url.split("\\?");
        // 不带参数，跳过
        urlEntity.baseUrl = parts[0];
        if (parts.length == 1) {
            return urlEntity;
        }

        String[] params = parts[1].split("&");
        urlEntity.params = new HashMap<>();
        for (String param : params) {
            // Limit 2 keeps later = signs in the value; a parameter without = maps to an empty
            // string, and a repeated key keeps its last value.
            String[] p = param.split("=", 2);
            urlEntity.params.put(p[0], p.length > 1 ? p[1] : "");
        }

        return urlEntity;
    }
}
