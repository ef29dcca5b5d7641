/*
 * Popup that lists DiscountResult entries in a vertical RecyclerView through DiscountAdapter, and
 * plays pop_in on its root view when shown. Unlike the other popups in this package, it turns off
 * outside touches in its constructor. Both the confirm button and the close icon simply dismiss
 * it.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.dialog.adapter.DiscountAdapter;
import app.zalletix.entity.resulte.DiscountResult;
import app.zalletix.draleria.R;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class DiscountDialog extends BasePopupWindow {

    @BindView(app.zalletix.R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.disBt)
    ImageView disBt;
    @BindView(R.id.confirm)
    Button confirm;
    private Activity activity;
    private Animation animation;
    private DiscountAdapter mDiscountAdapter;

    public DiscountDialog(Activity context) {
        super(context, app.zalletix.R.layout.dialog_dicount, 0);
        activity=context;
        setOutsideTouchable(false);
        setOnDismissListener(context);
        //加载动画
        animation = AnimationUtils.loadAnimation(activity, app.zalletix.R.anim.pop_in);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this,getContentView());
        // The adapter exists only after this has run, and setData relies on it.
        mDiscountAdapter = new DiscountAdapter();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mDiscountAdapter);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        // The animation starts after super.showAtLocation, once the popup is on screen, and only
        // if binding has filled dialogParent.
        if (animation!=null&&dialogParent!=null)
            dialogParent.startAnimation(animation);
    }

    @OnClick({R.id.disBt,R.id.confirm})
    void onClick(View view){
        switch (view.getId()){
            case R.id.disBt:
            case R.id.confirm:
                dismiss();
                break;
        }
    }

    public void setData(List<DiscountResult> discountResults) {
        // A null list is ignored and the previous rows stay. A non-null list needs initView to
        // have created mDiscountAdapter first.
        if (discountResults!=null)
            mDiscountAdapter.setList(discountResults);
    }
}
