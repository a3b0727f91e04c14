/*
 * Holds one int request code passed to the constructor, and the field stays public and writable.
 */
package com.norrevex.android.model.event;

import java.io.Serializable;

public class LoginSuccessEvent implements Serializable {
    public int requestCode;

    public LoginSuccessEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
