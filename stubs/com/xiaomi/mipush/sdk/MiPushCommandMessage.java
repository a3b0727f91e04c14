// Stand-in for the MiPushCommandMessage of the Xiaomi push SDK, which no registry serves: the result of a
// command given to the push client (registering, setting or removing an alias) and its arguments.
package com.xiaomi.mipush.sdk;

import java.util.Arrays;
import java.util.List;

public class MiPushCommandMessage {
    public final String command;
    public final List<String> arguments;

    public MiPushCommandMessage(String command, String[] arguments) {
        this.command = command;
        this.arguments = arguments == null ? null : Arrays.asList(arguments);
    }
}
