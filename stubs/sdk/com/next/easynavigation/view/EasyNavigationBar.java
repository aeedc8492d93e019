/*
 * Stand-in for EasyNavigationBar (com.github.Vincent7Wong:EasyNavigation), served only by JitPack: a small working
 * replacement. build() lays out a content area with a tab row below it (an icon and a title per tab, a line on top)
 * and shows one fragment per tab in that area through the given FragmentManager, adding each the first time and
 * then showing and hiding it, so every tab keeps its state. Sizes are in dp, the text size in sp.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    /** The content area's id; fixed, so that fragments restored by the FragmentManager find their container again. */
    private static final int CONTENT_ID = 0x0EA5B001;
    private String[] titles = new String[0];
    private int[] normalIcons = new int[0];
    private int[] selectIcons = new int[0];
    private FragmentManager fragmentManager;
    private final List<Fragment> fragments = new ArrayList<>();
    private int lineHeight = 1;
    private float iconSize = 24;
    private int tabTextSize = 12;
    private int tabTextTop = 2;
    private int normalTextColor = 0xFF666666;
    private int selectTextColor = 0xFF333333;
    private int lineColor = 0xFFF7F7F7;
    private int navigationBackground = 0xFFFFFFFF;
    private int mode;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<Fragment> added = new ArrayList<>();
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Made at once, so that it is there when the FragmentManager restores the tab fragments.
        FrameLayout content = new FrameLayout(context);
        content.setId(CONTENT_ID);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public EasyNavigationBar titleItems(String[] titles) { this.titles = titles; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments.clear();
        this.fragments.addAll(fragments);
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) { normalIcons = icons; return this; }

    public EasyNavigationBar selectIconItems(int[] icons) { selectIcons = icons; return this; }

    public EasyNavigationBar lineHeight(int dp) { lineHeight = dp; return this; }

    public EasyNavigationBar iconSize(float dp) { iconSize = dp; return this; }

    public EasyNavigationBar tabTextSize(int sp) { tabTextSize = sp; return this; }

    public EasyNavigationBar tabTextTop(int dp) { tabTextTop = dp; return this; }

    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }

    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }

    public EasyNavigationBar lineColor(int color) { lineColor = color; return this; }

    public EasyNavigationBar navigationBackground(int color) { navigationBackground = color; return this; }

    /** Only the plain mode (0) is drawn: a row of equal tabs. */
    public EasyNavigationBar mode(int mode) { this.mode = mode; return this; }

    public EasyNavigationBar build() {
        removeViews(1, getChildCount() - 1);
        icons.clear();
        texts.clear();
        current = -1;
        added.clear();
        View line = new View(getContext());
        line.setBackgroundColor(lineColor);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, dp(lineHeight)));
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setBackgroundColor(navigationBackground);
        row.setMinimumHeight(dp(56));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < titles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(6), 0, dp(6));
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            tab.addView(icon, new LayoutParams(dp(iconSize), dp(iconSize)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            text.setGravity(Gravity.CENTER);
            LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.topMargin = dp(tabTextTop);
            tab.addView(text, textParams);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index, true);
                }
            });
            row.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            texts.add(text);
        }
        if (fragmentManager != null) {
            // Fragments the manager restored after a recreation take the place of the new ones.
            for (int i = 0; i < fragments.size(); i++) {
                Fragment restored = fragmentManager.findFragmentByTag(tag(i));
                if (restored != null) {
                    fragments.set(i, restored);
                    added.add(restored);
                }
            }
        }
        int first = 0;
        for (int i = 0; i < fragments.size(); i++) if (added.contains(fragments.get(i)) && !fragments.get(i).isHidden()) first = i;
        if (titles.length > 0) selectTab(first, false);
        return this;
    }

    /** Marks the tab and shows its fragment; showAnim is accepted for the callers, no animation is played. */
    public void selectTab(int index, boolean showAnim) {
        if (index < 0 || index >= titles.length) return;
        for (int i = 0; i < icons.size(); i++) {
            int[] set = i == index ? selectIcons : normalIcons;
            if (i < set.length) icons.get(i).setImageResource(set[i]);
            texts.get(i).setTextColor(i == index ? selectTextColor : normalTextColor);
            ((View) icons.get(i).getParent()).setSelected(i == index);
        }
        if (index != current && fragmentManager != null && index < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i == index && added.contains(fragment)) {
                    transaction.show(fragment);
                } else if (i == index) {
                    transaction.add(CONTENT_ID, fragment, tag(i));
                    added.add(fragment);
                } else if (added.contains(fragment)) {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        current = index;
    }

    private static String tag(int index) {
        return "EasyNavigationBar:" + index;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
