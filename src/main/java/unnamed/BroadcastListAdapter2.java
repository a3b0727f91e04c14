/*
 * Binds broadcast live cards in a list from the controller passed in, which holds both the item
 * list and the server timestamp; the adapter reads them on every call and copies neither. getView
 * inflates or reuses a row, loads the cover as a 42dp circle, sets the title and subtitle, and
 * attaches four click listeners that each receive this adapter and the item. It then picks the
 * live or not-live layout, and in the not-live case the subscription fields choose between the
 * subscribe and subscribed buttons and may add a count to the module name.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.norrevex.android.MTApp;
import com.norrevex.android.api.model.response.BroadcastInfo;
import com.norrevex.android.model.R;

/**
 * 广播直播卡片列表适配器
 */
public class BroadcastListAdapter2 extends BaseAdapter {

    /**
     * Source of getCount, getItem and the bound data, and of serverTimestamp, which decides the
     * live state; changes to its list only show once the list view asks the adapter again.
     */
    public final BroadcastListController host;

    public BroadcastListAdapter2(BroadcastListController host) {
        this.host = host;
    }

    @Override
    public int getCount() {
        return host.items.size();
    }

    @Override
    public Object getItem(int position) {
        return host.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row's place in the list rather than the
        // item it shows.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = BroadcastListController.getActivity(host).getLayoutInflater();
        View view = null;
        try {
            // A recycled row still carries the state its previous item left, so each step below
            // has to set the views and visibilities it relies on.
            if (convertView == null) {
                view = layoutInflater.inflate(R.layout.view_cycle_live_list_item, null);
            } else {
                view = convertView;
            }

            // An empty list, or a null item at this position, returns the row without binding
            // anything new.
            if (!CommonUtils.isCollectionEmpty(host.items)) {
                if (host.items.get(position) != null){
                    final BroadcastInfo item = host.items.get(position);

                    // 封面图标
                    ImageView imageIcon = (ImageView) view.findViewById(R.id.iv_icon);
                    // 42dp is converted to pixels for the screen density, e.g. 126px at density
                    // 3.0, and is used for both sides so the circle crop works on a square.
                    int width = NetworkUtils2.dp2px(BroadcastListController.getContext(host), 42.0F);
                    int height = NetworkUtils2.dp2px(BroadcastListController.getContext(host), 42.0F);
                    DrawableRequestBuilder request = Glide.with(BroadcastListController.getContext(host)).load(item.cover);

                    // Size, circle crop and blank placeholder are set on the request first,
                    // because into starts the load with whatever was configured by then.
                    request.override(width, height);
                    request.transform(new BitmapTransformation[]{new CircleCropTransformation(BroadcastListController.getContext(host))});
                    request.placeholder(R.drawable.blank);
                    request.into(imageIcon);

                    // 标题、副标题
                    TextView cycleLiveTitle = (TextView) view.findViewById(R.id.tv_course_title);
                    TextView cycleLiveSubTitle = (TextView) view.findViewById(R.id.tv_course_sub_title);
                    cycleLiveTitle.setText(item.title);
                    cycleLiveSubTitle.setText(item.subTitle);

                    // 状态切换
                    final View noLiveLayout = view.findViewById(R.id.layout_no_live); // 未开始
                    final TextView moduleName = (TextView) view.findViewById(R.id.tv_beginTime);
                    final View liveLayout = view.findViewById(R.id.ll_next_lesson_live); // 进行中
                    final View subscribeBroadcast = view.findViewById(R.id.view_subscribe_broadcast);
                    final View enterBroadcast = view.findViewById(R.id.view_enter_broadcast);
                    final View subscribedBroadcast = view.findViewById(R.id.view_subscribed_broadcast);

                    // 卡片更多图标
                    View more = view.findViewById(R.id.iv_more);

                    // 广播直播预约
                    subscribeBroadcast.setOnClickListener(new BroadcastSubscribeClickListener(this, subscribeBroadcast, item));

                    // 广播直播进入课堂
                    enterBroadcast.setOnClickListener(new BroadcastClickListener3(this, enterBroadcast, item));

                    // 广播直播已预约
                    subscribedBroadcast.setOnClickListener(new BroadcastClickListener4(this, subscribedBroadcast, item));

                    // 卡片更多图标点击事件
                    more.setOnClickListener(new CycleLiveCoverClickListener(this, more, item));

                    // Start and end come from the item, while the current time comes from the
                    // controller's server timestamp rather than the device clock, all parsed the
                    // same way.
                    long start = DateUtils.parseLong(item.startTimestamp);
                    long end = DateUtils.parseLong(item.endTimestamp);
                    // 当前时间大于广播开始时间，同时当前时间小于广播结束时间，则正在直播
                    long now = DateUtils.parseLong(host.serverTimestamp);

                    // Both ends are exclusive: with start 1000 and end 2000, now 1500 counts as
                    // live, while now 1000 or 2000 shows the not-live layout.
                    boolean isLighting = now > start && now < end;
                    if (!isLighting) {
                        noLiveLayout.setVisibility(View.VISIBLE);
                        liveLayout.setVisibility(View.GONE);

                        BroadcastInfo.MessageSubscribeItem scribe = item.messageSubscribe;
                        String countText = "";
                        if (scribe != null) {
                            DateUtils.parseInt(scribe.scene);
                            String templateId = scribe.templateId;
                            String groupId = scribe.messageSubscribeId;
                            // The suffix is added only for a non-empty count other than "0"; count
                            // "12" gives a middle-dot separator followed by the reserve-count
                            // string formatted with 12.
                            if (!TextUtils.isEmpty(scribe.messageSubscribeCount) && !TextUtils.equals(scribe.messageSubscribeCount, "0")) {
                                countText = " · " + BroadcastListController.getActivity(host).getString(R.string.app_card_reserver_num, scribe.messageSubscribeCount);
                            }
                            // With status "0", the choice between subscribe and subscribed depends
                            // on whether messageSubscribeId is in the live subscribe set from the
                            // app's data manager; status "1" shows subscribed directly, and any
                            // other status leaves the three buttons as they were.
                            if (scribe != null && TextUtils.equals(scribe.messageSubscribeStatus, "0")) {
                                if (MTApp.getInstance().dataManager.getLiveSubscribeSet().contains(scribe.messageSubscribeId)) {
                                    // 已预约
                                    subscribeBroadcast.setVisibility(View.GONE);
                                    enterBroadcast.setVisibility(View.GONE);
                                    subscribedBroadcast.setVisibility(View.VISIBLE);
                                } else {
                                    // 未预约
                                    subscribeBroadcast.setVisibility(View.VISIBLE);
                                    enterBroadcast.setVisibility(View.GONE);
                                    subscribedBroadcast.setVisibility(View.GONE);
                                }
                            } else if (scribe != null && TextUtils.equals(scribe.messageSubscribeStatus, "1")) {
                                subscribeBroadcast.setVisibility(View.GONE);
                                enterBroadcast.setVisibility(View.GONE);
                                subscribedBroadcast.setVisibility(View.VISIBLE);
                            }
                        }
                        // The count only appears appended to the module name, so with an empty
                        // name neither is written.
                        if (!TextUtils.isEmpty(item.broadcastModuleName)) {
                            moduleName.setText(item.broadcastModuleName + countText);
                        }
                    } else {
                        // While live, the enter button is the only one of the three shown,
                        // whatever the subscription state.
                        noLiveLayout.setVisibility(View.GONE);
                        liveLayout.setVisibility(View.VISIBLE);

                        enterBroadcast.setVisibility(View.VISIBLE);
                        subscribeBroadcast.setVisibility(View.GONE);
                        subscribedBroadcast.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            // Any exception during binding is printed, and the row is returned as far as it got,
            // or null if inflation itself threw.
            e.printStackTrace();
        }
        return view;
    }
}
