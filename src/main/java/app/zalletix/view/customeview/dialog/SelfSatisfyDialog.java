/*
 * A centered prompt, not dismissed by touches outside it, tells the user how much more they must
 * spend to qualify for pickup. It offers two actions: add more items, or keep picking up. Clicks
 * go to an optional BaseObserver, onNext("") for adding items and onComplete() for continuing, and
 * the dialog closes either way.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.DisplayUtils;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * desc：自提满足弹窗
 */


public class SelfSatisfyDialog extends BaseDialog {
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvPick)
    View tvPick;
    private BaseObserver<String> observer;

    public SelfSatisfyDialog(Context context) {
        super(context,R.style.dialog_common);
        // Fields are bound onto the inflated layout before it becomes the content view; the window
        // is then made full width with 20dp side padding.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_self, null);
        ButterKnife.bind(this, view);
        contentView(view)
                .canceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width=ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.getDecorView().setPadding(DisplayUtils.dip2px(20), 0, DisplayUtils.dip2px(20), 0);

        animType(AnimInType.CENTER);

    }

    @OnClick({R.id.tvGo, R.id.tvPick})
    void onClick(View view){
        switch (view.getId()){
            //去凑单
            case R.id.tvGo :{
                if (observer!=null)observer.onNext("");
                dismiss();
                break;
            }
            //继续自提
            case R.id.tvPick :{
                if (observer!=null)observer.onComplete();
                dismiss();
                break;
            }
        }
    }

    public void setPrice(String price){
        // The price string is inserted as given, so "5.00" shows as 还差¥5.00可自提哦!.
        tvContent.setText("还差¥"+price+"可自提哦!");
    }

    public void setObserver(BaseObserver<String> observer ){
        this.observer = observer;
    }

    /**
     * Passing false hides the divider and the continue-pickup button, which leaves only the
     * add-items action.
     */
    public void bottomStyle(boolean isB){
        view.setVisibility(isB?View.VISIBLE:View.GONE);
        tvPick.setVisibility(isB?View.VISIBLE:View.GONE);
    }

}
