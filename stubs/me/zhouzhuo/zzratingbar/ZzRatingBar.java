/* Stand-in for the ZzRatingBar library (me.zhouzhuo.zzratingbar), which no registry serves: only the members this app calls. */
package me.zhouzhuo.zzratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of stars, the first "rating" of them checked. When clicks are enabled, tapping the n-th
 * star sets the rating to n. Reads the zrb_* attributes of the library's R.
 */
public class ZzRatingBar extends LinearLayout {

    private int starCount;
    private int rating;
    private boolean clickEnable;
    private int starDimension;
    private int horizontalSpacing;
    private int checkedStarRes;
    private int normalStarRes;

    public ZzRatingBar(Context context) {
        this(context, null);
    }

    public ZzRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int defaultDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int defaultSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZzRatingBar, defStyleAttr, 0);
        try {
            starCount = a.getInt(R.styleable.ZzRatingBar_zrb_star_count, 5);
            rating = a.getInt(R.styleable.ZzRatingBar_zrb_rating, 0);
            clickEnable = a.getBoolean(R.styleable.ZzRatingBar_zrb_click_enable, true);
            starDimension = a.getDimensionPixelSize(R.styleable.ZzRatingBar_zrb_star_dimension, defaultDimension);
            horizontalSpacing = a.getDimensionPixelSize(R.styleable.ZzRatingBar_zrb_horizontal_spacing, defaultSpacing);
            checkedStarRes = a.getResourceId(R.styleable.ZzRatingBar_zrb_checked_star_res, R.drawable.default_star_checked);
            normalStarRes = a.getResourceId(R.styleable.ZzRatingBar_zrb_normal_star_res, R.drawable.default_star_normal);
        } finally {
            a.recycle();
        }
        buildStars();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        buildStars();
    }

    public void setRating(int rating) {
        this.rating = rating;
        updateStars();
    }

    public int getRating() {
        return rating;
    }

    public void setClickEnable(boolean clickEnable) {
        this.clickEnable = clickEnable;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickEnable);
        }
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < starCount; i++) {
            final int value = i + 1;
            ImageView star = new ImageView(getContext());
            star.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams lp = new LayoutParams(starDimension, starDimension);
            if (i > 0) {
                lp.leftMargin = horizontalSpacing;
            }
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEnable) {
                        setRating(value);
                    }
                }
            });
            star.setClickable(clickEnable);
            addView(star, lp);
        }
        updateStars();
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < rating ? checkedStarRes : normalStarRes);
        }
    }
}
