/*
 * Holds one page of a paged reply, generic over the item type T: the current page number, the
 * total page count and that page's items, plus price tiers used by the collect-order list. Getters
 * hand back the stored lists themselves, not copies.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 分页接口的通用返回：当前页码和当页数据；凑单列表另带可选的凑单价格档位 collectPriceList。
 */
public class PageInationEntity <T> implements Serializable {
    /**
     * Until set, both ints read 0 and both lists read null.
     */
    private int pageIndex;
    private int pages; // 总页数
    private List<T> list;
    private List<Integer> collectPriceList; // 凑单价格档位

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

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public List<Integer> getCollectPriceList() {
        return collectPriceList;
    }

    public void setCollectPriceList(List<Integer> collectPriceList) {
        this.collectPriceList = collectPriceList;
    }
}
