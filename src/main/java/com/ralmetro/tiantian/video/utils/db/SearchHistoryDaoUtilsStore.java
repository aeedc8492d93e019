/*
 * Eager singleton exposing a CommonDaoUtils for SearchHistoryEntity rows in the local.db database.
 */
package com.ralmetro.tiantian.video.utils.db;

import android.content.Context;

import com.ralmetro.tiantian.video.entity.SearchHistoryEntity;
import com.ralmetro.tiantian.video.gen.SearchHistoryEntityDao;

public class SearchHistoryDaoUtilsStore {
    private Context context;

    //region <单例>
    private SearchHistoryDaoUtilsStore() {
        Class c = SearchHistoryEntity.class;
        // Runs during class initialisation, so DaoManager must be able to reach the application
        // through Utils before this class is first used.
        SearchHistoryEntityDao dao = DaoManager.getInstance().getDaoSession("local.db").getSearchHistoryEntityDao();
        daoUtils = new CommonDaoUtils("local.db",c,dao);
    }

    private static volatile SearchHistoryDaoUtilsStore instance = new SearchHistoryDaoUtilsStore();

    public static SearchHistoryDaoUtilsStore getInstance() {
        // Clears DaoManager's cached session on every call; daoUtils keeps the session it captured
        // at construction, so only other callers get a fresh one.
        DaoManager.getInstance().closeDaoSession();
        return instance;
    }
    // endregion

    //region <初始化>
    public void init(Context context) {
        this.context = context;
    }
    // endregion

    //region <DaoUtils>
    private CommonDaoUtils<SearchHistoryEntity> daoUtils;

    public CommonDaoUtils<SearchHistoryEntity> getDaoUtils() {
        return daoUtils;
    }
    // endregion
}
