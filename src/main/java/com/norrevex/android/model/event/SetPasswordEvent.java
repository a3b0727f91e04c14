/*
 * Carries no fields, so only its type distinguishes it.
 */
package com.norrevex.android.model.event;

import java.io.Serializable;

public class SetPasswordEvent implements Serializable {
}
