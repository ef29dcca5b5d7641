/*
 * Stand-in for the Alipay client SDK (com.alipay.sdk.app.PayTask), which no registry serves.
 * There is no Alipay client on these machines, so a payment never happens: payV2 answers at once
 * with resultStatus 6001 (cancelled by the user) and nothing is charged.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * The SDK's app payment: takes the signed order string from the shop's server and answers with
     * resultStatus, result and memo (9000 paid, 8000 / 6004 processing, 6001 cancelled, other codes
     * failed). This stand-in always answers 6001.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝客户端不可用，支付已取消");
        return result;
    }
}
