/*
 * Feeds a ListView with one of four row kinds, chosen by the type string. "1" shows homework rows,
 * "2" description rows, "3" PPT image groups and "4" teacher-slogan image groups; any other value
 * gives an empty list. getCount, getItem and getView all switch on the same string, so only the
 * list for the current type is read. Rows of kinds 3 and 4 contain an inner ListView. Each inner
 * list gets its own ImageListAdapter, is sized to its full content by fitListViewHeight, and gets
 * a click listener built with this adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrevex.android.api.model.response.DescList;
import com.norrevex.android.api.model.response.Jobs;
import com.norrevex.android.api.model.response.PptImageList;
import com.norrevex.android.api.model.response.TeacherSloganList;
import com.norrevex.android.course.ui.ChapterDetailV2Activity;
import com.norrevex.android.course.ui.PreviewActivity;
import com.norrevex.android.model.R;

import java.util.ArrayList;
import java.util.List;

public class ChapterDetailAdapter extends BaseAdapter {

	public Context context;
	public ChapterDetailV2Activity activity;
	public String type;
	public ArrayList<Jobs> jobs;
	public ArrayList<DescList> descItems;
	public ArrayList<PptImageList> pptItems;
	public ArrayList<TeacherSloganList> sloganItems;
	public int selectedIndex;
	public int cachedHeight;

	public ChapterDetailAdapter(Context context, ArrayList<Jobs> items1, ArrayList<DescList> items2,
	                            ArrayList<PptImageList> items3, ArrayList<TeacherSloganList> items4, String type, int index, int height, ChapterDetailV2Activity activity) {
		this.context = context;
		this.activity = activity;
		this.type = type;
		jobs = items1;
		descItems = items2;
		pptItems = items3;
		sloganItems = items4;
		selectedIndex = index;
		cachedHeight = height;
	}

	/**
	 * Static accessors for the list click listeners: the picture preview, the goods and course ids
	 * of the events, and the activity that sends them.
	 */
	public static void onPptClick(ChapterDetailAdapter adapter, List<String> pictures, int index) {
		// Hands the tapped picture list and position to openPreview, which returns without opening
		// anything for a null or empty list.
		adapter.openPreview(pictures, index);
	}

	public static int getCourseId(ChapterDetailAdapter adapter) {
		return adapter.selectedIndex;
	}

	public static int getChapterId(ChapterDetailAdapter adapter) {
		return adapter.cachedHeight;
	}

	public static ChapterDetailV2Activity getTracker(ChapterDetailAdapter adapter) {
		return adapter.activity;
	}

	@Override
	public int getCount() {
		// type is compared with equals, so it must be non-null. The same four-way chain in getItem
		// and getView has to stay in step with this one.
		if (type.equals("1")) {
			return jobs.size();
		} else if (type.equals("2")) {
			return descItems.size();
		} else if (type.equals("3")) {
			return pptItems.size();
		} else if (type.equals("4")) {
			return sloganItems.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (type.equals("1")) {
			return jobs.get(position);
		} else if (type.equals("2")) {
			return descItems.get(position);
		} else if (type.equals("3")) {
			return pptItems.get(position);
		} else if (type.equals("4")) {
			return sloganItems.get(position);
		} else {
			// An unknown type returns the boxed integer 0 rather than a list element.
			return 0;
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// A recycled row is reused as is, which relies on every row in the list being of the
		// adapter's single type.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			if (type.equals("1")) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_chapter_detail_homework_item, null);
				viewHolder.subjectText = convertView.findViewById(R.id.apcc_item_hw_subject);
				viewHolder.replyCountText = convertView.findViewById(R.id.apcc_item_hw_replycount);
			} else if (type.equals("2")) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_chapter_detail_simpledesc_item, null);
				viewHolder.descText = convertView.findViewById(R.id.acd_sd_text);
				viewHolder.descTitleText = convertView.findViewById(R.id.acd_sd_title);
			} else if (type.equals("3")) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_chapter_detail_imagelist_item, null);
				viewHolder.pptTitleText = convertView.findViewById(R.id.acd_ail_title);
				viewHolder.pptList = convertView.findViewById(R.id.apc_sub_list);
			} else if (type.equals("4")) {
				convertView = LayoutInflater.from(context).inflate(R.layout.activity_chapter_detail_slogan_item, null);
				viewHolder.sloganTitleText = convertView.findViewById(R.id.acd_sl_title);
				viewHolder.sloganList = convertView.findViewById(R.id.list);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (type.equals("1")) {
			if (jobs.get(position).subject != null) {
				viewHolder.subjectText.setText(jobs.get(position).subject);
			} else {
				viewHolder.subjectText.setText("");
			}
			// A zero count shows an empty label instead of a "0人已交作业" line.
			if (jobs.get(position).reply_count != 0) {
				viewHolder.replyCountText.setText(jobs.get(position).reply_count + "人已交作业");
			} else {
				viewHolder.replyCountText.setText("");
			}
		} else if (type.equals("2")) {
			// A null name or description leaves whatever text the reused view already shows.
			if (descItems.get(position).name != null) {
				viewHolder.descTitleText.setText(descItems.get(position).name);
			}
			if (descItems.get(position).subject_desc != null) {
				setClampedText(viewHolder.descText, 2, descItems.get(position).subject_desc);
			}
		} else if (type.equals("3")) {
			if (pptItems.get(position).name != null) {
				viewHolder.pptTitleText.setText(pptItems.get(position).name);
			}
			if (pptItems.get(position).ppt_images != null) {

				// A new inner adapter is built on every bind. The inner list's height is set from
				// that adapter before it is attached, so the whole image list shows inside this
				// row.
				ImageListAdapter adapter = new ImageListAdapter(context, pptItems.get(position).ppt_images);
				fitListViewHeight(viewHolder.pptList, adapter);
				viewHolder.pptList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				viewHolder.pptList.setOnItemClickListener(new CoursePptItemClickListener2(this));
			}

		} else if (type.equals("4")) {

			if (sloganItems.get(position).name != null) {
				viewHolder.sloganTitleText.setText(sloganItems.get(position).name);
			}

			if (sloganItems.get(position).teacher_slogan != null) {
				ImageListAdapter adapter = new ImageListAdapter(context, sloganItems.get(position).teacher_slogan);
				fitListViewHeight(viewHolder.sloganList, adapter);
				viewHolder.sloganList.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				viewHolder.sloganList.setOnItemClickListener(new SloganItemClickListener2(this));
			}
		}
		return convertView;
	}

	/**
	 * One holder type covers all four row kinds. Each branch of getView sets only the two fields
	 * for the adapter's type.
	 */
	class ViewHolder {
		// 作业条目
		public TextView subjectText;
		public TextView replyCountText;

		// 概述条目
		public TextView descTitleText;
		public TextView descText;

		// PPT条目
		public TextView pptTitleText;
		public ListView pptList;

		// 讲师寄语条目
		public TextView sloganTitleText;
		public ListView sloganList;

	}

	// 重新定义控件高度
	public void fitListViewHeight(ListView listView, BaseAdapter adapter) {

		int totalHeight = 0;
		// Each inner row is inflated and measured unconstrained, since measure(0, 0) means
		// UNSPECIFIED on both axes, and the heights are summed.
		for (int i = 0; i < adapter.getCount(); i++) { // adapter.getCount()返回数据项的数目
			View listItem = adapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit between rows, so n rows add n - 1 divider heights. Three rows of 200 with a
		// 2-pixel divider give 604. With no rows, the result is minus one divider height.
		params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);

	}

	@SuppressWarnings("deprecation")
	public final void setClampedText(TextView textView, int maxLines, String text) {
		TextPaint mPaint = textView.getPaint();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Lines are wrapped at the screen width less 40dp. At density 3 on a 1080-pixel screen
		// that is 1080 - 120 = 960 pixels.
		int screenWidth = dm.widthPixels - dpToPx(context, 40);
		StaticLayout layout = new StaticLayout(text, mPaint, screenWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
		if (layout.getLineCount() > maxLines) {
			int index = layout.getLineStart(maxLines);
			int offset = 8;
			String substring = text.substring(0, Math.max(0, index - 1 - offset)) + "...查看全部";
			SpannableString spannableString = new SpannableString(substring);
			// Only the last four characters, "查看全部", are colored; the three dots keep the normal
			// text color.
			spannableString.setSpan(
					new ForegroundColorSpan(Color.parseColor("#44c08c")), substring.length() - 4, substring.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			textView.setText(spannableString);
		} else {
			textView.setText(text);
		}
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
		// plus 0.5 gives 23.
		return (int) (dpValue * scale + 0.5f);
	}

	public final void openPreview(List<String> pictures, int index) {
		if (pictures == null || pictures.isEmpty()) {
			return;
		}
		// The context is cast to Activity, so the adapter must be created with an Activity context
		// for previews to open.
		PreviewActivity.openActivity((Activity) context, pictures, false, 0, index);
	}

}
