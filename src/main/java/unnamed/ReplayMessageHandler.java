/*
 * Dispatches replay document messages by their what code: drawing data (1 and 11), a draw-path
 * display call (12), page animation (3) and page change (2). Each case casts msg.obj to a fixed
 * replay model, so the sender must pair each code with that type. The work goes to objects reached
 * through DWLiveFlexibleReplay's static accessors, and some of it is posted as runnables.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bokecc.sdk.mobile.live.pojo.PageInfo;
import com.bokecc.sdk.mobile.live.replay.flexible.DWLiveFlexibleReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayDrawData;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageAnimation;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayPageChange;
import com.bokecc.sdk.mobile.live.util.HttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重放消息处理者
 */
public class ReplayMessageHandler extends Handler {

	public final DWLiveFlexibleReplay replay;

	public ReplayMessageHandler(DWLiveFlexibleReplay replay) {
		this.replay = replay;
	}

	@Override
	public void handleMessage(Message msg) {
		// Unknown what codes reach default and are ignored.
		switch (msg.what) {
			case 1: // 画笔信息
				ReplayDrawData drawData = (ReplayDrawData) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(drawData.getData());
					/** 加载画笔 **/
					DWLiveFlexibleReplay.f(replay).drawPath(jsonObject, false);
				} catch (JSONException e) {
					// A JSON error in the drawing data is logged, and only this message is
					// dropped.
					Log.e("DWLiveFlexibleReplay", e.getLocalizedMessage());
				}
				break;
			// Code 11 parses its data the same way as code 1 but passes it to addDrawPath instead
			// of drawPath.
			case 11:
				ReplayDrawData deleteData = (ReplayDrawData) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(deleteData.getData());
					DWLiveFlexibleReplay.f(replay).addDrawPath(jsonObject);
				} catch (JSONException e) {
					Log.e("DWLiveFlexibleReplay", e.getLocalizedMessage());
				}
				break;
			case 12:
				// Code 12 carries no payload, and msg.obj is not read.
				DWLiveFlexibleReplay.f(replay).showDrawPath(false);
				break;
			case 3: // 页面内动画信息
				ReplayPageAnimation pageAnimation = (ReplayPageAnimation) msg.obj;
				try {
					// The animation is rebuilt as JSON with docid, step and page keys before it is
					// handed to a PageAnimationRunnable posted through j(replay).
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("docid", pageAnimation.getEncryptDocId());
					jsonObject.put("step", pageAnimation.getStep());
					jsonObject.put("page", pageAnimation.getPageNum());
					DWLiveFlexibleReplay.j(replay).post(new PageAnimationRunnable(this, jsonObject));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 2: // 页面改变信息
				ReplayPageChange pageChange = (ReplayPageChange) msg.obj;
				PageInfo pageInfo = new PageInfo();
				pageInfo.setPageIndex(pageChange.getPageNum());
				// The page URL goes through HttpUtil.getUrl together with g(replay) before it is
				// stored.
				pageInfo.setPageUrl(HttpUtil.getUrl(pageChange.getUrl(), DWLiveFlexibleReplay.g(replay)));
				pageInfo.setDocId(pageChange.getEncryptDocId());
				pageInfo.setUseSDk(pageChange.isUseSDK());
				pageInfo.setWidth(pageChange.getWidth());
				pageInfo.setHeight(pageChange.getHeight());
				// Pages flagged useSDK are laid out by a PageLayoutRunnable posted through
				// j(replay). Other pages instead post a ReplayViewSwitcher, set a background
				// bitmap from the page info and pass the page's width and height to
				// setDocLayoutParams.
				if (pageInfo.isUseSDk()) {
					DWLiveFlexibleReplay.j(replay).post(new PageLayoutRunnable(this, pageInfo));
				} else {
					DWLiveFlexibleReplay.f(replay).post(new ReplayViewSwitcher(this));
					DWLiveFlexibleReplay.f(replay).setBackgroundBitmap(pageInfo);
					DWLiveFlexibleReplay.e(replay).setDocLayoutParams(pageInfo.getWidth(), pageInfo.getHeight(), DWLiveFlexibleReplay.i(replay), true);
				}
				break;
			default:
				break;
		}
	}

}
