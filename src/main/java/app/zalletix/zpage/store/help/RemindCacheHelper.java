package app.zalletix.zpage.store.help;

import android.text.TextUtils;

import app.zalletix.common.App;
import app.zalletix.db.RemindCache;
import app.zalletix.db.RemindCacheDao;

import java.util.List;

/**
 * Records on which day the coupon-expiry reminder of the home page was shown for a store (table
 * REMIND_CACHE), so that it shows at most once a day per store.
 */
public class RemindCacheHelper {

    private static volatile RemindCacheHelper instance;

    public static RemindCacheHelper getInstance() {
        if (instance == null) {
            synchronized (RemindCacheHelper.class) {
                if (instance == null) {
                    instance = new RemindCacheHelper();
                }
            }
        }
        return instance;
    }

    private RemindCacheHelper() {
    }

    private RemindCacheDao dao() {
        return App.getContext().getDaoSession().getRemindCacheDao();
    }

    /**
     * Drops the records of earlier days; only today's records decide whether the reminder shows.
     */
    public void clearData() {
        String today = app.draleria.bussinessutils.utils.DateUtils.getCurrentTimeDate();
        List<RemindCache> all = dao().loadAll();
        for (RemindCache cache : all) {
            if (!TextUtils.equals(today, cache.getDate())) {
                dao().delete(cache);
            }
        }
    }

    /**
     * @return true when the reminder was already shown for this store on this date
     */
    public boolean isShow(String storeId, String date) {
        if (storeId == null || date == null) {
            return false;
        }
        return dao().queryBuilder()
                .where(RemindCacheDao.Properties.StoreId.eq(storeId), RemindCacheDao.Properties.Date.eq(date))
                .count() > 0;
    }

    /**
     * Saves one record per store and date.
     */
    public void saveData(RemindCache remindCache) {
        if (remindCache == null || isShow(remindCache.getStoreId(), remindCache.getDate())) {
            return;
        }
        dao().insert(remindCache);
    }
}
