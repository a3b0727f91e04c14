package com.norrevex.android.model;

import java.io.Serializable;

/**
 * A first-level course category of the course centre: its id, its name and its type.
 */
public class GoodsCategory implements Serializable {
    public String id;
    public String name;
    public String type;
}
