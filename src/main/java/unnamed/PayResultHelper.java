/*
 * Keeps a process-wide memo string and processing flag in static fields, and builds result strings
 * in a fixed resultStatus, memo and result layout.
 */
package unnamed;

public class PayResultHelper {
    public static String memo;
    public static boolean processing;

    public static void setMemo(String value) {
        memo = value;
    }

    public static boolean isProcessing() {
        return processing;
    }

    public static String getMemo() {
        return memo;
    }

    public static void setProcessing(boolean value) {
        processing = value;
    }

    public static String formatResult(int code, String memo, String result) {
        // Example: code 7, memo "x" and result "" give resultStatus={7};memo={x};result={}.
        return "resultStatus={" + code + "};memo={" + memo + "};result={" + result + "}";
    }

    public static String getCanceledMessage() {
        // Each canned message passes the constant's a() value back into k.a. It then formats the
        // returned object's a() as the code and b() as the memo, with an empty result string.
        com.alipay.sdk.app.k resultStatus = com.alipay.sdk.app.k.a(com.alipay.sdk.app.k.CANCELED.a());
        return formatResult(resultStatus.a(), resultStatus.b(), "");
    }

    public static String getDoubleRequestMessage() {
        com.alipay.sdk.app.k resultStatus = com.alipay.sdk.app.k.a(com.alipay.sdk.app.k.DOUBLE_REQUEST.a());
        return formatResult(resultStatus.a(), resultStatus.b(), "");
    }

    public static String getParamsErrorMessage() {
        com.alipay.sdk.app.k resultStatus = com.alipay.sdk.app.k.a(com.alipay.sdk.app.k.PARAMS_ERROR.a());
        return formatResult(resultStatus.a(), resultStatus.b(), "");
    }
}
