/*
 * Shows the details of one invoice, identified by an order number carried in the launching Intent.
 * start builds that Intent, and initView reads its extras, creates the popup and presenter, and
 * asks the presenter for the details. onSuccess fills the views and stores deliveryType, which
 * onClick later uses to pick the order-detail screen to open. When the screen was opened with
 * isRefresh true, both the title back button and system back post event 7 before leaving, so that
 * InvoiceFragment can reload its list.
 */
package app.zalletix.zpage.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.event.AppEventBus;
import app.zalletix.dialog.InvoiceDetailsPop;
import app.zalletix.entity.resulte.InvoiceDetailsResult;
import app.zalletix.zpage.commission.util.MoneyUtil;
import app.zalletix.zpage.invoice.contact.InvoiceDetailsContact;
import app.zalletix.zpage.invoice.prensenter.InvoiceDetailsPresenter;
import app.zalletix.zpage.order.activity.OrderDetailsExpressActivity;
import app.zalletix.zpage.order.activity.OrderDetailsReachActivity;
import app.zalletix.zpage.order.activity.OrderDetailsStoreDeliveryActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * desc   :发票详情
 */
public class InvoiceDetailActivity extends BaseActivity implements InvoiceDetailsContact.View {
    /**
     * Intent extra keys shared by start and initView; both must use the same names for the values
     * to round-trip.
     */
    public static String ORDER_NO = "orderNo";
    public static String IS_REFRESH = "isRefresh";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ibt_back)
    ImageButton ibt_back;
    @BindView(R.id.ibtBack)
    ImageButton ibtBack;
    @BindView(R.id.root)
    NestedScrollView root;
    @BindView(R.id.tvStatus)
    TextView tvStatus;//状态
    @BindView(R.id.tvHint)
    TextView tvHint;//提示语
    @BindView(R.id.tvMail)
    TextView tvMail;//邮箱
    @BindView(R.id.tvPhone)
    TextView tvPhone;//手机号

    @BindView(R.id.tvMoney)
    TextView tvMoney;



    @BindView(R.id.tvType)
    TextView tvType;//发票类型
    @BindView(R.id.tvContent)
    TextView tvContent;//发票内容
    @BindView(R.id.tvHead)
    TextView tvHead;//发票抬头

    @BindView(R.id.tvApply)
    TextView tvApply;//纳税人识别号

    @BindView(R.id.tvHeadTType)
    TextView tvHeadTType;


    @BindView(R.id.llApply)
    LinearLayout llApply;//开票信息

    @BindView(R.id.tvStartTime)
    TextView tvStartTime;//开票时间

    @BindView(R.id.tvApplyTime)
    TextView tvApplyTime;//申请时间



    private InvoiceDetailsPop invoiceDetailsPop;
    private String orderNo;
    private boolean isRefresh;
    private InvoiceDetailsPresenter presenter;

    @BindView(R.id.llApplyNumber)
    LinearLayout llApplyNumber;
    @BindView(R.id.viewApplyNumber)
    View viewApplyNumber;



    /**
     * Callers pass isRefresh true when the list they came from should reload after this screen
     * closes.
     */
    public static void start(Context context, String orderNo,boolean isRefresh) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra(ORDER_NO, orderNo);
        intent.putExtra(IS_REFRESH, isRefresh);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands both the content layout and the title-bar layout to the base activity, which
        // inflates and binds them before initView runs.
        onCreate(savedInstanceState, R.layout.activity_invoice_detail, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("发票详情");
        if (invoiceDetailsPop == null) {
            invoiceDetailsPop = new InvoiceDetailsPop(this);
        }
        if (presenter == null) {
            presenter = new InvoiceDetailsPresenter(this);
        }
        // A missing extra gives a null orderNo, which is passed to the presenter unchanged.
        orderNo = getIntent().getStringExtra(ORDER_NO);
        isRefresh = getIntent().getBooleanExtra(IS_REFRESH,false);
        presenter.getDetails(orderNo);
        // Hides the default back button and shows ibtBack instead, because only ibtBack is routed
        // to onClick and posts the refresh event.
        ibt_back.setVisibility(View.GONE);
        ibtBack.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.ibtBack, R.id.llOrder, R.id.llMoney})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtBack:
                if (isRefresh) {
                    AppEventBus.getInstance().post(7);
                }
                finishAnimation();
                break;
            case R.id.llOrder:
                // deliveryType keeps its -11 sentinel until onSuccess runs, so a tap before the
                // details arrive does nothing.
                if (deliveryType==-11){
                    return;
                }
                Intent intent = new Intent();
                // Delivery type 1 opens the express detail, 2 the store-delivery detail and 3 the
                // reach detail; any other value opens nothing.
                switch (deliveryType) {
                    case 1:
                        intent.setClass(this, OrderDetailsExpressActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent,false);
                        break;
                    case 2:
                        intent.setClass(this, OrderDetailsStoreDeliveryActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent,false);
                        break;
                    case 3:
                        intent.setClass(this, OrderDetailsReachActivity.class);
                        intent.putExtra("orderNo", orderNo);
                        startActivity(intent,false);
                        break;
                }
                break;
            case R.id.llMoney:
                // The guard stops a second tap from showing the popup again while it is already
                // open.
                if (!invoiceDetailsPop.isShowing()) {
                    invoiceDetailsPop.showAtLocation(root, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }





    @Override
    public void onBackPressed() {
        if (isRefresh) {
            AppEventBus.getInstance().post(7);
        }
        super.onBackPressed();
    }

    /**
     * -11 means no details have loaded yet; onSuccess overwrites it with the server's delivery
     * type.
     */
    private int deliveryType = -11;



    @Override
    public void onSuccess(InvoiceDetailsResult result) {
        // A null result leaves every view as laid out and deliveryType at -11.
        if (result != null) {
            deliveryType = result.getDeliveryType();
            tvMail.setText(result.getApplicationEmail());
            tvPhone.setText(result.getApplicationPhone());
            // The fee is formatted by MoneyUtil and prefixed with the yuan sign.
            tvMoney.setText("¥"+ MoneyUtil.toNormalMoney(result.getInvoiceFee()));
            // Applicant type 1 is labelled enterprise and shows the taxpayer-ID row and its
            // divider; any other value gets the individual label and hides both.
            tvHeadTType.setText(result.getInvoiceApplicantType()==1?"企业":"个人/事业单位");
            llApplyNumber.setVisibility(result.getInvoiceApplicantType()==1?View.VISIBLE:View.GONE);
            viewApplyNumber.setVisibility(result.getInvoiceApplicantType()==1?View.VISIBLE:View.GONE);
            if (result.getInvoiceType() == 1) {
                tvType.setText("电子发票");

            }
            tvContent.setText(result.getInvoiceContent());
            tvHead.setText(result.getInvoiceTitle());
            tvApply.setText(result.getTaxpayerId());
            tvApplyTime.setText(result.getCreateTime());
            // The billing-time row appears only when a billing time is present, and the text is
            // set only in that case.
            llApply.setVisibility(StringUtils.isEmpty(result.getBillingTime())?View.GONE:View.VISIBLE);
            if (!StringUtils.isEmpty(result.getBillingTime())){
                tvStartTime.setText(result.getBillingTime());
            }
            // A positive red-invoice count overrides the status switch, so such an invoice shows
            // the success-with-red-invoice text whatever its status.
            if (result.getBackInvoiceSize() > 0) {//有红单
                tvStatus.setText("开票成功，且有关联售后单的对冲红票");
                tvHint.setText("请到邮箱中查看发票");
            }else {
                // Status 1 or 2 shows in progress and 3 shows success; anything else, for example
                // 0, shows failure and hides the hint line.
                switch (result.getStatus()) {
                    case 1:
                    case 2:
                        tvStatus.setText("开票中");
                        tvHint.setText("电子发票将在24小时内开出，请耐心等待～");
                        break;
                    case 3:
                        tvStatus.setText("开票成功");
                        tvHint.setText("开票已成功，请到邮箱中查看");
                        break;
                    default:
                        tvStatus.setText("开票失败");
                        tvHint.setVisibility(View.GONE);
                        break;
                }
            }

        }
    }
}
