/*
 * Lets the user buy cards of one gift card template. The template id arrives in the starting
 * intent, and initData loads the template's name, instructions, cover and face amounts; the face
 * amounts fill a two-column grid. The grid adapter reports the chosen amount and count through
 * onDissomeClick and clears the choice through onItemAddClick. Both set money and quantity, which
 * updateTotal turns into the shown total and the buy button's enabled state. submit sends a
 * one-item gift order and hands the returned bean to PayActivity.
 */
package app.zalletix.zpage.giftscard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.resulte.GiftDetailMoneyEntity;
import app.zalletix.entity.resulte.GiftOrderModule;
import app.zalletix.entity.resulte.MyGiftCardDetailBean;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.giftscard.adapter.GiftDetailMoneyRvAdapter;
import app.zalletix.zpage.pay.PayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购买一种礼品卡：选一种面额和张数，提交礼品卡订单后去支付（订单类型 13）。
 */
public class GiftCardDetailActivity extends BaseActivity implements GiftDetailMoneyRvAdapter.OnDissomeClickListener {

    /**
     * Intent key shared by start and initView.
     */
    private static final String EXTRA_TEMPLATE_ID = "templateId";
    /**
     * Set on the confirm bean before it reaches PayActivity.
     */
    private static final int ORDER_TYPE_GIFT_CARD = 13;

    private final BaseNPresenter presenter = new BaseNPresenter();
    private final GiftDetailMoneyRvAdapter adapter = new GiftDetailMoneyRvAdapter();
    private String templateId;
    /**
     * Face amount chosen in the grid, as a decimal string. Null or empty, or a quantity of 0,
     * means nothing is selected.
     */
    private String money;
    private int quantity;
    private TextView tvTotal;
    private TextView btnBuy;

    /**
     * With no extra, templateId stays null in the detail request.
     */
    public static void start(Context context, String templateId) {
        Intent intent = new Intent(context, GiftCardDetailActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_ID, templateId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in the base class's presenters list before the layout and init call; the same
        // presenter is passed to each BDialogObserver on this page.
        presenters.add(presenter);
        onCreate(savedInstanceState, R.layout.activity_gift_card_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        templateId = getIntent().getStringExtra(EXTRA_TEMPLATE_ID);
        ((TextView) findViewById(R.id.tv_title)).setText("购买礼品卡");
        tvTotal = findViewById(R.id.tvGiftTotal);
        btnBuy = findViewById(R.id.btnGiftBuy);
        RecyclerView recyclerView = findViewById(R.id.giftMoneyRecyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnDissomeClickListener(this);
        btnBuy.setOnClickListener(v -> submit());
        // Runs once before any data arrives, so the page shows a total of 0 and a disabled buy
        // button.
        updateTotal();
    }

    @Override
    public void initData() {
        super.initData();
        NetFactory.SERVICE_API.getMyGiftCardDetail(templateId, String.valueOf(Constants.getCustomerId()),
                MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo())
                .subscribe(new BDialogObserver<MyGiftCardDetailBean>(presenter, this) {
                    @Override
                    public void onSuccess(MyGiftCardDetailBean bean) {
                        if (bean == null) return;
                        ((TextView) findViewById(R.id.tvGiftName)).setText(bean.getTemplateName());
                        TextView instructions = findViewById(R.id.tvGiftInstructions);
                        instructions.setText(bean.getInstructions());
                        // Empty instructions are hidden rather than shown as a blank block.
                        instructions.setVisibility(TextUtils.isEmpty(bean.getInstructions()) ? View.GONE : View.VISIBLE);
                        ImageView cover = findViewById(R.id.ivGiftCover);
                        Decoration.dealPic(GiftCardDetailActivity.this, bean.getPicUrl(), cover, 640, 400, Decoration.createRequestOptions(), null);
                        List<GiftDetailMoneyEntity> list = new ArrayList<>();
                        // A null amount list gives an empty grid instead of failing in the loop.
                        List<String> amounts = bean.getFaceAmounts() == null ? Collections.emptyList() : bean.getFaceAmounts();
                        for (String amount : amounts) {
                            GiftDetailMoneyEntity entity = new GiftDetailMoneyEntity();
                            entity.setMoney(amount);
                            // Each face amount starts with a count of 1.
                            entity.setQuantity(1);
                            list.add(entity);
                        }
                        adapter.setNewData(list);
                    }
                });
    }

    /**
     * 选中某一面额或改了张数
     */
    @Override
    public void onDissomeClick(String money, int num) {
        // Stores the adapter's current pick. A count of 0 leaves the buy button disabled.
        this.money = money;
        this.quantity = num;
        updateTotal();
    }

    /**
     * 一次只买一种面额：点了某一面额的加号时先取消所有选中，列表随后把被点的这一项选中并刷新
     */
    @Override
    public void onItemAddClick(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Clearing money and quantity as well keeps the total at 0 until onDissomeClick reports
        // the new pick.
        for (GiftDetailMoneyEntity entity : adapter.getData()) {
            entity.setChecked(false);
        }
        money = null;
        quantity = 0;
        updateTotal();
    }

    private void updateTotal() {
        boolean selected = !TextUtils.isEmpty(money) && quantity > 0;
        // BigDecimal keeps decimal face amounts exact: money "9.9" with quantity 3 gives "29.7",
        // where double arithmetic could leave a rounding tail. toPlainString avoids exponent
        // notation.
        String total = selected ? new BigDecimal(money).multiply(new BigDecimal(quantity)).toPlainString() : "0";
        tvTotal.setText("合计：¥" + total);
        btnBuy.setEnabled(selected);
    }

    private void submit() {
        // Same condition that disables the button in updateTotal; here it shows a toast instead of
        // sending an empty order.
        if (TextUtils.isEmpty(money) || quantity <= 0) {
            showToast("请选择面额");
            return;
        }
        GiftOrderModule module = new GiftOrderModule();
        module.setTemplateId(templateId);
        module.setMoney(money);
        module.setQuantity(quantity);
        // submitGiftOrder takes a list, but this page always sends exactly one entry: the
        // template, its amount and its count.
        List<GiftOrderModule> list = new ArrayList<>();
        list.add(module);
        NetFactory.SERVICE_API.submitGiftOrder(list).subscribe(new BDialogObserver<ConfirmSuccessBean>(presenter, this) {
            @Override
            public void onSuccess(ConfirmSuccessBean bean) {
                if (bean == null) return;
                // PayActivity reads the bean from the "successBean" extra, so the order type is
                // set on it first.
                bean.setOrderType(ORDER_TYPE_GIFT_CARD);
                Intent intent = new Intent(GiftCardDetailActivity.this, PayActivity.class);
                intent.putExtra("successBean", bean);
                startActivity(intent);
                finishAnimation();
            }
        });
    }
}
