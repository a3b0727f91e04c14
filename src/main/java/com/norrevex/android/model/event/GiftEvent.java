/*
 * Holds three independent flags that start false. show, hide and check each set one flag and
 * return this, so calls chain, e.g. new GiftEvent().show().check().
 */
package com.norrevex.android.model.event;

import java.io.Serializable;

public class GiftEvent implements Serializable {
    public boolean show;
    public boolean hide;
    public boolean check;

    public GiftEvent show() {
        show = true;
        return this;
    }

    public GiftEvent hide() {
        hide = true;
        return this;
    }

    public GiftEvent check() {
        check = true;
        return this;
    }
}
