// Stands in for RxFeature's Alipay result reader (com.vondear.rxfeature.module.alipay.PayResult): picks
// resultStatus, result and memo out of the map PayTask.payV2 returns.
package com.vondear.rxfeature.module.alipay;

import java.util.Map;

public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
