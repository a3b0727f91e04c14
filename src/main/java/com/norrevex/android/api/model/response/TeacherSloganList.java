/*
 * A name plus a raw List under teacher_slogan; with no type argument, Gson builds its elements as
 * generic maps or primitives.
 */
package com.norrevex.android.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherSloganList implements Serializable {

    @SerializedName("name")
    public String name;

    @SerializedName("teacher_slogan")
    public List teacher_slogan;
}
