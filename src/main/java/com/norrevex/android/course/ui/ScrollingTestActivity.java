/*
 * Activity that shows a layout with a toolbar set as its action bar. Its static start method packs
 * a course id, chapter id, share details and an auth-skip flag into the intent, though onCreate
 * shown here reads none of them.
 */
package com.norrevex.android.course.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.norrevex.android.api.model.response.ShareInfos;
import com.norrevex.android.model.R;
import com.norrevex.android.model.ShareInfo;

public class ScrollingTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_test);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * shareInfos must be non-null because its fields are read directly. Its title, content and
     * image are copied unchanged into a new ShareInfo.
     */
    public static void start(Context context, int systemCourseId, int freeChapterId, ShareInfos shareInfos, boolean isSkipChapterAuth, String from) {
        Intent intent = new Intent(context, ScrollingTestActivity.class);
        intent.putExtra("system_course_id", systemCourseId);
        intent.putExtra("chapter_id", freeChapterId);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.title = shareInfos.title;
        shareInfo.content = shareInfos.content;
        shareInfo.image = shareInfos.image;
        // The stored url combines shareInfos.url, goods_id and shareInfo in that order.
        shareInfo.url = shareInfos.url + shareInfos.goods_id + shareInfos.shareInfo;
        intent.putExtra("share_info", shareInfo);
        // Extras are keyed "system_course_id", "chapter_id", "share_info" and
        // "is_skip_chapter_auth", and a reader must use these same keys.
        intent.putExtra("is_skip_chapter_auth", isSkipChapterAuth);
        context.startActivity(intent);
    }
}
