/*
 * Follow-list tab. newInstance stores the user id under the "user_id" argument that
 * RelationBaseFragment reads in onCreate, and createRequest asks for the current page of that
 * user's follow list, 20 users per page.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;

import unnamed.ApiManager;
import unnamed.ApiRequest;

public class RelationFollowFragment extends RelationBaseFragment {
    public static RelationFollowFragment newInstance(int userId) {
        RelationFollowFragment fragment = new RelationFollowFragment();
        Bundle args = new Bundle();
        args.putInt("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ApiRequest createRequest() {
        return ApiManager.getInstance().getFocusList(userId, pageIndex, 20);
    }
}
