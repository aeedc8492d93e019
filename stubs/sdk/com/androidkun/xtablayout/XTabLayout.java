/*
 * Stand-in for XTabLayout (com.androidkun:XTabLayout), which only JCenter served: a scrolling row of tabs that
 * shows a ViewPager's page titles, marks the current page (the theme's primary text colour, bold, and an
 * underline in its accent colour), switches pages on a tap and follows the pager.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class XTabLayout extends HorizontalScrollView {
    private final Strip strip;
    private final int normalColor;
    private final int selectedColor;
    private ViewPager pager;
    private PagerAdapter adapter;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            strip.move(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
            setAdapter(newAdapter);
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Sorted by id, as obtainStyledAttributes wants them.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.colorAccent});
        // Colours come only from the theme: the xTab attributes that XTabLayout reads from layout
        // XML, such as its indicator and text colours, are never read here.
        selectedColor = a.getColor(0, Color.BLACK);
        normalColor = a.getColor(1, Color.GRAY);
        int accent = a.getColor(2, selectedColor);
        a.recycle();
        strip = new Strip(context, accent);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (pager != null) {
            pager.removeOnPageChangeListener(pageListener);
            pager.removeOnAdapterChangeListener(adapterListener);
        }
        pager = viewPager;
        if (viewPager == null) {
            setAdapter(null);
            return;
        }
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.addOnAdapterChangeListener(adapterListener);
        setAdapter(viewPager.getAdapter());
    }

    private void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.unregisterDataSetObserver(adapterObserver);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        populate();
    }

    private void populate() {
        strip.removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // Text size and padding are fixed, where XTabLayout takes them from its own
            // attributes.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) pager.setCurrentItem(position);
                    select(position);
                }
            });
            strip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) select(pager != null ? Math.min(pager.getCurrentItem(), count - 1) : 0);
    }

    private void select(int position) {
        if (position < 0 || position >= strip.getChildCount()) return;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? selectedColor : normalColor);
            tab.setTypeface(Typeface.DEFAULT, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        strip.move(position, 0);
        final View tab = strip.getChildAt(position);
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The row of tabs; it draws the underline below the current tab, sliding while the pager scrolls. */
    private final class Strip extends LinearLayout {
        private final Paint paint = new Paint();
        private int position;
        private float offset;

        Strip(Context context, int color) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            paint.setColor(color);
        }

        void move(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(position);
            if (tab == null) return;
            float left = tab.getLeft() + tab.getPaddingLeft(), right = tab.getRight() - tab.getPaddingRight();
            View next = getChildAt(position + 1);
            if (next != null && offset > 0) {
                left += (next.getLeft() + next.getPaddingLeft() - left) * offset;
                right += (next.getRight() - next.getPaddingRight() - right) * offset;
            }
            canvas.drawRect(left, getHeight() - dp(2), right, getHeight(), paint);
        }
    }
}
