package com.aliyun.vodplayerview.view.quality;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.vodplayerview.widget.R;

import java.util.List;

/**
 * 清晰度选择View: the list of qualities, opened above the quality button. A chosen quality other
 * than the current one goes to the listener; a tap anywhere else closes the list.
 */
public class QualityView extends FrameLayout {

    public final LinearLayout mQualityList;
    public OnQualityClickListener mOnQualityClickListener;
    public String mCurrentQuality;
    /**
     * Sources of the media transcoding service are listed under their own quality names.
     */
    public boolean mIsMtsSource = false;

    public QualityView(Context context) {
        super(context);
        mQualityList = new LinearLayout(context);
        mQualityList.setOrientation(LinearLayout.VERTICAL);
        mQualityList.setBackgroundColor(0xCC000000);
        addView(mQualityList, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public interface OnQualityClickListener {
        void onQualityClick(String quality);
    }

    public void setOnQualityClickListener(OnQualityClickListener listener) {
        mOnQualityClickListener = listener;
    }

    public void setIsMtsSource(boolean isMtsSource) {
        mIsMtsSource = isMtsSource;
    }

    private String qualityName(String quality) {
        if (!mIsMtsSource) {
            if ("LD".equals(quality)) {
                return getResources().getString(R.string.sd_quality_ld);
            } else if ("SD".equals(quality)) {
                return getResources().getString(R.string.sd_quality_sd);
            } else if ("HD".equals(quality)) {
                return getResources().getString(R.string.sd_quality_hd);
            }
        }
        return quality;
    }

    public void setQuality(List<String> qualities, String currentQuality) {
        mCurrentQuality = currentQuality;
        mQualityList.removeAllViews();
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        for (final String quality : qualities) {
            TextView item = new TextView(getContext());
            item.setText(qualityName(quality));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setTextColor(quality.equals(currentQuality) ? 0xFF1E88E5 : Color.WHITE);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    if (!quality.equals(mCurrentQuality) && mOnQualityClickListener != null) {
                        mOnQualityClickListener.onQualityClick(quality);
                    }
                }
            });
            mQualityList.addView(item);
        }
    }

    /**
     * Opens the list with its bottom at the top of the anchor and its left side at the anchor's.
     */
    public void showAtTop(View anchor) {
        int[] anchorLocation = new int[2];
        int[] location = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        getLocationInWindow(location);
        LayoutParams params = (LayoutParams) mQualityList.getLayoutParams();
        params.leftMargin = Math.max(0, anchorLocation[0] - location[0]);
        // The parent's height, which this view fills, is known even before this view is first laid out.
        params.bottomMargin = Math.max(0, ((View) getParent()).getHeight() - (anchorLocation[1] - location[1]));
        mQualityList.setLayoutParams(params);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
