// Stand-in for the ErrorCode of CC's live SDK, which no registry serves: the codes the app checks.
package com.bokecc.sdk.mobile.live.Exception;

public enum ErrorCode {
    INVALID_REQUEST, NETWORK_ERROR, PROCESS_FAIL, DOC_LOAD_FAILED
}
