/*
 * Plain stand-in for TalkingData's analytics SDK (com.tendcloud.tenddata.TCAgent), which no registry serves:
 * page views are only written to the log.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static void onPageStart(Context context, String pageName) { Log.d("TCAgent", "start " + pageName); }

    public static void onPageEnd(Context context, String pageName) { Log.d("TCAgent", "end " + pageName); }
}
