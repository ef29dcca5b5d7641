package app.zalletix.presenter.productDetail;

import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;

import com.u1city.module.net.ApiResponse;

import java.util.List;

/**
 * 商品详情页接收 ProDetailPresenter 结果的回调
 */
public interface ProductDetailContract {

    /** 商品详情 */
    void getProductDetailBean(ProDetailBean detailBean);

    /** 商品关联的直播（没有时为空列表） */
    void itemLiveInfo(List<LiveInfoBean> list);

    /** 商品的评价概况 */
    void itemEvaluationInfo(ProEvaluationInfoBean proEvaluationInfoBean);

    /** 商品可领 / 不可领的优惠券 */
    void itemCouponList(List<CashCouponBean> availableList, List<CashCouponBean> inAvailableList);

    /** 商品详情请求失败（含网络失败，这时 Code 为 "-1"） */
    void error(ApiResponse response);
}
