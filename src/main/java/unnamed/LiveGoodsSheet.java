/*
 * Shows a bottom sheet listing goods during a live broadcast, with hour, minute and second views
 * for a remaining duration. showSheet inflates the layout, installs it in the sheet with a dismiss
 * listener, and looks up the time views. It then schedules a HandlerTickTask every 1000 ms and
 * attaches a goods adapter and item click listener to the list. The static accessors give those
 * helper classes access to the sheet's views, handler, listener, timer and duration, including
 * decrementing it. GoodsSelectListener declares the callbacks for a chosen goods item and for
 * dismissal.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.norrevex.android.R;
import com.norrevex.android.api.model.response.CcliveGoodsData;
import com.norrevex.android.course.ui.CCLivePlayActivity;
import com.norrevex.android.course.ui.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class LiveGoodsSheet {
    public BaseAdapter adapter;
    public CCLivePlayActivity activity;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public GoodsSelectListener listener;
    public long duration;
    public Timer timer;
    public CcliveGoodsData goodsData;
    public BottomSheetLayout sheet;
    /**
     * Created with the sheet, so it exists before showSheet starts the timer.
     */
    public Handler handler = new CountdownHandler(this);
    public MyListView listView;
    public long unitsA = 23;
    public long unitsB = 11;
    public long unitsC = 56;
    public long unitsD = 32;

    public interface GoodsSelectListener{
        void onGoodsSelected(CcliveGoodsData.GoodsDetail goods);
        void onDismiss();
    }

    public LiveGoodsSheet(CCLivePlayActivity activity, BottomSheetLayout sheet, long duration, CcliveGoodsData goodsData, GoodsSelectListener listener) {
        this.activity = activity;
        this.sheet = sheet;
        this.goodsData = goodsData;
        this.duration = duration;
        this.listener = listener;
    }

    public static TextView getHourView(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.hourView;
    }

    public static TextView getMinuteView(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.minuteView;
    }

    public static Handler getHandler(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.handler;
    }

    public static GoodsSelectListener getListener(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.listener;
    }

    public static CCLivePlayActivity getActivity(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.activity;
    }

    public static TextView getSecondView(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.secondView;
    }

    public static long getDuration(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.duration;
    }

    // Returns the value before decrementing
    public static long decrementDuration(LiveGoodsSheet liveGoodsSheet) {
        // Example: a duration of 5 returns 5 and leaves the field at 4.
        return liveGoodsSheet.duration--;
    }

    public static long getUnitsD(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.unitsD;
    }

    public static long getUnitsA(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.unitsA;
    }

    public static long getUnitsB(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.unitsB;
    }

    public static long getUnitsC(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.unitsC;
    }

    public static Timer getTimer(LiveGoodsSheet liveGoodsSheet) {
        return liveGoodsSheet.timer;
    }

    public static String padTime(LiveGoodsSheet liveGoodsSheet, long time) {
        return liveGoodsSheet.addTimeZero(time);
    }

    /**
     * Splits a count of seconds into hour, minute and second parts. For 3725, temp is 125, so the
     * result is hour 1, minute 2, second 5. For 59 the result is "00", "00", 59. For 7200, temp is
     * 0, so minute and second stay "00".
     */
    public Map<String,Object> splitTime(long time) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The remainder of division by 3600 always fits in an int.
        int temp = (int) (time % 3600L);
        if (time >= 3600L) {
            hour = (int) (time / 3600L);
            if (temp != 0) {
                if (temp >= 60) {
                    minute = temp / 60;
                    if (temp % 60 != 0) {
                        second = temp % 60;
                    }
                } else {
                    second = temp;
                }
            }
        } else {
            minute = (int) (time / 60L);
            if (time % 60L != 0L) {
                second = (int) (time % 60L);
            }
        }
        Map<String,Object> timeMap = new HashMap<String,Object>();
        // Zero parts become the String "00" while non-zero parts stay Integer, so callers receive
        // mixed value types.
        timeMap.put("hour", hour==0?"00":hour);
        timeMap.put("minute", minute==0?"00":minute);
        timeMap.put("second", second!=0?second:"00");
        return timeMap;
    }

    /**
     * 前边补0
     */
    public final String addTimeZero(long timeStr) {
        String changeTime = null;
        if (timeStr >= 10) {
            changeTime = timeStr + "";
        } else {
            changeTime = "0" + timeStr;
        }
        return changeTime;
    }

    public void showSheet() {
        final List<CcliveGoodsData.GoodsDetail> goodsList = goodsData.goodsList;
        View inflatedView = LayoutInflater.from(activity).inflate(R.layout.view_goods_sheet_list, null);
        sheet.a(inflatedView);
        sheet.a(new BottomSheetDismissListener(this));

        hourView = inflatedView.findViewById(R.id.hour);
        minuteView = inflatedView.findViewById(R.id.minute);
        secondView = inflatedView.findViewById(R.id.second);

        listView = inflatedView.findViewById(R.id.srl_goods);
        // startTimer schedules on this field, so the Timer must be assigned before that call.
        timer = new Timer();
        startTimer();
        // The adapter is built even if the list view is missing, but it is only attached when the
        // view exists.
        adapter = new GoodsListAdapter(this,goodsList);
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new GoodsItemClickListener(this));
        }
    }

    public final void startTimer() {
        HandlerTickTask task = new HandlerTickTask(this);
        // A delay of 0 and a period of 1000 ms make the first tick run at once and then every
        // second, on the Timer's own background thread.
        timer.schedule(task, 0, 1000);
    }
}
