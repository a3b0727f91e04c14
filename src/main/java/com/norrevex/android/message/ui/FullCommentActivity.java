/*
 * Shows one comment, found by the id in the launching intent, together with its child replies, and
 * lets the user reply to it or like it. onActivityCreated looks up the views and requests the
 * comment. onValueSet stores the result in commentItem, and bindComment fills the header, text,
 * pictures and counts before renderReplies rebuilds the reply rows. clickSend posts replies to the
 * comment itself or to replyTargetId, which outside listeners set through the static helpers;
 * likes go out through toggleLike and come back in onIntValueSet. commentItem must be loaded
 * before clickSend, toggleLike or renderReplies runs, since they read it directly.
 */
package com.norrevex.android.message.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.norrevex.android.MTApp;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.R;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;
import com.norrevex.android.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.CommentImageClickListener;
import unnamed.NetworkUtils2;
import unnamed.FullCommentClickListener;
import unnamed.FullCommentClickListener2;
import unnamed.ImageGridAdapter;
import unnamed.LinkUtils;
import unnamed.CommonUtils;
import unnamed.ReplyItemClickListener2;
import unnamed.ApiManager;
import unnamed.ShowKeyboardRunnable4;
import unnamed.ToastUtils;

/**
 * 单个评论页
 */
@SuppressWarnings("unchecked")
public class FullCommentActivity extends BaseActivity {

    /**
     * Id of the reply being answered. 0 or less means the main comment, and it returns to 0 after
     * each posted reply.
     */
    public int replyTargetId;

    @BindView(R.id.input_layout)
    public View mInputLayout;
    @BindView(R.id.input_edit)
    public EditText mInputEdit;
    @BindView(R.id.input_send)
    public View mInputSendButton;

    public CircleImageView avatarView;
    public TextView userNameView;
    public TextView timeView;
    public TextView contentView;
    public GridView pictureGrid;
    public TextView replyCountView;
    public TextView praiseCountView;
    public ImageView praiseIcon;
    public View replyButton;
    public View praiseButton;

    public View replySection;
    public LinearLayout replyContainer;

    /**
     * Both formats are built in onActivityCreated and used by formatTime: timeFormat for today and
     * dateFormat for older dates.
     */
    public SimpleDateFormat timeFormat;
    public SimpleDateFormat dateFormat;

    /**
     * Set when the comment response arrives, then updated in place by posted replies and like
     * results.
     */
    public TopicCommentItem commentItem;

    // Let listeners outside this class reach the input box, the like toggle and the reply target
    public static void showInputFor(FullCommentActivity activity) {
        activity.showInput();
    }

    public static void toggleLikeFor(FullCommentActivity activity) {
        activity.toggleLike();
    }

    /**
     * Returns the same id it stored.
     */
    public static int setReplyTargetId(FullCommentActivity activity, int replyTargetId) {
        activity.replyTargetId = replyTargetId;
        return replyTargetId;
    }

    public static void start(final Context ctx, final int commentId) {
        Intent intent = new Intent(ctx, FullCommentActivity.class);
        intent.putExtra("comment_id", commentId);

        ctx.startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // A missing extra gives id 0, and that id is still requested.
        int commentId = getIntent().getIntExtra("comment_id", 0);

        timeFormat = new SimpleDateFormat("HH:mm");
        // The pattern joins month, a resource string, day and a second resource string; the
        // resource text is read as part of the SimpleDateFormat pattern.
        dateFormat = new SimpleDateFormat(
                "MM" + MTApp.getInstance().getResources().getString(R.string.full_comment_activity_full_comment_date_format)
                        + "dd" + MTApp.getInstance().getResources().getString(R.string.full_comment_date_format)
        );

        setContentLayout(R.layout.activity_full_comment);

        setToolbarTitle(R.string.title_comment_list);

        avatarView = (CircleImageView) findViewById(R.id.avatar);
        userNameView = (TextView) findViewById(R.id.username);
        timeView = (TextView) findViewById(android.support.v4.R.id.time);

        View moreButton = findViewById(R.id.more);
        // INVISIBLE hides the more button but keeps its space in the layout.
        moreButton.setVisibility(View.INVISIBLE);

        contentView = (TextView) findViewById(com.yanzhenjie.album.R.id.content);
        pictureGrid = (GridView) findViewById(R.id.picture_grid);
        praiseIcon = (ImageView) findViewById(R.id.icon_praise);
        replyCountView = (TextView) findViewById(R.id.reply_count);
        praiseCountView = (TextView) findViewById(R.id.praise_count);
        replyButton = findViewById(R.id.reply_button);
        praiseButton = findViewById(R.id.praise_button);

        replySection = findViewById(R.id.reply_section_text);
        replyContainer = (LinearLayout) findViewById(R.id.reply_container);

        // The response fills the page through onValueSet, and commentItem stays null until it
        // arrives.
        apiRequest(ApiManager.getInstance().getChildComments(commentId));

        // The input stays hidden until showInput is called.
        mInputLayout.setVisibility(View.GONE);
    }

    public final String formatTime(long time) {
        // The current year, month and day of year are read first; then the same Calendar is reset
        // to the comment time and read again.
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int currentDay = today.get(Calendar.DAY_OF_YEAR);

        today.clear();
        today.setTimeInMillis(time);
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int day = today.get(Calendar.DAY_OF_YEAR);

        // The same day shows HH:mm, and the same year with the day of year one less shows a fixed
        // string. Anything else uses dateFormat. For example, now on day 45 with the comment on
        // day 44 gives the fixed string, while now on Jan 1 with the comment on Dec 31 falls to
        // dateFormat because the years differ.
        if (year == currentYear && month == currentMonth && day == currentDay) {
            return timeFormat.format(new Date(time));
        } else if (year == currentYear && currentDay - day == 1) {
            return getString(R.string.text_full_comment);
        } else {
            return dateFormat.format(new Date(time));
        }
    }

    @Override
    public void onValueSet(final String url, final Object result) {
        if (url.equals("comment/get/comment/{comment_id}/child/0/page/1/size/100")) {
            // The loaded comment replaces any earlier one, and the whole page is bound again.
            commentItem = (TopicCommentItem) result;
            bindComment(commentItem);

        } else if (url.equals("comment/create")) {
            TopicComment reply = (TopicComment) result;
            // The reply list is created on first use. The new reply goes to the end and the stored
            // count rises by one before the rows are redrawn. replyTargetId then returns to 0 so
            // the next send answers the main comment.
            if (commentItem.replyList2 == null) {
                commentItem.replyList2 = new ArrayList<>();
            }
            commentItem.replyList2.add(reply);
            commentItem.comment.replyCount++;
            renderReplies();
            hideInput();
            replyTargetId = 0;
        }
    }

    @Override
    public void onIntValueSet(final String url, final int result) {

        // Like results arrive as ints, and the url tells whether a create or a delete finished.
        if (url.equals("like/create")) {
            onLikeCreated(result);

        } else if (url.equals("like/delete/{type}/{id}/{user_id}")) {

            onLikeDeleted(result);
        }
    }

    public final void onLikeCreated(int result) {
        // Result 1 marks the comment liked, adds one to the count (5 becomes 6) and shows a toast.
        // Result 0 marks it liked and redraws without changing the count. Other values change
        // nothing.
        if (result == 1) {
            commentItem.comment.isPraised = true;

            commentItem.comment.praiseCount++;
            praiseIcon.setImageResource(commentItem.comment.isPraised ? R.drawable.full_comment_activity_ic_praise_icon : R.drawable.ic_praise_icon);
            praiseCountView.setText("" + commentItem.comment.praiseCount);

            ToastUtils.showToast(R.string.full_comment_activity_toast_full_comment);

        } else if (result == 0) {

            commentItem.comment.isPraised = true;
            praiseIcon.setImageResource(commentItem.comment.isPraised ? R.drawable.full_comment_activity_ic_praise_icon : R.drawable.ic_praise_icon);

            praiseCountView.setText("" + commentItem.comment.praiseCount);
        }
    }

    public final void onLikeDeleted(int result) {
        // Only result 1 acts: the comment is marked not liked and the count drops by one, so 6
        // becomes 5. Any other result leaves the state as it is.
        if (result == 1) {
            commentItem.comment.isPraised = false;

            commentItem.comment.praiseCount--;
            praiseIcon.setImageResource(commentItem.comment.isPraised ? R.drawable.full_comment_activity_ic_praise_icon : R.drawable.ic_praise_icon);

            praiseCountView.setText("" + commentItem.comment.praiseCount);

            ToastUtils.showToast(R.string.toast_full_comment);
        }
    }


    public final void bindComment(final TopicCommentItem commentItem) {
        avatarView.setDefaultAvatar().setImageUrl(commentItem.comment.userAvatar);
        userNameView.setText(commentItem.comment.userNickname);

        timeView.setText(formatTime(commentItem.comment.createDate));

        String linkedContent = commentItem.comment.getContent();
        // If linkifyContent throws, the raw content is used unchanged.
        try {
            linkedContent = linkifyContent(linkedContent);
        } catch (Exception e) {
        }

        // Newlines become <br/> because Html.fromHtml would otherwise fold them into spaces;
        // linkifyUrlsSafe then runs on the rendered view.
        String htmlContent = linkedContent.replaceAll("\n", "<br/>");
        contentView.setText(Html.fromHtml(htmlContent));
        LinkUtils.linkifyUrlsSafe(contentView);

        List<String> pictureList = commentItem.comment.getPictureList();
        if (!CommonUtils.isCollectionEmpty(pictureList)) {
            pictureGrid.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) pictureGrid.getLayoutParams();
            // The grid is sized to two thirds of the screen width, so a 1080 px screen gives 720
            // px.
            params.width = MTApp.getInstance().screenWidth * 2 / 3;
            pictureGrid.setLayoutParams(params);

            ImageGridAdapter adapter = new ImageGridAdapter(this, pictureList);
            pictureGrid.setAdapter(adapter);
            // The click listener gets the same picture list as the adapter, so a position means
            // the same picture in both.
            pictureGrid.setOnItemClickListener(new CommentImageClickListener(this, pictureList));

        } else {
            pictureGrid.setVisibility(View.GONE);
        }

        replyCountView.setText("" + commentItem.comment.replyCount);
        praiseCountView.setText("" + commentItem.comment.praiseCount);

        praiseIcon.setImageResource(commentItem.comment.isPraised ? R.drawable.full_comment_activity_ic_praise_icon : R.drawable.ic_praise_icon);

        // The listeners are set again on each bind, replacing the earlier ones, and each gets this
        // activity.
        replyButton.setOnClickListener(new FullCommentClickListener(this));
        praiseButton.setOnClickListener(new FullCommentClickListener2(this));


        renderReplies();

    }

    public final String linkifyContent(final String content) {
        String linkRegex = "(((http|ftp|https|file)://)|((?<!((http|ftp|https|file)://))www\\.)).*?(?=(&nbsp;|\\s|　|<br />|$|[<>]))";
        List<String> links = new ArrayList<>();
        Pattern linkpattern = Pattern.compile(linkRegex);
        Matcher matcher = linkpattern.matcher(content);
        StringBuffer linked = new StringBuffer();
        while (matcher.find()) {
            // links records only distinct matches and is used just to tell whether anything
            // matched.
            if (!links.contains(matcher.group(0))) {
                links.add(matcher.group(0));
            }
            matcher.appendReplacement(linked, Matcher.quoteReplacement(
                    "<a href=\"" + matcher.group(0) + "\">" + matcher.group(0) + "</a>"));
        }
        matcher.appendTail(linked);
        // With no match the input comes back unchanged.
        String newContent = content;
        if (!CommonUtils.isCollectionEmpty(links)) {
            // Each link is wrapped where the matcher found it, so every occurrence is wrapped once
            newContent = linked.toString();
        }
        return newContent;
    }


    @OnClick(R.id.input_send)
    public void clickSend() {
        // Input made only of whitespace counts as empty and just shows a toast.
        String msg = mInputEdit.getText().toString().trim();
        if (CommonUtils.isEmpty(msg)) {
            ToastUtils.showToast(R.string.comment_list_activity_toast_comment_list);
            return;
        }

        // A replyTargetId of 0 or less answers the main comment: 0 sends comment.id, while 57
        // sends 57. The chosen id is passed last.
        int replyId = replyTargetId <= 0 ? commentItem.comment.id : replyTargetId;
        apiRequest(ApiManager.getInstance().publishComment(commentItem.comment.parentUserId
                , getMTUserId(),
                commentItem.comment.communityId, commentItem.comment.topicId,
                msg,
                2,
                replyId));
    }

    public final void showInput() {
        mInputLayout.setVisibility(View.VISIBLE);
        mInputEdit.requestFocus();
        // The runnable is posted to run 300 ms after focus is requested.
        mInputEdit.postDelayed(new ShowKeyboardRunnable4(this), 300);
    }

    public final void hideInput() {
        // Acts only when the input is visible, and clears the text so the next opened input starts
        // empty.
        if (mInputLayout.getVisibility() == View.VISIBLE) {
            mInputLayout.setVisibility(View.GONE);
            mInputEdit.setText("");
            NetworkUtils2.hideKeyboard(this);
        }
    }


    public final void toggleLike() {
        // The current liked flag picks delete or create, but the flag itself changes only when the
        // result arrives in onIntValueSet. Both requests run without the loading indicator.
        if (commentItem.comment.isPraised) {
            apiRequestNoLoading(ApiManager.getInstance().deleteLike(2, commentItem.comment.id, getMTUserId()));

        } else {
            apiRequestNoLoading(ApiManager.getInstance().praise(commentItem.comment.communityId, commentItem.comment.id, 2, commentItem.comment.parentUserId, getMTUserId()));
        }
    }

    public final void renderReplies() {
        // With no replies, both the reply heading and the container are hidden.
        if (!commentItem.hasReply2()) {
            replySection.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
        } else {
            replySection.setVisibility(View.VISIBLE);
            replyContainer.setVisibility(View.VISIBLE);

            // Old rows are removed so each call rebuilds the list without duplicates.
            replyContainer.removeAllViews();
            int paddingSmall = getResources().getDimensionPixelSize(R.dimen.padding_small);

            int size = commentItem.replyList2.size();
            for (int i = 0; i < size; i++) {
                TopicComment reply = commentItem.replyList2.get(i);
                TextView replyView = (TextView) LayoutInflater.from(FullCommentActivity.this).inflate(R.layout.layout_full_comment_reply, null);
                replyView.setOnClickListener(new ReplyItemClickListener2(FullCommentActivity.this, reply));
                // whether this reply answers another reply in the list
                boolean replyOfReply = false;
                // A reply counts as answering another reply when its parentId differs from the
                // main comment's parentId and equals the id of some reply in the list. Each such
                // check scans the whole list.
                if(reply.parentId != commentItem.comment.parentId) {
                    for(int k = 0;k < commentItem.replyList2.size();k++) {
                        TopicComment topicComment = commentItem.replyList2.get(k);
                        if(reply.parentId == topicComment.id) {
                            // is a reply for a reply
                            replyOfReply = true;
                            break;
                        }
                    }
                }
                SpannableString replyInfo;
                if(replyOfReply) {
                    replyInfo = new SpannableString(reply.userNickname + " " + getString(R.string.title_publish_comment) + " " + reply.parentUserNickname + "：");
                    int color = getResources().getColor(R.color.full_comment_activity_color);
                    // The first span colors the replier's nickname. The second starts four
                    // characters after the nickname and covers the length of the parent nickname.
                    replyInfo.setSpan(new ForegroundColorSpan(color), 0, reply.userNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    replyInfo.setSpan(new ForegroundColorSpan(color), reply.userNickname.length() + 4, reply.userNickname.length() + 4 + reply.parentUserNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    replyInfo = new SpannableString(reply.userNickname + "：");
                    int color = getResources().getColor(R.color.full_comment_activity_color);
                    replyInfo.setSpan(new ForegroundColorSpan(color), 0, reply.userNickname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                replyView.append(replyInfo);

                // Newlines become <br/> before linking, so the < of a <br/> ends any link match.
                String htmlContent = linkifyContent(reply.getContent().replaceAll("\n", "<br/>"));
                replyView.append(Html.fromHtml(htmlContent));
                LinkUtils.linkifyUrlsSafe(replyView);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Every row after the first gets paddingSmall on top, so three replies give two
                // gaps.
                if (i > 0) {
                    params.topMargin = paddingSmall;
                }

                replyContainer.addView(replyView, params);
            }
        }
    }


    @OnTouch(R.id.empty_view)
    public boolean touchEmptyView() {
        hideInput();
        // Returning false leaves the touch unconsumed after the input closes.
        return false;
    }
}
