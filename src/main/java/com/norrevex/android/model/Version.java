/*
 * Describes an update-check result from JSON: the version code, name, change log, download URL and
 * two 0/1 flags read through isForce and isUpgrade.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {
    // 版本标识码
    @SerializedName("code")
    public int versionCode;

    // 版本名称
    @SerializedName("name")
    public String versionName;

    // 版本介绍
    @SerializedName("change_log")
    public String description;

    // 下载地址
    @SerializedName("download_url")
    public String downloadUrl;

    // 是否强制升级: 0-否，1-是
    @SerializedName("forced_upgrade")
    public int force;

    // 是否需要升级：0-否，1-是
    @SerializedName("is_upgrade")
    public int upgrade;

    /**
     * Only 1 is true, so a missing key, which leaves 0, means no.
     */
    public boolean isForce() {
        return force == 1;
    }

    public boolean isUpgrade() {
        return upgrade == 1;
    }
}
