/*
 * Shows a dialog whose title and body explain one commission or withdrawal figure, chosen by an
 * integer type. The constructor sets the layout and a full-width, wrap-content size, then calls
 * init. init looks up the views, makes the close icon dismiss the dialog, and fills the title and
 * body from the type. The tip strings are fields, so setWaitSettlementNeedDay can rebuild the
 * pending-settlement text after construction. It relies on init having already found tvContent.
 */
package app.zalletix.view.customeview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.draleria.bussinessutils.base.BaseDialog;

public class CommissionTipDialog extends BaseDialog {

    private Context activity;
    private ImageView iv_close;
    private TextView tvTitle, tvContent;

    /**
     * 1、累计提现            提现成功总金额
     * 2、可提现              可申请提现的金额，即商品所属订单状态变为已冻结后才为可提现佣金
     * 3、提现中               已申请提现，但后台还在处理中/未处理的金额
     * 4、待结算               用户付款成功，但未到订单冻结状态总金额
     * 5、佣金                     今日佣金/累计佣金
     * 6、销售额                今日销售额/累计销售额
     */
    private int mType;
    private String tip_totalWithDraw = "提现成功总金额";
    private String tip_canWithDraw = "可申请提现的金额，即商品所属订单状态变为已冻结后才为可提现佣金";
    private String tip_un = "用户付款成功，但未到订单冻结状态（订单完成20天后订单冻结不可申请退货退款）总金额";
    private String tip_ingWithDraw = "已申请提现，但后台还在处理中/未处理的金额";

    private String tip_todaySale = "今日销售额：今日00:00-24:00分享给其他用户并付款成功的订单实付金额总和；" +
            "累计销售额：所有分享给其他用户并付款成功的订单实付金额总和;";

    private String tip_todayCommission = "今日佣金今日00:00-24:00分享给其他用户并付款成功的商品佣金总和；" +
            "累计佣金：所有分享给其他用户并付款成功的商品佣金总和;";

    /**
     * Must be called after construction, because it writes to tvContent, which init looks up. For
     * example, needDay "15" puts 15 where the default text has 20, and the new text replaces
     * whatever body is showing.
     */
    public void setWaitSettlementNeedDay(String needDay) {
        tip_un = "用户付款成功，但未到订单冻结状态（订单完成" + needDay + "天后订单冻结不可申请退货退款）总金额";
        tvContent.setText(tip_un);
    }

    public CommissionTipDialog(Context activity, int type) {
        super(activity);
        this.activity = activity;
        this.mType = type;
        contentView(R.layout.dialog_commissiontip);
        layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }

    public static CommissionTipDialog newInstance(Context context, int type) {
        Bundle args = new Bundle();
        CommissionTipDialog fragment = new CommissionTipDialog(context, type);
        return fragment;
    }

    public void init() {
        iv_close = findViewById(R.id.iv_close);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);

        iv_close.setOnClickListener(v -> {
            this.dismiss();
        });

        switch (mType) {
            case 1:
                tvTitle.setText("累计提现");
                tvContent.setText(tip_totalWithDraw);
                break;
            case 2:
                tvTitle.setText("可提现");
                tvContent.setText(tip_canWithDraw);
                break;
            case 3:
                tvTitle.setText("提现中");
                tvContent.setText(tip_ingWithDraw);
                break;
            // Type 4 sets only the title; its body text appears once setWaitSettlementNeedDay is
            // called.
            case 4:
                tvTitle.setText("待结算");
                break;
            case 5:
                tvTitle.setText("佣金");
                tvContent.setText(tip_todayCommission);
                break;
            case 6:
                tvTitle.setText("销售额");
                tvContent.setText(tip_todaySale);
                break;
            default:
                break;
        }
    }

}
