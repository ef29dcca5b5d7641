package app.zalletix.presenter.address;

import app.zalletix.entity.resulte.CityBean;
import app.zalletix.entity.resulte.CityListBean;

import java.util.List;

/**
 * 城市列表、城市搜索和热门城市的回调
 */
public interface CityListView {

    /**
     * 全部城市（省/直辖市及其下辖城市）
     */
    void getCityList(List<CityBean> list);

    /**
     * 按名称或首字母搜到的城市
     */
    void getCitySearchList(List<CityListBean> list);

    /**
     * 热门城市
     */
    void showHotDataList(List<CityListBean> list);

    /**
     * 城市列表取不到（提示已由请求显示）
     */
    void onError();
}
