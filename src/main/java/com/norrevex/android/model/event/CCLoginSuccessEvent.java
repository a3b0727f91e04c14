/*
 * Carries one int request code, fixed at construction and readable through the public field.
 */
package com.norrevex.android.model.event;

import java.io.Serializable;

public class CCLoginSuccessEvent implements Serializable {
    public int requestCode;

    public CCLoginSuccessEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
