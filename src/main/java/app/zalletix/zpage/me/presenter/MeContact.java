/*
 * Contract pairing a screen's View callbacks with Presenter requests: each Presenter method starts
 * one fetch whose result returns through the matching View method, for example getBoostNum to
 * onGetBoostNum and getRoleApplyConfig to onConfigSuccess.
 */
package app.zalletix.zpage.me.presenter;

import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.FinalPayVo;
import app.zalletix.entity.resulte.GroupBuyMeBean;
import app.zalletix.entity.resulte.RoleConfigVo;

import java.util.List;

public interface MeContact {

	interface View {

        void showMyGroupOrder(List<GroupBuyMeBean> groupBuyMeBeans);

        void onConfigSuccess(RoleConfigVo roleConfigVo);

        void onFinalPayList(List<FinalPayVo> finalList);

        void onGetBoostNum(List<CategoryCommoditiesResult.ListBean> list);

        void onAdPicSuccess(DecorationEntity result);
    }

	interface Presenter {

        void getMyGroupOrder(int orderStatus);
        void getRoleApplyConfig(String platform, String mobileFlag);
        void getFinalPayList();
        void getBoostNum();
        void getClassifyAdPic(String adPageId);
    }
}
