/*
 * Warns that an order is too heavy for delivery and passes the user's choice back through an
 * optional observer. The go-back button emits onNext and the pick-up button emits onComplete, and
 * each one also closes the dialog. bottomStyle decides whether the pick-up option and its divider
 * are shown. setOverweight picks its hint text from that visibility, so bottomStyle should be
 * called before setOverweight.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseObserver;
import app.draleria.bussinessutils.base.BaseDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.math.BigDecimal;

public class StoreOverweightDialog extends BaseDialog {
    @BindView(R.id.tvGo)
    TextView tvGo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tvPick)
    TextView tvPick;
    @BindView(R.id.view)
    View view;
    /**
     * Optional; with no observer set, both buttons only dismiss the dialog.
     */
    private BaseObserver observer;

    public StoreOverweightDialog(Context context) {
        super(context, R.style.dialog_common);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_overweigh, null);
        ButterKnife.bind(this, view);
        contentView(view).canceledOnTouchOutside(false);
        animType(AnimInType.CENTER);

    }

    @OnClick({R.id.tvGo,R.id.tvPick})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvGo:
                if (observer!=null){
                    // The emitted value is an empty string. Receivers tell the two buttons apart
                    // only by onNext versus onComplete.
                    observer.onNext("");
                }
                dismiss();
                break;
            case R.id.tvPick:
                if (observer!=null){
                    observer.onComplete();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    public void setOverweight(String weight) {
        // The hint suggests switching to store pickup only when the pickup button is visible;
        // otherwise it just asks the user to choose items again.
        String tipString=tvPick.getVisibility() == View.VISIBLE ?"可切换成门店自提或返回购物车重新选择商品":"返回重新选择商品吧！";
        String message = "配送小哥还没法配送超"
                + new BigDecimal(weight).divide(new BigDecimal(1000), 1, BigDecimal.ROUND_UP)
                + "kg的订单哦，"+tipString;
        tvContent.setText(message);
    }

    public void setObserver(BaseObserver<String> observer){
        this.observer=observer;
    }

    public void bottomStyle(boolean isBottomStyle){
        view.setVisibility(isBottomStyle?View.VISIBLE:View.GONE);
        tvPick.setVisibility(isBottomStyle?View.VISIBLE:View.GONE);
        // In bottom style the first button reads as going back; otherwise it reads as an
        // acknowledgement.
        tvGo.setText(isBottomStyle?"返回":"知道了");
    }
}
