package com.norrevex.android.api.model.response;

import java.io.Serializable;

/**
 * ppt详情
 */
public class PPTImages implements Serializable {

}
