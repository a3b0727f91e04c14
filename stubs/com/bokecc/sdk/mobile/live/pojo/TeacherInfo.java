// Stand-in for a data class of CC's live SDK, which no registry serves: TeacherInfo, handed on by the app's listeners and not read.
package com.bokecc.sdk.mobile.live.pojo;

public class TeacherInfo {
}
