/*
 * Holds a user id together with a WeChat profile (union id, openid, nickname, avatar, sex and
 * location) for linking it to that user.
 */
package com.norrevex.android.api.model.request;

public class BindWeixinData {

    public String userId;

    public String unionId;

    public String avatar;

    public String nickname;

    public String openid;

    /**
     * The only int field; the constructor stores whatever value the caller passes.
     */
    public int sex;

    public String country;

    public String province;

    public String city;

    /**
     * Nine positional arguments, eight of them Strings, so swapped arguments such as province and
     * city compile without error.
     */
    public BindWeixinData(String userId, String unionId, String avatar, String nickname, String openid, int sex, String country, String province, String city) {
        this.userId = userId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.openid = openid;
        this.sex = sex;
        this.country = country;
        this.province = province;
        this.city = city;
    }
}
