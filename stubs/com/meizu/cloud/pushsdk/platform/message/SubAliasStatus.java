// Stand-in for the SubAliasStatus of the Meizu push SDK, which no registry serves: the result of setting
// an alias.
package com.meizu.cloud.pushsdk.platform.message;

public class SubAliasStatus extends BasicPushStatus {
    public SubAliasStatus(String code) {
        super(code);
    }
}
