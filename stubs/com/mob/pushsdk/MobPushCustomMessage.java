// Stand-in for the MobPushCustomMessage of MobTech's MobPush SDK, which no registry serves: a custom
// (pass-through) message, handed on whole in a Bundle.
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushCustomMessage implements Serializable {
}
