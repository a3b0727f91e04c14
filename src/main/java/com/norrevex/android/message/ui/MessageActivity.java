/*
 * Shows the notification screen: a list that starts with two fixed rows opening the comment and
 * praise lists, then a banner row and one row per message when any exist. Each onResume requests
 * the messages. Their reply rebuilds the list and then requests counts, and the counts reply fills
 * both badges and refreshes the adapter. Tapping a message marks it read and opens a chapter, a
 * topic or a web page depending on its type; chapters are resolved through a further request. The
 * adapter and the reply handlers all share the items list.
 */
package com.norrevex.android.message.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.CataLogData;
import com.norrevex.android.api.model.response.MessageCount;
import com.norrevex.android.api.model.response.MessageList;
import com.norrevex.android.course.ui.ChapterDetailActivity;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.TopicDetailActivity;
import com.norrevex.android.lib.widget.ListView;
import com.norrevex.android.model.Message;
import com.norrevex.android.model.R;
import com.norrevex.android.ui.WebViewActivity;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiManager;
import unnamed.CommonUtils;
import unnamed.ItemClickCallback;
import unnamed.MessageListAdapter;
import unnamed.MessageListAdapter.MessageItem;

/**
 * "通知"界面
 */
public class MessageActivity extends BaseActivity
        implements View.OnClickListener, ItemClickCallback {

    @BindView(R.id.listview)
    public ListView mListView;

    public MessageListAdapter adapter;
    /**
     * The adapter reads this list directly, so changes show only after notifyDataSetChanged. Index
     * 0 is always the comment header and index 1 the praise header, because only buildHeaderItems
     * clears it.
     */
    public List<MessageItem> items = new ArrayList<>();
    /**
     * Holds the message of the last tapped row, or null for rows without one.
     */
    public Message currentMessage;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        setContentLayout(R.layout.activity_message);
        setToolbarTitle(R.string.title_message);
        initView();
    }

    public final void initView() {
        // Headers are added before the adapter is created, so the first draw already shows the two
        // fixed rows.
        buildHeaderItems();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        adapter = new MessageListAdapter(items);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        findViewById(R.id.comment).setOnClickListener(this);
        findViewById(R.id.praise).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment:
                CommentListActivity.start(this, getMTUserId());
                break;

            case R.id.praise:
                PraiseListActivity.start(this, getMTUserId());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageItem item = this.adapter.getItem(position);
        currentMessage = item.message;

        // Only unread messages trigger the read request, and it runs without a loading indicator.
        if (currentMessage != null && !currentMessage.isRead()) {
            apiRequestNoLoading(ApiManager.getInstance().markMessageRead(currentMessage.id));
        }

        // Header rows are checked before the null check, so they navigate whether or not they
        // carry a message.
        if (item.isPinned) {
            CommentListActivity.start(this, getMTUserId());
        } else if (item.isStarred) {
            PraiseListActivity.start(this, getMTUserId());
        } else if (currentMessage == null) {
            return;
        } else if ("assignment".equals(currentMessage.objectType)) {
            // objectId must hold a decimal number here. The chapter screen opens later from the
            // chapterinfo reply, not from this tap.
            int chapterId = Integer.valueOf(currentMessage.objectId);
            apiRequest(ApiManager.getInstance()
                    .getChapterInfo(
                            getAuthorization(),
                            chapterId,
                            MTApp.getInstance().versionCode,
                            "1",
                            "0"
                    ));
        } else if ("subject".equals(currentMessage.objectType)) {
            TopicDetailActivity.start(
                    this, Integer.valueOf(currentMessage.objectId).intValue());
        } else if (!CommonUtils.isEmpty(currentMessage.objectId)
                && currentMessage.objectId.startsWith("http")) {
            WebViewActivity.start(this, currentMessage.objectId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so messages and badge counts refresh after visiting
        // the comment or praise list.
        apiRequestNoLoading(ApiManager.getInstance().getMessages(getMTUserId()));
    }

    // 已加载过消息时，重置为仅包含两个头部项
    public final void reloadItemsIfNeeded() {
        // Two headers, a banner and at least one message make more than 3 rows. With only 2 rows
        // nothing was appended, so they are left as they are. For example, 5 rows (2 headers,
        // banner, 2 messages) are reset to 2 before the new messages are appended.
        if (items.size() > 3) {
            buildHeaderItems();
        }
    }

    public final void buildHeaderItems() {
        items.clear();
        MessageItem commentItem = new MessageItem();
        commentItem.markPinned();
        items.add(commentItem);
        MessageItem praiseItem = new MessageItem();
        praiseItem.markStarred();
        items.add(praiseItem);
    }

    @Override
    public void onValueSet(String apiPath, Object response) {
        // This branch does not notify the adapter. The refresh happens when the statistics reply
        // arrives, and this branch always requests it next.
        if (apiPath.equals("message/new/getmy/user_id/{user_id}")) {
            MessageList data = (MessageList) response;
            reloadItemsIfNeeded();

            if (data != null && !CommonUtils.isCollectionEmpty(data.messages)) {
                MessageItem bannerItem = new MessageItem();
                bannerItem.markBanner();
                items.add(bannerItem);
                for (Message message : data.messages) {
                    items.add(new MessageItem(message));
                }
            }
            apiRequestNoLoading(ApiManager.getInstance().getStatistics(getMTUserId()));

        } else if (apiPath.equals("my/new/statistics/user_id/{user_id}")) {
            MessageCount data = (MessageCount) response;
            // Relies on the order set in buildHeaderItems: row 0 is the comment header and row 1
            // the praise header.
            items.get(0).badgeCount = data.commentNumber;
            items.get(1).badgeCount = data.praiseNumber;
            adapter.notifyDataSetChanged();

        } else if (apiPath.equals("v2100/assignment/chapterinfo")) {
            CataLogData data = (CataLogData) response;
            try {
                if (data.cataLogInfo == null) {
                    return;
                }
                // media_type "2" opens ChapterDetailV2Activity and any other value opens
                // ChapterDetailActivity; both receive chapterId parsed to an int.
                if (TextUtils.equals(data.cataLogInfo.media_type, "2")) {
                    ChapterDetailV2Activity.start(this, data.cataLogInfo.id,
                            Integer.parseInt(data.chapterId), data.cataLogInfo.share_info,
                            false, "");
                } else {
                    ChapterDetailActivity.start(this, data.cataLogInfo.id,
                            Integer.parseInt(data.chapterId), data.cataLogInfo.share_info,
                            false, "");
                }
            } catch (Exception e) {
                // A chapterId that Integer.parseInt rejects ends up here and is only logged, so no
                // screen opens.
                Log.e("MessageActivity", "Failed to open chapter", e);
            }
        }
    }
}
