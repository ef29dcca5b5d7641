/*
 * Shows a gift card purchase success page for an order number passed in the intent. The primary
 * button opens the user's gift card list. The secondary button looks up the card bought by that
 * order for the logged-in customer; when one is found, it opens GiftCardRechargeDialog to recharge
 * the card's balance to the account.
 */
package app.zalletix.zpage.giftscard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.CardInfoBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.giftscard.view.GiftCardRechargeDialog;

/**
 * 礼品卡购买成功：可去"我的礼品卡"查看或赠送，也可把这张卡直接充值到余额。
 */
public class GiftPaySuccessActivity extends BaseActivity {

    /**
     * Intent key written by start and read in initView.
     */
    private static final String EXTRA_ORDER_NO = "orderNo";

    private final BaseNPresenter presenter = new BaseNPresenter();
    private String orderNo;

    public static void start(Context context, String orderNo) {
        Intent intent = new Intent(context, GiftPaySuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenters.add(presenter);
        onCreate(savedInstanceState, R.layout.activity_gift_pay_result, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Kept in a field because rechargeToBalance reads it later, when the secondary button is
        // tapped.
        orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        ((TextView) findViewById(R.id.tv_title)).setText("购买成功");
        ((TextView) findViewById(R.id.tvGiftPayResult)).setText("礼品卡购买成功");
        ((TextView) findViewById(R.id.tvGiftPayResultDesc)).setText("可在“我的礼品卡”中查看、赠送好友或充值到余额");
        TextView primary = findViewById(R.id.btnGiftPayPrimary);
        primary.setText("查看我的礼品卡");
        primary.setOnClickListener(v -> {
            startActivity(new Intent(this, MyGiftCardListActivity.class));
            finishAnimation();
        });
        TextView secondary = findViewById(R.id.btnGiftPaySecondary);
        secondary.setText("充值到余额");
        secondary.setOnClickListener(v -> rechargeToBalance());
    }

    /**
     * 取这个订单买到的卡，确认后充值到当前账户
     */
    private void rechargeToBalance() {
        // Without an order number the tap does nothing, not even a toast.
        if (TextUtils.isEmpty(orderNo)) return;
        NetFactory.SERVICE_API.getCardInfoByOrderNo(orderNo, String.valueOf(LoginManager.getInstance().getUserInfo().getCustomerId()))
                .subscribe(new BDialogObserver<CardInfoBean>(presenter, this) {
                    @Override
                    public void onSuccess(CardInfoBean card) {
                        // A null response, or a card with no number, ends with a toast that points
                        // to the card list instead of opening the dialog.
                        if (card == null || TextUtils.isEmpty(card.getCardNo())) {
                            showToast("暂未查到礼品卡，请稍后在“我的礼品卡”中查看");
                            return;
                        }
                        // The dialog gets the card's balance, the order number and the card
                        // number. The trailing observer is null, so this page does not react when
                        // the recharge finishes.
                        new GiftCardRechargeDialog(GiftPaySuccessActivity.this, GiftCardRechargeDialog.TYPE_RECHARGE_ONE,
                                card.getBalance(), orderNo, card.getCardNo(), null, null, null).show();
                    }
                });
    }
}
