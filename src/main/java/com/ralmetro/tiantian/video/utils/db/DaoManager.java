/*
 * Process-wide holder for one greenDAO DaoMaster and DaoSession, each created lazily on first
 * request and cached until closeDaoSession drops them. The database is opened through the
 * application from Utils rather than the context given to init.
 */
package com.ralmetro.tiantian.video.utils.db;

import android.content.Context;

import com.example.base.utils.Utils;
import com.ralmetro.tiantian.video.gen.DaoMaster;
import com.ralmetro.tiantian.video.gen.DaoSession;

public class DaoManager {

    private static volatile DaoManager manager = new DaoManager();
    private DaoMaster mDaoMaster;
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoSession mDaoSession;

    public static DaoManager getInstance() {
        return manager;
    }

    private DaoManager() {
        setDebug();
    }
    //region <初始化>
    public void init(Context context) {
        this.context = context;
    }
    // endregion

    //region <获取 DaoMaster>
    public DaoMaster getDaoMaster(String dbName) {
        // dbName is used only when the master is first built; later calls return the cached master
        // whatever name is passed.
        if (mDaoMaster == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Utils.INSTANCE.getApp(), dbName,null);
            mDaoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return mDaoMaster;
    }
    // endregion

    //region <获取 DaoSession>
    public DaoSession getDaoSession(String dbName) {
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                mDaoMaster = getDaoMaster(dbName);
            }
            // The session created here is reused by every later caller until closeDaoSession
            // clears it.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }
    // endregion

    //region <关闭所有 连接>
    /**
     * 关闭所有连接
     */
    public void closeConnection() {
        closeHelper();
        closeDaoSession();
    }
    // endregion

    //region <关闭 DevOpenHelper >
    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }
    }
    // endregion

    //region <关闭 DaoSession >
    public void closeDaoSession() {
        if (mDaoSession != null) {
            // Only the references are dropped, so the next getDaoSession builds a new master and
            // opens the database again.
            mDaoSession = null;
        }
        if (mDaoMaster != null) {
            mDaoMaster = null;
        }
    }
    // endregion

    //region <设置 Debug >
    public void setDebug(){
    }
    // endregion
}
