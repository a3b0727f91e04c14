/*
 * Login lookup result: user id, avatar, nickname, unionid and the two int flags isReg and isBin,
 * which the helpers turn into booleans.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeixinV2 implements Serializable {

    @SerializedName("userid")
    public String userid;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("unionid")
    public String unionId;

    @SerializedName("isReg")
    public int isReg; //是否有账号：0=需要绑定手机号，1=可以直接登录

    @SerializedName("isBin")
    public int isBin; //是否直接绑定：0=否，1=是

    /**
     * True only when isReg is exactly 1; 0, an absent key or any other number reads as false.
     */
    public boolean isRegistered() {
        return isReg == 1;
    }

    public boolean isBindMobile() {
        return isBin == 1;
    }
}
