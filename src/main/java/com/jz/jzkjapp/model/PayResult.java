/*
 * Wraps the map returned by the Alipay SDK's synchronous payV2 call, copying its resultStatus and
 * result entries into read-only fields.
 */
package com.jz.jzkjapp.model;

import java.util.Map;

/**
 * 支付宝 payV2 的同步返回：resultStatus 为状态码（9000 为成功），result 为需要验证的信息。
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
