// Stand-in for the AliyunErrorCode of Aliyun's player SDK, which no registry serves: the player's error
// codes with their messages. 4003 and its "无效的输入" message are the ones the app tests for; the other
// two numbers are this stand-in's own.
package com.alivc.player;

import android.content.Context;

public enum AliyunErrorCode {
    ALIVC_ERR_INVALID_INPUTFILE(4003, "无效的输入文件"),
    ALIVC_ERR_NO_NETWORK(4004, "当前网络不可用"),
    ALIVC_ERR_NO_STORAGE_PERMISSION(4005, "没有存储权限");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription(Context context) {
        return description;
    }
}
