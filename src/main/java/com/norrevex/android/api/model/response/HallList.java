/*
 * Wraps a single int flag read from hasShowHall, which is 0 when the key is absent.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HallList  implements Serializable {

    @SerializedName("hasShowHall")
    public int hasShowHall;
}
