/*
 * Empty Serializable type with no fields, so Gson has nothing to fill.
 */
package com.norrevex.android.api.model.response;

import java.io.Serializable;

public class TeacherSlogan implements Serializable {
}
