/*
 * Searches the user's orders by keyword, page by page, and hands every page to the screen through
 * searchResult. search stores the trimmed keyword and starts at page 1; loadMore reuses that
 * keyword for the next page, so loadMore must follow a search. Pages are normalised so the screen
 * always gets a non-null page with a non-null list, and nothing is delivered once the given
 * activity is finishing.
 */
package app.zalletix.zpage.order.presenter;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.presenter.order.OrderDialogObserver;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.order.contact.OrderSearchContact;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 按关键字（订单号或商品名）搜索我的订单，每页 PAGE_SIZE 条
 */
public class OrderSearchPresenter extends BaseNPresenter {

    public static final int PAGE_SIZE = 10;

    private OrderSearchContact mView;
    /**
     * 当前搜索的关键字（去掉首尾空白）
     */
    private String searchKey = "";
    /**
     * 最近一次请求的页码，从 1 开始
     */
    private int index = 1;

    public OrderSearchPresenter(OrderSearchContact view) {
        this.mView = view;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public int getIndex() {
        return index;
    }

    /**
     * 新的搜索：从第一页开始
     */
    public void search(String key, Activity activity) {
        // A null key searches with an empty keyword; "  order 12 " is sent as "order 12".
        searchKey = key == null ? "" : key.trim();
        // Reset before params() is built, so the request asks for page 1 with the new keyword.
        index = 1;
        NetFactory.SERVICE_API.searchOrderList(params())
                .subscribe(new OrderDialogObserver<OrderBeanRequest>(this, activity) {
                    @Override
                    public void onSuccess(OrderBeanRequest result) {
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.searchResult(page(result));
                    }
                });
    }

    /**
     * 同一关键字的下一页。失败时页码退回，并交给页面一个空页让加载更多结束。
     */
    public void loadMore(Activity activity) {
        // Incremented before the request so that params() asks for the next page: after search
        // (page 1), the first loadMore asks for page 2.
        index++;
        NetFactory.SERVICE_API.searchOrderList(params())
                .subscribe(new BSuccessObserver<OrderBeanRequest>(this) {
                    @Override
                    public void onSuccess(OrderBeanRequest result) {
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.searchResult(page(result));
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        if (activity != null && activity.isFinishing()) {
                            return true;
                        }
                        // On failure the screen gets an empty page so its load-more can end, and
                        // the page number steps back: a failed request for page 3 leaves index at
                        // 2, so the next loadMore asks for page 3 again.
                        mView.searchResult(emptyPage());
                        index--;
                        return false;
                    }
                });
    }

    /**
     * Read from the fields at call time, so searchKey and index must be updated before each
     * request is built.
     */
    private HashMap<String, Object> params() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", searchKey);
        params.put("pageIndex", index);
        params.put("pageSize", PAGE_SIZE);
        return params;
    }

    /**
     * The screen reads the list's size, so a page always carries a list.
     */
    private static OrderBeanRequest page(OrderBeanRequest result) {
        // A null response becomes a new empty page; a response with a null list gets an empty list
        // set on it in place.
        if (result == null) {
            return emptyPage();
        }
        if (result.getList() == null) {
            result.setList(new ArrayList<>());
        }
        return result;
    }

    private static OrderBeanRequest emptyPage() {
        OrderBeanRequest page = new OrderBeanRequest();
        page.setList(new ArrayList<>());
        return page;
    }
}
