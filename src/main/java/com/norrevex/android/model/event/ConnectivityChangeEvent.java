/*
 * isConnected starts false, and connected() sets it true and returns the same instance so the
 * calls chain.
 */
package com.norrevex.android.model.event;

import java.io.Serializable;

public class ConnectivityChangeEvent implements Serializable {
    public boolean isConnected;

    public ConnectivityChangeEvent connected() {
        isConnected = true;
        return this;
    }
}
