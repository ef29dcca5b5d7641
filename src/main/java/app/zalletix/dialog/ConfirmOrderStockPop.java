/*
 * Popup that lists ConfirmBean entries in a vertical RecyclerView backed by ConfirmOrderAdapter,
 * and plays pop_in on its root view when shown. initView creates the adapter, so until then
 * setData does nothing and getPosition returns -1. Both the confirm button and the close icon only
 * dismiss the popup, and the caller reads the adapter's position through getPosition.
 */
package app.zalletix.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.dialog.adapter.ConfirmOrderAdapter;
import app.zalletix.entity.resulte.ConfirmBean;
import app.zalletix.draleria.R;
import app.draleria.bussinessutils.base.BasePopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ConfirmOrderStockPop extends BasePopupWindow {
    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.disBt)
    ImageView disBt;
    @BindView(app.zalletix.R.id.dialogParent)
    ConstraintLayout dialogParent;
    @BindView(com.luck.picture.lib.R.id.recyclerView)
    RecyclerView recyclerView;
    private Activity activity;
    private Animation animation;
    private ConfirmOrderAdapter popAdapter;

    public ConfirmOrderStockPop(Activity context) {
        super(context, app.zalletix.R.layout.dialog_confirm_stock, 0);
        activity=context;
        setOnDismissListener(context);
        //加载动画
        animation = AnimationUtils.loadAnimation(activity, app.zalletix.R.anim.pop_in);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Views must be bound before the layout manager and adapter can be attached to
        // recyclerView.
        ButterKnife.bind(this,getContentView());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        popAdapter = new ConfirmOrderAdapter();
        recyclerView.setAdapter(popAdapter);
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

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        lightOff(activity);
        super.showAtLocation(parent, gravity, x, y);
        if (animation!=null&&dialogParent!=null)
            dialogParent.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dialogParent!=null)
            dialogParent.clearAnimation();
    }

    public void setData(List<ConfirmBean> confirmBeanList,TextView textView) {
        // The TextView is handed to the adapter together with the list.
        if (popAdapter!=null)
            popAdapter.setList(confirmBeanList,textView);
    }
    
    public int getPosition(){
        if (popAdapter!=null)
            return popAdapter.getPosition();
        // -1 means no adapter has been created yet.
        return -1;
    }
    
}
