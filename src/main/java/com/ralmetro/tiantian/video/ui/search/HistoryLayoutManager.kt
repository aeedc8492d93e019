/*
 * Lays items out left to right in rows that wrap onto new lines, and reports vertical scrolling as
 * unavailable.
 */
package com.ralmetro.tiantian.video.ui.search

import androidx.fragment.app.FragmentActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

class HistoryLayoutManager constructor(activity: FragmentActivity) : FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
