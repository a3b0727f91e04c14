/*
 * Binds a topic's comment list to a multi-type list view. Each CommentEntry reports a header,
 * title, footer or comment type from its flags, and convert sends it to the matching bind method.
 * A comment row shows the author, the content with URLs turned into anchors, a picture grid, a
 * relative time, reply and praise counts, and nested replies, showing the first four until more
 * have been loaded. Click listeners are created afresh on each bind and carry the adapter and the
 * comment. CommentOptions is a flag bundle built by chained setters. The date formats and one
 * Calendar are shared by all rows, and formatTime overwrites that calendar on each call.
 */
package unnamed;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norrevex.android.MTApp;
import com.norrevex.android.R;
import com.norrevex.android.lib.widget.CircleImageView;
import com.norrevex.android.model.TopicComment;
import com.norrevex.android.model.TopicCommentItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评论及回复列表的adapter
 */

public class TopicCommentAdapter
    extends BaseMultiItemQuickAdapter<TopicCommentAdapter.CommentEntry, BaseViewHolder> {
  /**
   * View type ids returned by CommentEntry.getItemType; the constructor maps each one to a layout.
   */
  private static final int VIEW_TYPE_HEADER = 1;
  private static final int VIEW_TYPE_TITLE = 2;
  private static final int VIEW_TYPE_FOOTER = 3;
  private static final int VIEW_TYPE_COMMENT = 4;

  public Activity activity;
  public SimpleDateFormat dateFormat;
  public SimpleDateFormat timeFormat;
  public Calendar calendar;

  /**
   * Flag bundle whose setters return this, so options can be chained, e.g. new
   * CommentOptions(item).enableTime().enablePraise().
   */
  public static class CommentOptions {
    public boolean showFooter = false;
    public boolean showContent = false;
    public boolean showTime = false;
    public boolean showPraise = false;
    public boolean showAvatar = false;
    /**
     * Set together with offset and maxReplies so that a value of 0 can be told apart from one
     * never set.
     */
    public boolean hasOffset = false;
    public boolean hasMaxReplies = false;
    public int offset;
    public int maxReplies;
    public int padding;
    public TextView titleView;
    public TopicCommentItem comment;
    public int position;

    /**
     * Set only by the constructor that takes reply ids and a page.
     */
    public boolean hasReplyPage = false;
    public int replyPage;
    public List<String> replyIds;

    /**
     * What was tapped, for the fragment that handles the posted event.
     */
    public boolean isLongPress;
    public boolean isReplyClick;
    public boolean isPraiseClick;
    public boolean isReplyItemClick;
    public int replyIndex;
    public int replyParentId;
    public boolean isImageClick;
    public List<String> imageUrls;
    public int imageIndex;
    public TextView anchorView;
    public boolean isLoadMoreReply;
    public boolean isShareClick;
    public int userId;

    public CommentOptions() {
    }

    public CommentOptions(TopicCommentItem comment) {
      this.comment = comment;
    }

    public CommentOptions(TopicCommentItem comment, int position) {
      this.comment = comment;
      this.position = position;
    }

    public CommentOptions enableFooter() {
      showFooter = true;
      return this;
    }

    public CommentOptions enableContent() {
      showContent = true;
      return this;
    }

    public CommentOptions enableTime() {
      showTime = true;
      return this;
    }

    public CommentOptions enablePraise() {
      showPraise = true;
      return this;
    }

    public CommentOptions enableAvatar() {
      showAvatar = true;
      return this;
    }

    public CommentOptions setPadding(int padding) {
      this.padding = padding;
      return this;
    }

    public CommentOptions setOffset(int offset) {
      hasOffset = true;
      this.offset = offset;
      return this;
    }

    public CommentOptions setMaxReplies(int maxReplies) {
      hasMaxReplies = true;
      this.maxReplies = maxReplies;
      return this;
    }

    public CommentOptions(List<String> replyIds, int replyPage) {
      this.replyIds = replyIds;
      this.replyPage = replyPage;
      hasReplyPage = true;
    }

    public CommentOptions setTitleView(TextView titleView) {
      this.titleView = titleView;
      return this;
    }
  }

  /**
   * One list row; the flags set through the chained setters decide its view type.
   */
  public static class CommentEntry implements MultiItemEntity {
    public boolean isHeader;
    public boolean isFooter;
    public boolean hasTitle;
    public boolean hasComment;

    public TopicCommentItem comment;

    public int titleCount;
    public boolean repliesExpanded;

    public CommentEntry setHeader() {
      isHeader = true;
      return this;
    }

    public CommentEntry setFooter() {
      isFooter = true;
      return this;
    }

    public CommentEntry setTitleCount(int commentCount) {
      hasTitle = true;
      titleCount = commentCount;
      return this;
    }

    public CommentEntry setComment(TopicCommentItem comment) {
      this.comment = comment;
      hasComment = true;
      return this;
    }

    /**
     * Flags are checked in this order, so an entry marked both header and footer is a header. Any
     * entry with none of the first three flags is a comment row, even if no comment was set.
     */
    @Override
    public int getItemType() {
      if (isHeader) {
        return VIEW_TYPE_HEADER;
      }

      if (isFooter) {
        return VIEW_TYPE_FOOTER;
      }

      if (hasTitle) {
        return VIEW_TYPE_TITLE;
      }

      if (comment != null) {
      }

      return VIEW_TYPE_COMMENT;
    }
  }

  /**
   * Registers a layout for every view type before any row can be bound.
   */
  public TopicCommentAdapter(Activity activity, List<CommentEntry> commentList) {
    super(commentList);

    addItemType(VIEW_TYPE_HEADER, R.layout.item_empty_view);
    addItemType(VIEW_TYPE_TITLE, R.layout.item_topic_comment_title);
    addItemType(VIEW_TYPE_FOOTER, R.layout.item_comment_more_view);
    addItemType(VIEW_TYPE_COMMENT, R.layout.item_topic_comment);

    this.activity = activity;
    // The resource words go into the pattern unquoted, so SimpleDateFormat treats them as literal
    // text only if they contain no ASCII letters.
    String pattern = "MM"
        + MTApp.getInstance().getString(R.string.month)
        + "dd"
        + MTApp.getInstance().getString(R.string.day);
    dateFormat = new SimpleDateFormat(pattern);
    timeFormat = new SimpleDateFormat("HH:mm");
    calendar = Calendar.getInstance();
  }

  @Override
  public void convert(BaseViewHolder helper, CommentEntry item) {
    switch (item.getItemType()) {
      case VIEW_TYPE_TITLE:
        bindTitle(helper, item.titleCount);
        break;
      case VIEW_TYPE_COMMENT:
        // indexOf finds the first element equal to this entry; CommentEntry does not override
        // equals, so this is the entry's own position in the data list.
        bindComment(helper, item.comment, getData().indexOf(item), item.hasComment);
        break;
      case VIEW_TYPE_FOOTER:
        bindFooter(helper);
        break;
      // Header rows use an empty layout and need no binding.
      case VIEW_TYPE_HEADER:
      default:
        break;
    }
  }

  /**
   * Footer rows are bound by making the whole row clickable.
   */
  public final void bindFooter(BaseViewHolder helper) {
    helper.getConvertView().setOnClickListener(new ConvertClickListener(this));
  }

  public final void bindTitle(BaseViewHolder helper, int titleCount) {
    helper.setText(R.id.title, mContext.getString(R.string.reply_count, titleCount));
    helper.getView(R.id.more).setOnClickListener(new CommentSortClickListener(this, helper));
  }

  public final void bindComment(BaseViewHolder helper, TopicCommentItem comment, int position,
      boolean hasComment) {
    CircleImageView avatarView = (CircleImageView) helper.getView(R.id.avatar);
    TextView nameView = (TextView) helper.getView(R.id.name);
    View replyView = helper.getView(R.id.reply);

    TextView desView = (TextView) helper.getView(R.id.content);
    GridView gridView = (GridView) helper.getView(R.id.grid);

    ImageView voteImg = (ImageView) helper.getView(R.id.vote_img);
    TextView replyCountView = (TextView) helper.getView(R.id.reply_count);
    TextView voteView = (TextView) helper.getView(R.id.vote);
    View vote = helper.getView(R.id.vote_layout);
    View shareView = helper.getView(R.id.share);

    LinearLayout replyList = (LinearLayout) helper.getView(R.id.reply_layout);

    avatarView.setImageUrl(comment.comment.userAvatar);
    avatarView.setOnClickListener(new AvatarClickListener2(this, comment));
    nameView.setText(comment.comment.userNickname);
    // The job is appended directly after the company, with no separator, and only when a company
    // is present; with no company the line is empty even if a job is set.
    String company = "";
    if (!CommonUtils.isEmpty(comment.comment.userCompany)) {
      company = company + comment.comment.userCompany;
      if (!CommonUtils.isEmpty(comment.comment.userJob)) {
        company = company + comment.comment.userJob;
      }
    }

    helper.setText(R.id.company, company);

    replyView.setOnClickListener(
        new ReplyClickListener(this, comment, position));

    final String comment1 = comment.comment.getContent();
    try {
      // Newlines become <br/> because fromHtml ignores plain line breaks; if parsing throws, the
      // view keeps whatever text it already had.
      desView.setText(Html.fromHtml(linkifyText(comment1).replaceAll("\n", "<br/>")));
    } catch (Exception e) {
    }
    // Runs after fromHtml so the anchors added by linkifyText are already spans.
    LinkUtils.linkifyUrlsSafe(desView);

    bindPictures(gridView, comment.comment.getPictureList());

    helper.setText(R.id.time, formatTime(comment.comment.createDate));
    replyCountView.setText("" + comment.comment.replyCount);
    voteView.setText("" + comment.comment.praiseCount);
    voteImg.setImageResource(
        comment.comment.isPraised ? R.drawable.ico_dianzan_p
            : R.drawable.ico_dianzan_n);
    vote.setOnClickListener(new PraiseClickListener2(this, comment));
    shareView.setOnClickListener(
        new ShareClickListener4(this, comment));

    helper.getView(R.id.comment_layout)
        .setOnClickListener(new CommentClickListener3(this, comment));

    if (!comment.hasReply()) {
      replyList.setVisibility(View.GONE);
    } else {
      replyList.setVisibility(View.VISIBLE);

      // The holder is recycled, so reply views from a previous binding are cleared before adding
      // new ones.
      replyList.removeAllViews();
      final int reply_spacing =
          mContext.getResources().getDimensionPixelSize(R.dimen.reply_spacing);
      // Measured on the full list, so the more-replies link still appears when only four are shown.
      boolean hasMoreReply = comment.replyList.size() > 4;
      int shownCount = comment.replyList.size();
      // Only the first four replies are shown until more have been loaded.
      if (!comment.isLoadedMoreReply && comment.replyList.size() > 4) {
        // Only the shown count is limited; the model's own list keeps every reply.
        shownCount = 4;
      }

      for (int i = 0; i < shownCount; i++) {
        TopicComment reply = comment.replyList.get(i);
        TextView replyView2 =
            (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_topic_reply, null);
        replyView2.setOnClickListener(
            new ReplyItemClickListener(this, comment,
                i, reply));

        // A reply answering another reply in this list names the replied-to user.
        boolean isChild = false;
        // Only the replies being shown are searched, so a parent beyond the fourth reply is not
        // found and the reply gets the plain name prefix.
        if (reply.parentId != comment.comment.parentId) {
          for (int j = 0; j < shownCount; j++) {
            TopicComment commentReply = comment.replyList.get(j);
            if (reply.parentId == commentReply.id) {
              isChild = true;
              break;
            }
          }
        }

        SpannableString replyName;
        if (!isChild) {
          replyName = new SpannableString(reply.userNickname + "：");
          replyName.setSpan(
              new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_cyan)), 0,
              reply.userNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
          replyName = new SpannableString(
              reply.userNickname + " " + mContext.getString(R.string.reply_word) + " "
                  + reply.parentUserNickname + "：");
          replyName.setSpan(
              new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_cyan)), 0,
              reply.userNickname.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          // The second span begins at nickname length plus 4, which reaches the parent's nickname
          // only when reply_word is two characters: for "abc" the parent name starts at 3 + 4 = 7,
          // after the space, the word and a second space.
          replyName.setSpan(
              new ForegroundColorSpan(mContext.getResources().getColor(R.color.dark_cyan)),
              reply.userNickname.length() + 4,
              reply.userNickname.length() + 4 + reply.parentUserNickname.length(),
              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        replyView2.append(replyName);
        final String replyTxt = reply.getContent();
        try {
          replyView2.append(
              Html.fromHtml(linkifyText(replyTxt).replaceAll("\n", "<br/>")));
        } catch (Exception e) {
        }

        LinkUtils.linkifyUrlsSafe(replyView2);

        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Spacing goes between replies, not above the first one.
        if (i > 0) {
          params.topMargin = reply_spacing;
        }
        replyList.addView(replyView2, params);
      }

      // The more-replies link needs both more than four replies and the model not yet marked as
      // having none left.
      if (!comment.hasNoMoreReply && hasMoreReply) {
        TextView moreReplyView =
            (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment_more_reply,
                null);
        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        replyList.addView(moreReplyView, params);
        moreReplyView.setOnClickListener(new MoreRepliesClickListener(this, comment));
      }
    }

    // The divider's visibility follows the entry's hasComment flag.
    helper.setVisible(R.id.divider, hasComment);
  }

  public final void bindPictures(GridView gridView, List<String> pictureList) {
    if (!CommonUtils.isCollectionEmpty(pictureList)) {
      gridView.setVisibility(View.VISIBLE);

      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) gridView.getLayoutParams();
      // The grid's parent must be a LinearLayout for this cast; the grid takes two thirds of the
      // screen width, e.g. 720 px on a 1080 px screen.
      layoutParams.width = MTApp.getInstance().screenWidth * 2 / 3;
      gridView.setLayoutParams(layoutParams);

      final ImageGridAdapter adapter = new ImageGridAdapter(mContext, pictureList);
      gridView.setAdapter(adapter);
      gridView.setOnItemClickListener(new PictureItemClickListener(this,pictureList));
    } else {
      gridView.setVisibility(View.GONE);
    }
  }

  public final String linkifyText(String text) {
    List<String> links = new ArrayList<>();
    Pattern pattern = Pattern.compile(
        "(((http|ftp|https|file)://)|((?<!((http|ftp|https|file)://))www\\.)).*?(?=(&nbsp;|\\s|　|<br />|$|[<>]))");
    Matcher matcher = pattern.matcher(text);
    StringBuffer linked = new StringBuffer();
    while (matcher.find()) {
      if (!links.contains(matcher.group(0))) {
        links.add(matcher.group(0));
      }
      matcher.appendReplacement(linked, Matcher.quoteReplacement(
          "<a href=\"" + matcher.group(0) + "\">" + matcher.group(0) + "</a>"));
    }
    matcher.appendTail(linked);

    // links only records whether anything matched; with no match, the input is returned unchanged.
    if (!CommonUtils.isCollectionEmpty(links)) {
      // Each link is wrapped where the matcher found it in the original text, so every occurrence
      // is wrapped exactly once.
      text = linked.toString();
    }
    return text;
  }

  public final String formatTime(long timeMsec) {
    // The shared calendar is cleared and reset before each read, so rows never see each other's
    // values.
    calendar.clear();
    calendar.setTimeInMillis(timeMsec);

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH) + 1;
    // DAY_OF_YEAR, not day of month, is compared, so the checks below work across month ends.
    int day = calendar.get(Calendar.DAY_OF_YEAR);

    calendar.clear();
    calendar.setTimeInMillis(System.currentTimeMillis());
    int thisYear = calendar.get(Calendar.YEAR);
    int thisMonth = calendar.get(Calendar.MONTH) + 1;
    int today = calendar.get(Calendar.DAY_OF_YEAR);

    // A time on the current day shows only hours and minutes, e.g. "14:05".
    if (year == thisYear && month == thisMonth && day == today) {
      return timeFormat.format(new Date(timeMsec));
    }

    // The day before today shows a word, also across a month's end. For example, today the 15th
    // and a time on the 14th gives yesterday.
    if (year == thisYear && today - day == 1) return mContext.getString(R.string.yesterday);

    // Any other time, including future ones, uses the month-and-day pattern built in the
    // constructor.
    return dateFormat.format(new Date(timeMsec));
  }
}
