/*
 * Builds one greenDAO session over a single database and exposes the five entity DAOs it owns. The
 * constructor copies each DAO's config from the map and gives the copy its own identity scope of
 * the requested type. It then hands that copy to a new DAO bound to this session. Each DAO is also
 * registered under its entity class, which lets the inherited session methods route a plain entity
 * to the matching DAO. clear() empties all five identity scopes together, so later loads no longer
 * return the previously cached instances.
 */
package app.zalletix.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig decorationCacheDaoConfig;
    private final DaoConfig orderRemarkBeanDaoConfig;
    private final DaoConfig remindCacheDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;
    private final DaoConfig solitaireCartBeanDaoConfig;

    private final DecorationCacheDao decorationCacheDao;
    private final OrderRemarkBeanDao orderRemarkBeanDao;
    private final RemindCacheDao remindCacheDao;
    private final SearchHistoryDao searchHistoryDao;
    private final SolitaireCartBeanDao solitaireCartBeanDao;

    /**
     * Every one of the five DAO classes must be a key in daoConfigMap, since a missing key makes
     * get return null and the clone call then throws NullPointerException. Cloning leaves the
     * map's configs untouched, so a second session built from the same map gets separate identity
     * scopes.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        decorationCacheDaoConfig = daoConfigMap.get(DecorationCacheDao.class).clone();
        decorationCacheDaoConfig.initIdentityScope(type);

        orderRemarkBeanDaoConfig = daoConfigMap.get(OrderRemarkBeanDao.class).clone();
        orderRemarkBeanDaoConfig.initIdentityScope(type);

        remindCacheDaoConfig = daoConfigMap.get(RemindCacheDao.class).clone();
        remindCacheDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        solitaireCartBeanDaoConfig = daoConfigMap.get(SolitaireCartBeanDao.class).clone();
        solitaireCartBeanDaoConfig.initIdentityScope(type);

        // The configs are finished before the DAOs are built because each DAO keeps the config it
        // receives, identity scope included.
        decorationCacheDao = new DecorationCacheDao(decorationCacheDaoConfig, this);
        orderRemarkBeanDao = new OrderRemarkBeanDao(orderRemarkBeanDaoConfig, this);
        remindCacheDao = new RemindCacheDao(remindCacheDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);
        solitaireCartBeanDao = new SolitaireCartBeanDao(solitaireCartBeanDaoConfig, this);

        registerDao(DecorationCache.class, decorationCacheDao);
        registerDao(OrderRemarkBean.class, orderRemarkBeanDao);
        registerDao(RemindCache.class, remindCacheDao);
        registerDao(SearchHistory.class, searchHistoryDao);
        registerDao(SolitaireCartBean.class, solitaireCartBeanDao);
    }
    
    /**
     * Only the per-session caches are reset here; no database rows are touched.
     */
    public void clear() {
        decorationCacheDaoConfig.clearIdentityScope();
        orderRemarkBeanDaoConfig.clearIdentityScope();
        remindCacheDaoConfig.clearIdentityScope();
        searchHistoryDaoConfig.clearIdentityScope();
        solitaireCartBeanDaoConfig.clearIdentityScope();
    }

    public DecorationCacheDao getDecorationCacheDao() {
        return decorationCacheDao;
    }

    public OrderRemarkBeanDao getOrderRemarkBeanDao() {
        return orderRemarkBeanDao;
    }

    public RemindCacheDao getRemindCacheDao() {
        return remindCacheDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

    public SolitaireCartBeanDao getSolitaireCartBeanDao() {
        return solitaireCartBeanDao;
    }

}
