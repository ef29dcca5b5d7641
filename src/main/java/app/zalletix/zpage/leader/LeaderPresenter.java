/*
 * Handles the leader application page's two requests. applyLeader submits the form through a
 * dialog observer. Only a true answer reaches the view, as the string "true"; false or null shows
 * a toast instead. getImage fetches the recruitment picture without a dialog and passes on only a
 * non-empty URL, otherwise staying silent. The presenter watches the view's lifecycle when it has
 * one, and clears the view in onDestroy, so callbacks that arrive later are dropped by their null
 * checks.
 */
package app.zalletix.zpage.leader;

import android.app.Activity;
import android.text.TextUtils;

import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.LeaderModule;
import app.zalletix.entity.resulte.RoleConfigVo;
import app.zalletix.remote.NetFactory;

import androidx.lifecycle.LifecycleOwner;

/**
 * 团长申请：提交申请（api/users/app/customers/role/apply）和取申请页的招募图
 * （api/merchants/app/channels/role-config）。
 */
public class LeaderPresenter extends BaseNPresenter implements LeaderContact.Presenter {

    private LeaderContact.View view;

    public LeaderPresenter(LeaderContact.View view) {
        this.view = view;
        // Without a lifecycle owner nothing registers the presenter, and onDestroy has to be
        // called by hand.
        if (view instanceof LifecycleOwner) {
            ((LifecycleOwner) view).getLifecycle().addObserver(this);
        }
    }

    /**
     * A refused application (the server answers false) shows a toast and does not call the view.
     */
    @Override
    public void applyLeader(LeaderModule module, Activity activity) {
        NetFactory.SERVICE_API.applyLeader(module)
                .subscribe(new BDialogObserver<Boolean>(this, activity) {
                    @Override
                    public void onSuccess(Boolean result) {
                        if (view == null) {
                            return;
                        }
                        // Boolean.TRUE.equals also treats a null answer as a refusal.
                        if (Boolean.TRUE.equals(result)) {
                            // String.valueOf of TRUE, so the view always gets "true".
                            view.onApplySuccess(String.valueOf(result));
                        } else {
                            ToastCenter.init().showCenter("申请提交失败，请稍后再试");
                        }
                    }
                });
    }

    @Override
    public void getImage(String channelId, String roleId) {
        NetFactory.SERVICE_API.getApplyImage(channelId, roleId)
                .subscribe(new BSuccessObserver<RoleConfigVo>(this) {
                    @Override
                    public void onSuccess(RoleConfigVo vo) {
                        // A missing config or an empty URL leaves the page's current image as it
                        // is.
                        if (view != null && vo != null && !TextUtils.isEmpty(vo.getImageUrl())) {
                            view.onImageSuccess(vo.getImageUrl());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing after the base teardown makes any answer still in flight skip the view.
        view = null;
    }
}
