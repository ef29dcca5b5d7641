/*
 * Implements MeContact.Presenter by sending one SERVICE_API request per method and passing the
 * successful result unchanged to the View supplied at construction. Each request subscribes a
 * BSuccessObserver tied to this presenter, and only onSuccess is overridden, so these methods call
 * no View method when a request fails.
 */
package app.zalletix.zpage.me.presenter;

import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.FinalPayVo;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.RoleConfigVo;
import app.zalletix.remote.NetFactory;
import app.draleria.bussinessutils.utils.MapFactory;

import java.util.HashMap;
import java.util.List;

public class MePresenter extends BaseNPresenter implements MeContact.Presenter {

	/**
	 * Set once in the constructor and never checked for null, so a null View fails on the first
	 * successful response.
	 */
	private MeContact.View mView;

	public MePresenter(MeContact.View mView) {
		this.mView = mView;
	}

	@Override
	public void getMyGroupOrder(int orderStatus) {
		NetFactory.SERVICE_API.getMyGroupOrder(orderStatus)
				.subscribe(new BSuccessObserver<List<GroupBuyMeBean>>(this) {
					@Override
					public void onSuccess(List<GroupBuyMeBean> groupBuyMeBeans) {
						mView.showMyGroupOrder(groupBuyMeBeans);
					}
				});
	}

	@Override
	public void getRoleApplyConfig(String platform, String mobileFlag) {
		NetFactory.SERVICE_API.getApplyImage(platform,mobileFlag)
				.subscribe(new BSuccessObserver<RoleConfigVo>(this) {
					@Override
					public void onSuccess(RoleConfigVo roleConfigVo) {
						mView.onConfigSuccess(roleConfigVo);
					}
				});
	}

	@Override
	public void getFinalPayList() {
		NetFactory.SERVICE_API.getFinalPayList()
				.subscribe(new BSuccessObserver<List<FinalPayVo>>(this) {
					@Override
					public void onSuccess(List<FinalPayVo> finalPayVos) {
						mView.onFinalPayList(finalPayVos);
					}
				});
	}

	@Override
	public void getBoostNum() {
		// The request body is a map of storeId, customerId and a fixed haveBoostCoupon flag of 1.
		HashMap<String, Object> param = MapFactory.ofObjectMap();
		LoginResult.CustomerInfoBean customer = LoginManager.getInstance().getUserInfo();
		// Without a logged-in user, customerId falls back to 0 instead of failing; for example,
		// null user info sends customerId=0 together with the current storeId.
		int customerId=customer !=null ? customer.getCustomerId() : 0;
		param.put("storeId", Constants.getStoreId());
		param.put("customerId", customerId);
		param.put("haveBoostCoupon", 1);

		NetFactory.SERVICE_API.getBoostCommodities(param)
				.subscribe(new BSuccessObserver<List<CategoryCommoditiesResult.ListBean>>(this) {
					@Override
					public void onSuccess(List<CategoryCommoditiesResult.ListBean> listBeans) {
						mView.onGetBoostNum(listBeans);
					}
				});
	}

	@Override
	public void getClassifyAdPic(String adPageId) {
		// "27" is passed as a fixed second argument next to the caller's adPageId, and the result
		// goes straight to onAdPicSuccess.
		NetFactory.SERVICE_API.getMyAdPage(adPageId,"27")
				.subscribe(new BSuccessObserver<DecorationEntity>(this) {
					@Override
					public void onSuccess(DecorationEntity result) {
						mView.onAdPicSuccess(result);
					}
				});
	}
}
