/*
 * Shows a group-buy payment popup that lists ConfirmBean rows in a vertical RecyclerView and plays
 * the pop_in animation on its root layout each time it is shown. initView binds the views and
 * creates the adapter, so setData only takes effect after initView has run. The close icon and
 * dismiss both end the popup, and dismiss also clears any running animation on the root layout.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.dialog.adapter.PayGroupAdapter;
import app.zalletix.entity.resulte.ConfirmBean;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/**
 * 拼团 支付界面弹框
 */
public class PayGroupPop extends BasePopupWindow {

    private Activity activity;
    private PayGroupAdapter popAdapter;
    @BindView(R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(app.zalletix.draleria.R.id.disBt)
    ImageView disBt;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    private Animation animation;

    /**
     * Loads the animation once so every show reuses the same instance, and keeps the activity for
     * lightOff and setOnDismissListener.
     */
    public PayGroupPop(Activity activity) {
        super(activity, R.layout.dialog_ay_group, 0);
        this.activity = activity;
        setOnDismissListener(activity);
        animation = AnimationUtils.loadAnimation(activity, R.anim.pop_in);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // lightOff runs before the window is shown, and the animation starts only after
        // super.showAtLocation; the null checks cover a show before the views are bound.
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        if (animation != null && dialogParent != null) {
            dialogParent.startAnimation(animation);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogParent != null) {
            dialogParent.clearAnimation();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, getContentView());
        LinearLayoutManager fullyLinerLayoutManager = new LinearLayoutManager(mContext);
        fullyLinerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(fullyLinerLayoutManager);
        popAdapter = new PayGroupAdapter();
        recyclerView.setAdapter(popAdapter);
    }

    @Override
    public void initListener() {

    }

    /**
     * A null popAdapter means initView has not run yet, and the list is then dropped rather than
     * kept for later.
     */
    public void setData(List<ConfirmBean> list) {
        if (popAdapter != null) {
            popAdapter.setList(list);
        }
    }

    @OnClick({app.zalletix.draleria.R.id.disBt})
    void onClick(View view) {
        int i = view.getId();
        if (i == app.zalletix.draleria.R.id.disBt) {
            dismiss();
        }
    }
}
