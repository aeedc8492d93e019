/*
 * Generic helper that runs insert, update, delete and query calls for one entity type against a
 * greenDAO session taken from DaoManager at construction. Most methods go through the shared
 * DaoSession keyed by the entity's Class, while insert uses the entity-specific DAO passed in.
 * Write methods catch exceptions and report success as a boolean, whereas query methods let
 * exceptions propagate.
 */
package com.ralmetro.tiantian.video.utils.db;

import com.ralmetro.tiantian.video.gen.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CommonDaoUtils<T> {
    private Class<T> entityClass;
    private AbstractDao<T, Long> entityDao;
    private DaoSession mDaoSession;

    /**
     * The session is fetched once here and kept, so later resets in DaoManager do not change which
     * session this instance uses.
     */
    public CommonDaoUtils(String dbName, Class<T> entityClass, AbstractDao<T, Long> entityDao) {
        mDaoSession = DaoManager.getInstance().getDaoSession(dbName);
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    // region <增>
    public boolean insert(T pEntity) {
        // Unlike the other writes this goes through the supplied DAO and catches nothing, so a
        // failed insert throws rather than returning false.
        return entityDao.insert(pEntity) != -1L;
    }


    public boolean insertMultiple(final List<T> pEntityList) {
        try {
            // All rows go in one transaction; if any insertOrReplace throws, runInTx rolls the
            // whole batch back and the catch returns false. Entities whose key already exists are
            // overwritten rather than duplicated.
            mDaoSession.runInTx(new Runnable() {
                @Override
                public void run() {
                    for (T entity : pEntityList) {
                        mDaoSession.insertOrReplace(entity);
                    }
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // endregion

    // region <改/删>
    public boolean update(T pEntity) {
        boolean isSucceed = false;
        try {
            mDaoSession.update(pEntity);
            isSucceed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    public boolean delete(T pEntity) {
        boolean isSucceed = false;
        try {
            mDaoSession.delete(pEntity);
            isSucceed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucceed;
    }

    public boolean deleteAll() {
        boolean isSucceed = false;
        try {
            mDaoSession.deleteAll(entityClass);
            isSucceed = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSucceed;
    }
    // endregion

    // region <查>
    public List<T> queryAll() {
        return mDaoSession.loadAll(entityClass);
    }

    public T queryById(long PID) {
        return mDaoSession.load(entityClass, PID);
    }

    /**
     * pSqlWhere is appended to greenDAO's select of this entity's columns, and each ? in it is
     * bound from pConditionValues in order.
     */
    public List<T> queryByNativeSql(String pSqlWhere, String[] pConditionValues) {
        return mDaoSession.queryRaw(entityClass, pSqlWhere, pConditionValues);
    }

    public List<T> queryByQueryBuilder(WhereCondition pWhereCond, WhereCondition... pWhereConds) {
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        return qb.where(pWhereCond, pWhereConds).list();
    }

    public List<T> queryByQueryBuilder(int startPosition, int size){
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        // startPosition is a page index, not a row offset: page 2 with size 10 skips 20 rows and
        // returns rows 21 to 30.
        return qb.offset(startPosition* size).limit(size).list();
    }

    public T queryByBuilder(WhereCondition pWhereCond, WhereCondition... pWhereConds) {//返回1个可为空
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        T objT;
        // unique throws if more than one row matches, so the conditions should pin down a single
        // record.
        objT = qb.where(pWhereCond, pWhereConds).unique();
        return objT;
    }

    public List<T> queryByBuilderList(WhereCondition pWhereCond, WhereCondition... pWhereConds) {//返回list前3个
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        List<T> objList;
        objList = qb.where(pWhereCond, pWhereConds).limit(3).list();
        return objList;
    }

    public List<T> queryByQueryBuilder(final WhereCondition pWhereCond, final Property pHavingCond, WhereCondition... pWhereConds) {
        QueryBuilder<T> qb = mDaoSession.queryBuilder(entityClass);
        // Matches are sorted in descending order of pHavingCond; no grouping is applied.
        return qb.where(pWhereCond, pWhereConds).orderDesc(pHavingCond).list();
    }

    // endregion

}
