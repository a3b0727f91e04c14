// Stand-in for the SubTagsStatus of the Meizu push SDK, which no registry serves: the result of setting
// tags.
package com.meizu.cloud.pushsdk.platform.message;

public class SubTagsStatus extends BasicPushStatus {
    public SubTagsStatus(String code) {
        super(code);
    }
}
