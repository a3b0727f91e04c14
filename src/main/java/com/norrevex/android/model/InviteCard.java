/*
 * Gson-mapped invite card: a cover image, a QR link, and int position values that place the
 * nickname, the QR code and the avatar on the cover. There is also a nickname, an avatar URL and
 * an avatar display flag.
 */
package com.norrevex.android.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InviteCard implements Serializable {

    @SerializedName("yqk_id")
    public int inviteId;
    @SerializedName("goods_id")
    public int productId;
    @SerializedName("app_yqk_cover_img")
    public String cover;
    @SerializedName("qrcode_link")
    public String link;
    /**
     * The nickname gets only a left and top; the QR code and avatar each get left, top, right and
     * bottom.
     */
    @SerializedName("font_left")
    public int nicknameLeft;
    @SerializedName("font_top")
    public int nicknameTop;
    @SerializedName("qrcode_left")
    public int codeLeft;
    @SerializedName("qrcode_top")
    public int codeTop;
    @SerializedName("qrcode_right")
    public int codeRight;
    @SerializedName("qrcode_bottom")
    public int codeBottom;
    @SerializedName("avatar_left")
    public int avatarLeft;
    @SerializedName("avatar_top")
    public int avatarTop;
    @SerializedName("avatar_right")
    public int avatarRight;
    @SerializedName("avatar_bottom")
    public int avatarBottom;
    @SerializedName("nickName")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("avatar_show")
    public int isAvatarShow;

    /**
     * Both conditions must hold: isAvatarShow must be exactly 1 and avatar must be non-null and
     * non-empty, so an empty avatar URL hides it even when the flag is 1.
     */
    public boolean isShowAvatar() {
        return isAvatarShow == 1 && !TextUtils.isEmpty(avatar);
    }
}
