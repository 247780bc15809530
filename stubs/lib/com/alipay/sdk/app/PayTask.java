/*
 * Stand-in for Alipay's SDK (com.alipay.sdk.app.PayTask, not served), used by PayDao's
 * ALIPAY_APP path. payV2 answers as an Alipay result map does: resultStatus "6001" (the user
 * did not pay) unless a test has called PayTask.setPaidForTesting(true), then "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTesting;

    public PayTask(Activity activity) {
    }

    /** Only a test calls this; the app itself never answers paid. */
    public static void setPaidForTesting(boolean paid) {
        paidForTesting = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unlike Alipay's payV2, this answers at once and has no result or memo entry.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paidForTesting ? "9000" : "6001");
        return result;
    }
}
