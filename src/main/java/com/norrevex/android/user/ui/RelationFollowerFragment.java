/*
 * Followers tab. newInstance stores the user id under the "user_id" argument that
 * RelationBaseFragment reads in onCreate, and createRequest asks for the current page of that
 * user's fans list, 20 users per page.
 */
package com.norrevex.android.user.ui;

import android.os.Bundle;

import unnamed.ApiManager;
import unnamed.ApiRequest;

public class RelationFollowerFragment extends RelationBaseFragment {
    public static RelationFollowerFragment newInstance(int userId) {
        RelationFollowerFragment fragment = new RelationFollowerFragment();
        Bundle args = new Bundle();
        args.putInt("user_id", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ApiRequest createRequest() {
        return ApiManager.getInstance().getFansList(userId, pageIndex, 20);
    }
}
