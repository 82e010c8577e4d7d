// Stands in for the Alipay SDK's payment call (com.alipay.sdk.app.PayTask): no payment can be made here,
// so every order comes back unpaid, as if the user left the cashier ("6001"); only "9000" would mean paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real cashier would; answers resultStatus / result / memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
