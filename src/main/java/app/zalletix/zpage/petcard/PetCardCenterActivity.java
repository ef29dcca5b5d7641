/*
 * Shows the user's bound stored-value cards in two lists. Cards with status "正常" go into a
 * clickable list with unbind and recharge-to-balance buttons, and all other cards go into a second
 * list that the fold button shows or hides. PetCardCenterPresenter loads, unbinds and recharges
 * cards and reports through getBindListSuccess, getUnbindSuccess, rechargeResult and onError. The
 * list reloads on a new intent, after an unbind, on any activity result, and when event code 12
 * arrives on the app event bus. The bus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package app.zalletix.zpage.petcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.common.event.EventCenter;
import app.zalletix.dialog.SimpleTipDialog;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.zpage.petcard.adapter.CardInfoAdapter;
import app.zalletix.zpage.petcard.contact.PetCardCenterContact;
import app.zalletix.zpage.petcard.dialog.UnbindCardDialog;
import app.zalletix.zpage.petcard.presenter.PetCardCenterPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PetCardCenterActivity extends BaseActivity implements PetCardCenterContact.View {

    @BindView(R.id.rv_card_list_useful)
    RecyclerView rvCardListUseful;
    @BindView(R.id.rv_card_list_useless)
    RecyclerView rvCardListUseless;
    @BindView(R.id.btn_bind_petcard)
    Button btnBindPetcard;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_unfold)
    TextView btnUnfold;
    private PetCardCenterPresenter mPresenter;
    private CardInfoAdapter usefulCardAdapter;
    private CardInfoAdapter uselessCardAdapter;
    /**
     * True means the second list is shown; it starts as true and foldList flips it on each tap.
     */
    private boolean foldState=true;


    public static void start(Context context) {
        context.startActivity(new Intent(context, PetCardCenterActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_petcardcenter, R.layout.title_default);
        // Registering here lets a bind done in BindPetCardActivity, which posts code 12, refresh
        // this screen while it is still open underneath.
        AppEventBus.getInstance().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("储值卡中心");
        mPresenter = new PetCardCenterPresenter(this);
        rvCardListUseful.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        usefulCardAdapter = new CardInfoAdapter(this, null);
        rvCardListUseful.setAdapter(usefulCardAdapter);
        usefulCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PetCardEntity bean = usefulCardAdapter.getData().get(position);
                // Only the usable list has click listeners; tapping a row opens that card's
                // transaction list by card number.
                CardTradeDetailActivity.start(PetCardCenterActivity.this, bean.getStrCardNo());
            }
        });
        usefulCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // dataList and position are read again inside the unbind callback, so the card
                // number sent is the one at that position when the user confirms.
                List<PetCardEntity> dataList = adapter.getData();
                if (view.getId() == R.id.btn_unbind) {
                    UnbindCardDialog dialog = new UnbindCardDialog(PetCardCenterActivity.this, dataList.get(position).getStrCardNo());
                    dialog.show();
                    dialog.setonUnbindClickListener(new UnbindCardDialog.onUnbindClickListener() {
                        @Override
                        public void onUnbindClick() {
                            dialog.dismiss();
                            // The phone number from the logged-in user's info is sent along with
                            // the card number.
                            String phone = LoginManager.getInstance().getUserInfo().getPhone();
                            mPresenter.unBind(PetCardCenterActivity.this, dataList.get(position).getStrCardNo(), phone);
                        }
                    });
                }
                if (view.getId() == R.id.btn_recharge_balance) {
                    showRechargeBeforeTipDialog(dataList.get(position));
                }
            }
        });
        rvCardListUseless.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        uselessCardAdapter = new CardInfoAdapter(this, null);
        rvCardListUseless.setAdapter(uselessCardAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads when an existing instance receives a new launch intent, e.g. from the bind
        // result screen, since initView does not run again in that case.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        if (mPresenter != null)
            mPresenter.getBindList(PetCardCenterActivity.this);
    }

    @OnClick({R.id.ibt_back, R.id.btn_unfold,R.id.btn_bind_petcard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.btn_unfold:
                foldList();
                break;
            case R.id.btn_bind_petcard:
                BindPetCardActivity.start(PetCardCenterActivity.this);
                break;
        }
    }

    private void foldList(){
        foldState=!foldState;
        rvCardListUseless.setVisibility(foldState?View.VISIBLE:View.GONE);
        // Shows the down icon when the second list is visible and the up icon when it is hidden.
        Drawable topDrawable=getResources().getDrawable(foldState?R.drawable.icon_ca_down:R.drawable.icon_ca_up);
        // setCompoundDrawables draws with the drawable's own bounds, so bounds must be set here or
        // the icon would have zero size.
        topDrawable.setBounds(0,0,topDrawable.getMinimumWidth(),topDrawable.getMinimumHeight());
        btnUnfold.setCompoundDrawables(null,null,topDrawable,null);
    }

    @Override
    public void getBindListSuccess(List<PetCardEntity> dataList) {
        // An empty result closes the screen; the code below still runs and sets both adapters to
        // empty lists.
        if (dataList.isEmpty()) {
            finishAnimation();
        }
        List<PetCardEntity> usefulList = new ArrayList<>();
        List<PetCardEntity> uselessList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            PetCardEntity bean = dataList.get(i);
            // Any status other than exactly "正常", including null, sends the card to the second
            // list and marks it as item type 1.
            if (!"正常".equals(bean.getStrStatus())) {
                bean.setItemType(1);
                uselessList.add(bean);
            } else {
                usefulList.add(bean);
            }
        }
        usefulCardAdapter.setNewData(usefulList);
        // The fold button and the second list are only ever made visible here, so a reload that
        // finds no such cards leaves their earlier visibility unchanged.
        if(uselessList.size()!=0)
        {
            btnUnfold.setVisibility(View.VISIBLE);
            rvCardListUseless.setVisibility(View.VISIBLE);
        }
        uselessCardAdapter.setNewData(uselessList);
    }

    @Override
    public void getUnbindSuccess() {
        ToastCenter.init().showCenter("解绑成功");
        // Reloads from the presenter instead of removing the row locally, so both lists show the
        // state after the unbind.
        if (mPresenter != null)
            mPresenter.getBindList(PetCardCenterActivity.this);
    }

    @Override
    public void showLoadingDialog() {

        showLoading();
    }

    @Override
    public void hintLoadingDialog() {

        hintLoading();
    }

    @Override
    public void onError(String errormsg) {
        hintLoadingDialog();
        ToastCenter.init().showCenter(errormsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // 12: the pet card list has changed
        if (eventCenter.getEventCode() == 12) {
            if (mPresenter != null)
                mPresenter.getBindList(PetCardCenterActivity.this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void rechargeResult(boolean result, boolean success, String errorMsg) {
        // Passes both flags and the error text unchanged to the result screen's companion starter,
        // together with 10001.
        PetCardRechargeToBalanceResultActivity.Companion.startPetCardRechargeToBalanceResultActivity(
                this, result, success, errorMsg, 10001);
    }

    private void showRechargeBeforeTipDialog(PetCardEntity petCardEntity) {
        new SimpleTipDialog.Builder(this)
                .showTitle(true)
                .titleContent("¥" + petCardEntity.getDecDeposit() + "充值至余额后")
                .tipContent("储值卡线下不可用")
                .tipContentColor(R.color.color_ff5400)
                .contentMarginTop(5f)
                .cancelContent("不用了")
                .confirmContent("充余额")
                .confirmCallback(dialog -> {
                    // The recharge request is sent only from the confirm callback, and it carries
                    // the whole card entity.
                    mPresenter.initiateRecharge(petCardEntity);
                    return null;
                })
                .build().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the card list whatever the request or result code, so the cards shown after a
        // recharge come from a fresh fetch.
        initData();
    }

}
