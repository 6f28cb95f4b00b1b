/*
 * Splits a raw payment result string on ';' and keeps the resultStatus, result and memo values,
 * each read from its key={value} part. Parts with any other key are ignored, and an empty input
 * leaves all three null.
 */
package com.tellenix.alipay.model;

import android.text.TextUtils;

/**
 * 支付宝支付结果。结果串形如 resultStatus={9000};memo={...};result={...}：
 * 9000 支付成功，8000 处理中，其它为失败
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo={")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * 取出 key={value} 中的 value
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix)) {
            return null;
        }
        // lastIndexOf finds the closing brace. For resultStatus={9000} the prefix is 14 characters
        // and the brace is at index 18, giving 9000. With no brace, end is -1 and the rest of the
        // part is returned.
        int end = content.lastIndexOf("}");
        if (end < prefix.length()) {
            return content.substring(prefix.length());
        }
        return content.substring(prefix.length(), end);
    }

    /**
     * 结果说明（memo）
     */
    public String getMessage() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
