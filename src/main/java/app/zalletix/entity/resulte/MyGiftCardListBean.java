/*
 * Holds one page of MyGiftCardBean entries together with its page index, page count and total
 * count.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 我的礼品卡列表接口（getMyGiftCardList）的返回：一页礼品卡和总页数。
 */
public class MyGiftCardListBean implements Serializable {

    /**
     * pageIndex, pages and total are independent ints that default to 0; nothing checks that
     * pageIndex lies within pages.
     */
    private int pageIndex;
    private int pages;
    private int total;
    /**
     * Null when unset.
     */
    private List<MyGiftCardBean> list;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MyGiftCardBean> getList() {
        return list;
    }

    public void setList(List<MyGiftCardBean> list) {
        this.list = list;
    }
}
