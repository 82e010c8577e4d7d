// Stands in for the Qiniu Android SDK's upload result (com.qiniu.android.http.ResponseInfo): the HTTP status
// and the upload host's JSON answer ({"hash","key"} on success).
package com.qiniu.android.http;

import org.json.JSONObject;

public final class ResponseInfo {
    private final int statusCode;
    private final String error;
    private final JSONObject response;

    public ResponseInfo(int statusCode, String error, JSONObject response) {
        this.statusCode = statusCode;
        this.error = error;
        this.response = response;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null && response != null;
    }

    public JSONObject getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status " + statusCode + ", error " + error + ", response " + response + "}";
    }
}
