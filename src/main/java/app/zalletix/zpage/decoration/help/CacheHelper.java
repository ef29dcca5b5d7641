package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;

import app.zalletix.common.App;
import app.zalletix.db.DecorationCache;
import app.zalletix.db.DecorationCacheDao;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

/**
 * Offline copies of decorated pages (table DECORATION_CACHE, one row per store and page, the page
 * as JSON), shown when a page cannot be loaded. The commodity lists of a page's commodity modules
 * are kept in the same table under the page id plus the module's tag id. The home page's first
 * tab, which arrives inside the home page answer, is handed to its fragment through memory
 * (savePageDecoration / getPageDecoration).
 */
public class CacheHelper {

    private static final String COMMODITY_KEY = "#commodity#";

    private static volatile CacheHelper instance;

    private final Gson gson = new Gson();
    private DecorationEntity pageDecoration;

    public static CacheHelper getInstance() {
        if (instance == null) {
            synchronized (CacheHelper.class) {
                if (instance == null) {
                    instance = new CacheHelper();
                }
            }
        }
        return instance;
    }

    private CacheHelper() {
    }

    private DecorationCacheDao dao() {
        return App.getContext().getDaoSession().getDecorationCacheDao();
    }

    /**
     * The decoration of the home page's first tab, from the latest home page answer.
     */
    public void savePageDecoration(DecorationEntity decorationEntity) {
        pageDecoration = decorationEntity;
    }

    public DecorationEntity getPageDecoration() {
        return pageDecoration;
    }

    public void saveDecoration(String storeId, String pageId, DecorationEntity decorationEntity) {
        if (decorationEntity == null) {
            return;
        }
        save(storeId, pageId, gson.toJson(decorationEntity));
    }

    /**
     * @return the page last saved for this store, or null
     */
    public DecorationEntity getDecoration(String storeId, String pageId) {
        return read(storeId, pageId, DecorationEntity.class);
    }

    public void saveCommodity(String storeId, String pageId, int tagId, CategoryCommoditiesResult result) {
        if (result == null) {
            return;
        }
        save(storeId, pageId + COMMODITY_KEY + tagId, gson.toJson(result));
    }

    /**
     * @return the commodity list last saved for this module of the page, or null
     */
    public CategoryCommoditiesResult getCommodityByTag(String storeId, String pageId, int tagId) {
        return read(storeId, pageId + COMMODITY_KEY + tagId, CategoryCommoditiesResult.class);
    }

    /**
     * Drops what was cached for every other store (the user has moved to storeId).
     */
    public void deleteOthers(String storeId) {
        List<DecorationCache> all = dao().loadAll();
        for (DecorationCache cache : all) {
            if (!TextUtils.equals(storeId, cache.getStoreId())) {
                dao().delete(cache);
            }
        }
    }

    private DecorationCache find(String storeId, String pageId) {
        List<DecorationCache> list = dao().queryBuilder()
                .where(storeId == null ? DecorationCacheDao.Properties.StoreId.isNull() : DecorationCacheDao.Properties.StoreId.eq(storeId),
                        DecorationCacheDao.Properties.PageId.eq(pageId))
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    private synchronized void save(String storeId, String pageId, String content) {
        try {
            DecorationCache cache = find(storeId, pageId);
            if (cache == null) {
                cache = new DecorationCache(null, pageId, storeId, content, System.currentTimeMillis());
                dao().insert(cache);
            } else {
                cache.setContent(content);
                cache.setUpdateTime(System.currentTimeMillis());
                dao().update(cache);
            }
        } catch (RuntimeException e) {
            // A cache that cannot be written only means no offline copy.
            e.printStackTrace();
        }
    }

    private <T> T read(String storeId, String pageId, Class<T> type) {
        try {
            DecorationCache cache = find(storeId, pageId);
            if (cache == null || TextUtils.isEmpty(cache.getContent())) {
                return null;
            }
            return gson.fromJson(cache.getContent(), type);
        } catch (JsonSyntaxException e) {
            return null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
