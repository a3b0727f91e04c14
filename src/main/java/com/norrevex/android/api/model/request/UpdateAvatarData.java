/*
 * Request body pairing a numeric id with an avatar string, sent under the field names.
 */
package com.norrevex.android.api.model.request;

public class UpdateAvatarData {
    public int id;
    public String avatar;

    public UpdateAvatarData(int id, String avatar) {
        this.id = id;
        this.avatar = avatar;
    }
}
