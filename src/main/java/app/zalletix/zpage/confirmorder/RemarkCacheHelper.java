/*
 * Stores remark shortcut tags through greenDAO, matched by content and ordered by creation time;
 * insert both removes duplicates and trims the table to MAX_COUNT rows.
 */
package app.zalletix.zpage.confirmorder;

import app.zalletix.common.App;
import app.zalletix.db.OrderRemarkBean;
import app.zalletix.db.OrderRemarkBeanDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单备注的快捷标签（本地 greenDAO 表 OrderRemarkBean），最新保存的在前。
 */
public class RemarkCacheHelper {

    /** 最多保留的快捷标签数 */
    public static final int MAX_COUNT = 10;

    private static volatile RemarkCacheHelper instance;

    private RemarkCacheHelper() {
    }

    public static RemarkCacheHelper getInstance() {
        if (instance == null) {
            synchronized (RemarkCacheHelper.class) {
                if (instance == null) {
                    instance = new RemarkCacheHelper();
                }
            }
        }
        return instance;
    }

    private OrderRemarkBeanDao dao() {
        return App.getContext().getDaoSession().getOrderRemarkBeanDao();
    }

    /**
     * 已保存的标签，最新的在前
     */
    public List<OrderRemarkBean> getData() {
        try {
            // Any RuntimeException from the query yields an empty list, so callers see no tags
            // rather than a crash; insert and delete have no such guard.
            return dao().queryBuilder().orderDesc(OrderRemarkBeanDao.Properties.CreateTime).list();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /**
     * 保存一条备注；相同内容只保留一条（更新时间），超出上限时删掉最旧的
     */
    public void insert(String content) {
        if (content == null || content.trim().isEmpty()) return;
        String text = content.trim();
        List<OrderRemarkBean> existing = dao().queryBuilder().where(OrderRemarkBeanDao.Properties.Content.eq(text)).list();
        // Saving text that already exists only refreshes its time, which moves it to the front
        // without adding a row; if several rows match, only the first is touched.
        if (!existing.isEmpty()) {
            OrderRemarkBean bean = existing.get(0);
            bean.setCreateTime(System.currentTimeMillis());
            dao().update(bean);
        } else {
            dao().insert(new OrderRemarkBean(null, text, System.currentTimeMillis()));
        }
        List<OrderRemarkBean> all = getData();
        // Rows past index MAX_COUNT-1 in the newest-first list are deleted: with 11 rows, index
        // 10, the oldest, goes.
        for (int i = MAX_COUNT; i < all.size(); i++) {
            dao().delete(all.get(i));
        }
    }

    public void delete(OrderRemarkBean bean) {
        if (bean != null) {
            dao().delete(bean);
        }
    }
}
