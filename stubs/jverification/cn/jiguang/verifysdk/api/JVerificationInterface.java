// Stands in for JiGuang JVerification (cn.jiguang.verifysdk), one-key sign-in through the mobile carrier.
// No carrier gateway can be reached here, so this class plays the carrier: a test names the number the SIM
// would report (setCarrierNumber); by default there is none and the app takes its SMS fallback. Tokens it
// issues are resolved back to that number by phoneForToken, which is what the backend stand-in asks
// (StubServer.setOneKeyResolver(JVerificationInterface::phoneForToken)). Result codes are the ones the
// app's callers test: 2000 token ok, 6000 login ok, 6001 login failed, 2016 no carrier network.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class JVerificationInterface {
    private static final String OPERATOR = "CM";
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static volatile String carrierNumber;
    private static volatile JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    /** Test hook: the phone number the carrier reports for this device; null (the default) = none. */
    public static void setCarrierNumber(String phone) {
        carrierNumber = phone;
    }

    /** The carrier's side: the number behind a token this stand-in issued, once; null if unknown. */
    public static String phoneForToken(String token) {
        return token == null ? null : TOKENS.remove(token);
    }

    public static void init(Context context, int timeoutMs, RequestCallback<String> callback) {
        if (callback != null) post(() -> callback.onResult(8000, "init success"));
    }

    /** The SDK's own debug logging: the stand-in logs nothing. */
    public static void setDebugMode(boolean enable) {
    }

    /** Whether the current network can do carrier verification: only with a carrier number. */
    public static boolean checkVerifyEnable(Context context) {
        return carrierNumber != null;
    }

    public static void getToken(Context context, int timeoutMs, VerifyListener listener) {
        String token = issueToken();
        post(() -> {
            if (token != null) listener.onResult(2000, token, OPERATOR);
            else listener.onResult(2016, "network type not supported", null);
        });
    }

    public static void preLogin(Context context, int timeoutMs, PreLoginListener listener) {
        boolean ok = carrierNumber != null;
        post(() -> listener.onResult(ok ? 7000 : 2016, ok ? "preLogin success" : "network type not supported"));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    /** The user agrees on the carrier's page at once (the stand-in shows none): 6000 + token, else 6001. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        String token = issueToken();
        post(() -> {
            if (token != null) listener.onResult(6000, token, OPERATOR);
            else listener.onResult(6001, "fetch loginToken failed: no carrier number", null);
        });
    }

    private static String issueToken() {
        String phone = carrierNumber;
        if (phone == null) return null;
        String token = "jv" + UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, phone);
        return token;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
