/* Stand-in for JPush's JCommonService (see cn/jpush/android/api/JPushInterface.java): an open Service that does nothing. */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
