/*
 * Builds and wires a broadcast list screen section from server list data. The constructor copies
 * the list plus an optional jump text and server timestamp from the response detail, and initView
 * must run afterwards to bind the views. Item clicks reach handleBroadcast through the static
 * accessor onBroadcastClick. handleBroadcast either opens a live course at once or posts a delayed
 * course-open task that compares the server time with the item's start and end times.
 */
package unnamed;

import com.norrevex.android.R;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrevex.android.api.model.response.BroadcastInfo;
import com.norrevex.android.api.model.response.NewListData;
import com.norrevex.android.course.ui.MyListView;
import com.norrevex.android.ui.base.BaseActivity;

import java.util.List;

public class BroadcastListController
{
  public BaseAdapter adapter;
  public BaseActivity activity;
  public Context context;
  public MyListView listView;
  /**
   * Stays null unless the response held a non-empty list, so initView does nothing in that case.
   */
  public List<BroadcastInfo> items = null;
  public View rootView;
  public String indexJumpText;
  /**
   * Raw server time string from the response detail; it is parsed only when a broadcast is
   * handled.
   */
  public String serverTimestamp;
  
  public BroadcastListController(Context context, BaseActivity activity, View rootView, NewListData<BroadcastInfo> data)
  {
    this.context = context;
    this.activity = activity;
    this.rootView = rootView;
    // Jump text and server timestamp are read only when the list is non-empty; otherwise all three
    // fields keep their defaults.
    if ((data != null) && (data.list != null) && (data.list.size() > 0)) {
      items = data.list;
      if (data.detail != null)
      {
        if (!CommonUtils.isEmpty(data.detail.index_jump_text)) {
          indexJumpText = data.detail.index_jump_text;
        }
        if (!CommonUtils.isEmpty(data.detail.server_timestamp)) {
          serverTimestamp = data.detail.server_timestamp;
        }
      }
    }
  }
  
  /**
   * Any exception while binding, such as a missing view, is printed and swallowed, which leaves
   * the list partly set up.
   */
  public void initView()
  {
    try
    {
      if (CommonUtils.isCollectionEmpty(items)) {
        return;
      }
      View jumpView = rootView.findViewById(R.id.jump_view);
      TextView indexTextView = (TextView)rootView.findViewById(R.id.index_text_view);
      if (items.size() > 0)
      {
        if (!TextUtils.isEmpty(indexJumpText)) {
          indexTextView.setText(indexJumpText);
        }
        jumpView.setOnClickListener(new ShareClickListener5(this, jumpView));
      }
      listView = ((MyListView)rootView.findViewById(R.id.broadcast_list_controller_list_view));
      adapter = new BroadcastListAdapter2(this);
      // A null list view leaves the adapter created but unattached, and no item click listener is
      // set.
      if (listView != null)
      {
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EmptyItemClickListener3(this));
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
  
  /**
   * Ids that fail to parse become values that are not positive, and the delayed path is then used.
   */
  public final void handleBroadcast(BroadcastInfo info)
  {
    int goodsId = CommonUtils.parseIntSafe(info.goodsId);
    int courseId = CommonUtils.parseIntSafe(info.courseId);
    long startTimestamp = DateUtils.parseLong(info.startTimestamp);
    long endTimestamp = DateUtils.parseLong(info.endTimestamp);
    long serverTime = DateUtils.parseLong(serverTimestamp);
    String type = info.type;
    String liveUrl = info.liveUrl;
    // type "2" with valid ids opens the live course directly
    if ((TextUtils.equals(type, "2")) && (goodsId > 0)) {
      if (courseId > 0)
      {
        LiveEntryController liveEntryController = new LiveEntryController(activity);
        liveEntryController.loadLiveDetail(goodsId, courseId);
        return;
      }
    }
    // The task gets the parsed server, start and end times and the live URL, and runs 600 ms later
    // on the calling thread's looper.
    new Handler().postDelayed(new CourseOpenTask(this, serverTime, startTimestamp, endTimestamp, liveUrl), 600L);
  }
  
  /**
   * Static accessors let the helper listener and task classes reach this controller's state.
   */
  public static Context getContext(BroadcastListController controller)
  {
    return controller.context;
  }
  
  public static BaseActivity getActivity(BroadcastListController controller)
  {
    return controller.activity;
  }
  
  public static void onBroadcastClick(BroadcastListController controller, BroadcastInfo info)
  {
    controller.handleBroadcast(info);
  }
}
