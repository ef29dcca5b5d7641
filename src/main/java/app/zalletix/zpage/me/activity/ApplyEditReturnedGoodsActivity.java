/*
 * Edits the return-shipping details of a refund. The back-order number, the existing express info,
 * the supplier info and the returned goods arrive through the Intent; the tracking number and
 * carrier are pre-filled and the goods are listed. The user may pick another carrier from
 * SelectByExpressActivity, and confirming sends an ExpressUpdateModel holding one ExpressInfoBean
 * through a presenter that observes this activity's lifecycle. A carrier picked here takes
 * precedence over the incoming one, and its receiver details then come from supplierInfoBean. On
 * success a toast is shown and the screen closes.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ExpressBean;
import app.zalletix.entity.resulte.OrderRefundsDetailRequest;
import app.zalletix.presenter.order.ExpressInfoBean;
import app.zalletix.presenter.order.ExpressUpdateModel;
import app.zalletix.presenter.order.OrderExpressUpdatePresenter;
import app.zalletix.presenter.order.OrderExpressUpdateView;
import app.zalletix.zpage.me.adapter.RefundDetailsAdapter;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.Collections;
import java.util.List;

/**
 * 申请退货编辑退货物流
 */
public class ApplyEditReturnedGoodsActivity extends BaseActivity implements View.OnClickListener
        , OrderExpressUpdateView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    
    @BindView(R.id.tv_postName)
    TextView tv_postName;

    @BindView(R.id.et_postNo)
    EditText et_postNo;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    @BindView(R.id.rc_return_goods)
    RecyclerView rc_return_goods;

    /**
     * Goods shown in the list; this screen does not change them.
     */
    private List<OrderRefundsDetailRequest.OrderBackCommodity> orderBackCommodityList;

    private String orderBackNo;

    /**
     * Existing shipping record; when it is null nothing is pre-filled.
     */
    private ExpressInfoBean expressInfoBean;
    private OrderRefundsDetailRequest.SupplierInfoBean supplierInfoBean;
    /**
     * Carrier chosen on the selection screen; null until a result returns.
     */
    private ExpressBean expressBean;
    private OrderExpressUpdatePresenter orderExpressUpdatePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before the base layout setup so initView can use them.
        orderBackNo = getIntent().getStringExtra("orderBackNo");
        expressInfoBean = (ExpressInfoBean) getIntent().getSerializableExtra("expressInfoBean");
        supplierInfoBean = (OrderRefundsDetailRequest.SupplierInfoBean) getIntent().getSerializableExtra("supplierInfoBean");
        orderBackCommodityList = getIntent().getParcelableArrayListExtra("orderBackCommodity");
        onCreate(savedInstanceState, R.layout.activity_edit_returned_goods, R.layout.title_default);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("编辑退货物流");
        // Pre-fills the tracking number and carrier name from the existing record.
        if (expressInfoBean != null) {
            et_postNo.setText(expressInfoBean.getExpressNo());
            tv_postName.setText(expressInfoBean.getExpressCompany());
        }
        initPresenter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rc_return_goods.setLayoutManager(layoutManager);
        RefundDetailsAdapter refundDetailsAdapter = new RefundDetailsAdapter(null);
        rc_return_goods.setAdapter(refundDetailsAdapter);
        // The goods data is given to the adapter after it is attached.
        refundDetailsAdapter.setCommodityData(orderBackCommodityList);
    }


    private void initPresenter() {
        orderExpressUpdatePresenter = new OrderExpressUpdatePresenter(this);
        // Registering the presenter as an observer ties it to this activity's lifecycle.
        getLifecycle().addObserver(orderExpressUpdatePresenter);
    }

    @OnClick({R.id.iv_clear, R.id.btn_confirm, R.id.tv_postName})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing also restores the hint and the end alignment.
                et_postNo.setText("");
                et_postNo.setHint("输入退货快递单号");
                et_postNo.setGravity(Gravity.END);
                break;
            case R.id.tv_postName:
                // Request code 1, although onActivityResult does not check it.
                startActivityForResult(new Intent(this, SelectByExpressActivity.class), 1);
                break;
            case R.id.btn_confirm:
                if (StringUtils.isEmpty(et_postNo.getText().toString())) {
                    ToastUtils.init().show("快递单号不能为空");
                    return;
                }
                // A carrier counts only if the label has text and either the incoming record or a
                // picked carrier exists.
                if (StringUtils.isEmpty(tv_postName.getText().toString()) || (expressInfoBean == null && expressBean == null)) {
                    ToastUtils.init().show("快递公司不能为空");
                    return;
                }
                ExpressUpdateModel updateModel = new ExpressUpdateModel();
                updateModel.setOrderBackNo(orderBackNo);
                updateModel.setPostNo(et_postNo.getText().toString());
                // A newly picked carrier wins, and the receiver fields then come from
                // supplierInfoBean.
                if (expressBean != null) {
                    ExpressInfoBean model = new ExpressInfoBean();
                    model.setExpressCompanyNo(expressBean.getCode());
                    model.setExpressCompany(expressBean.getName());
                    model.setExpressNo(et_postNo.getText().toString());
                    model.setReceiverAddress(supplierInfoBean.getAddress());
                    model.setReceiverName(supplierInfoBean.getContactName());
                    model.setReceiverPhone(supplierInfoBean.getContactTel());
                    updateModel.setExpressInfos(Collections.singletonList(model));
                } else {
                    // Otherwise the incoming record is reused with the newly typed tracking
                    // number.
                    ExpressInfoBean model = new ExpressInfoBean();
                    model.setExpressCompanyNo(expressInfoBean.getExpressCompanyNo());
                    model.setExpressCompany(expressInfoBean.getExpressCompany());
                    model.setExpressNo(et_postNo.getText().toString());
                    model.setReceiverAddress(expressInfoBean.getReceiverAddress());
                    model.setReceiverName(expressInfoBean.getReceiverName());
                    model.setReceiverPhone(expressInfoBean.getReceiverPhone());
                    updateModel.setExpressInfos(Collections.singletonList(model));
                }

                orderExpressUpdatePresenter.expressUpdate(updateModel);
                break;
        }
    }

    @OnTextChanged(value = R.id.et_postNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // The clear icon is shown and clickable only while text is present; INVISIBLE keeps its
        // space in the layout.
        if (!StringUtils.isEmpty(et_postNo.getText().toString())) {
            ivClear.setVisibility(View.VISIBLE);
            ivClear.setClickable(true);
        } else {
            ivClear.setVisibility(View.INVISIBLE);
            ivClear.setClickable(false);
        }
    }

    @Override
    public void orderExpressSuccess(String message) {
        ToastUtils.init().show(message);
        // Closes the screen after the success message.
        finishAnimation();
    }

    @Override
    public void onError(String e) {
        showToast(e);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is read, whatever the request or result code, and its carrier becomes
        // the chosen one, with its name shown.
        if (data != null) {
            expressBean = (ExpressBean) data.getSerializableExtra("expressBean");
            tv_postName.setText(expressBean.getName());
        }
    }

    /**
     * The loading hooks do nothing here.
     */
    @Override
    public void hintLoadingDialog() {
    }

    @Override
    public void showLoadingDialog() {
    }
}
