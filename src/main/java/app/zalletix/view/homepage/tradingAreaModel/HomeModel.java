/*
 * Holds one page of home data as received, with no parsing of its own.
 */
package app.zalletix.view.homepage.tradingAreaModel;

import java.io.Serializable;

/**
 * 商圈首页一页的数据：模块数组的 JSON 文本（homeDataList，由页面按样式解析）和模块总数。
 */
public class HomeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private String homeDataList;
    /**
     * The presenter shows the empty view when a refresh returns 0 here.
     */
    private int total;

    public String getHomeDataList() {
        return homeDataList;
    }

    public void setHomeDataList(String homeDataList) {
        this.homeDataList = homeDataList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
