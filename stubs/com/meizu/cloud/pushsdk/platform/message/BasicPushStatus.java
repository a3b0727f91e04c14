// Stand-in for the BasicPushStatus of the Meizu push SDK, which no registry serves: the result code of a
// push service call ("200" on success).
package com.meizu.cloud.pushsdk.platform.message;

public class BasicPushStatus {
    private final String code;

    public BasicPushStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
