/*
 * Builds a horizontal row of star ImageViews from styled attributes. setStar shows a rating by
 * giving the first N children the filled drawable and the rest the empty one. Clicks on the
 * starCount stars go to a RatingBarClickListener that receives the bar itself. isStarClickable
 * exposes the clickable attribute to it as a static accessor.
 */
package com.norrevex.android.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.RatingBarClickListener;
import com.norrevex.android.R;

public class RatingBar extends LinearLayout
{
	public Drawable halfStarDrawable;
	public Drawable emptyStarDrawable;
	public Drawable fillStarDrawable;

	public float starHeight;
	public float starWidth;
	public float starPadding;
	public int starCount;
	public int fullStarCount;
	public int minRating = 1;
	public boolean showEmptyStars = true;
	public int initialStars;
	public boolean clickable;


	public RatingBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		setOrientation(HORIZONTAL);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
		this.halfStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_starHalf);
		this.emptyStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_starEmpty);
		this.fillStarDrawable = typedArray.getDrawable(R.styleable.RatingBar_starFill);
		// getDimension returns these defaults unconverted, so they are raw pixels, not dp.
		this.starWidth = typedArray.getDimension(R.styleable.RatingBar_starImageWidth, 60f);
		this.starHeight = typedArray.getDimension(R.styleable.RatingBar_starImageHeight, 120f);
		this.starPadding = typedArray.getDimension(R.styleable.RatingBar_starImagePadding, 15f);
		this.starCount = typedArray.getInteger(R.styleable.RatingBar_starCount, 5);
		this.initialStars = typedArray.getInteger(R.styleable.RatingBar_starNum, 0);
		this.clickable = typedArray.getBoolean(R.styleable.RatingBar_clickable, true);
		typedArray.recycle();

		// The initialStars filled stars come first and get no click listener. The starCount stars
		// that follow do get one, so the bar holds initialStars + starCount children.
		for (int i = 0; i < this.initialStars; i++)
		{
			addView(createStarView(context, false));
		}

		for (int i = 0; i < this.starCount; i++)
		{
			// showEmptyStars starts true, so these stars begin empty.
			ImageView iv = createStarView(context, this.showEmptyStars);
			iv.setOnClickListener(new RatingBarClickListener(this));
			addView(iv);
		}
	}

	public static boolean isStarClickable(RatingBar bar)
	{
		return bar.clickable;
	}

	public final ImageView createStarView(Context context, boolean empty)
	{
		ImageView imageView = new ImageView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(Math.round(this.starWidth), Math.round(this.starHeight));
		imageView.setLayoutParams(params);
		// The right padding sits inside the fixed width, so with the defaults the image gets 60 -
		// 15 = 45 pixels.
		imageView.setPadding(0, 0, Math.round(this.starPadding), 0);
		if (empty)
			imageView.setImageDrawable(this.emptyStarDrawable);
		else
			imageView.setImageDrawable(this.fillStarDrawable);

		return imageView;
	}

	public int getFullStarCount()
	{
		return fullStarCount;
	}

	/**
	 * Example: with 5 children, setStar(3) fills indexes 0 to 2 and empties 3 and 4. A value of 0
	 * or less empties every star. The value is stored unclamped, and every child must be an
	 * ImageView for the cast.
	 */
	public void setStar(int starNum)
	{
		this.fullStarCount = starNum;

		for (int i = 0; i < getChildCount(); i++)
		{
			ImageView imageView = (ImageView) getChildAt(i);
			if (i < starNum)
				imageView.setImageDrawable(this.fillStarDrawable);
			else
				imageView.setImageDrawable(this.emptyStarDrawable);
		}
	}
}
