/*
 * Plain serializable task record with no JSON annotations.
 */
package com.norrevex.android.model;

import java.io.Serializable;

public class Task implements Serializable {
    public int id;
    public String title;
    public String coverUrl;
    public int videoCount;
}
