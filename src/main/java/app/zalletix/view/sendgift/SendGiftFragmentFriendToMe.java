/*
 * Shows the gifts that friends sent to the customer as a lazily loaded, paged pull-to-refresh
 * list, with the requests made through SendGiftPresenter. onDataPrepare records whether the load
 * is a pull-down and asks the presenter for the current page. The presenter's result arrives in
 * show, which passes the orders, the total and that recorded flag to the base class. Each row is
 * filled by setSendGiftData, and a tap opens the gift detail screen with the trade id and the list
 * type. GiftType drives the request, the row footer layout and the detail screen.
 */
package app.zalletix.view.sendgift;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.sendgift.SendGiftBean;
import app.zalletix.model.javabean.sendgift.SendGiftListBean;
import app.zalletix.presenter.sendgift.SendGiftContract;
import app.zalletix.presenter.sendgift.SendGiftPresenter;

import butterknife.ButterKnife;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseAbsLazyFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

public class SendGiftFragmentFriendToMe extends BaseAbsLazyFragment<PullToRefreshListView> implements SendGiftContract.View {
    private SendGiftContract.Presenter mPresenter;

    /**
     * Set in onDataPrepare and read in show, so the flag given for a request is passed back to
     * executeOnLoadDataSuccess with its result.
     */
    private boolean isDrawDown;
    private boolean isFirstTimeLoad = false;
    private int SendGiftType;
    /**
     * Sent as the list type in every request and to the detail screen. It is never reassigned
     * here, so setSendGiftData always takes its "2" branch.
     */
    private String GiftType = "2";//列表使用类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_send_gift_list, false, true);
    }

    @Override
    protected boolean hastitle() {
        return false;
    }

    @Override
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_send_gift_list;
    }

    @Override
    public void initView() {
        // The presenter is created before the base initView runs, and the adapter is set up after
        // it.
        mPresenter = new SendGiftPresenter(this);
        ButterKnife.bind(this, view);
        super.initView();
        initAdapter();
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // The customer id, page index and page size are all sent as strings; the page index and
        // page size come from the base class.
        mPresenter.reqListData("" + AppSession.getCustomerId(), GiftType, "" + getIndexPage(), "" + getPageSize());
    }

    @Override
    public View onGetView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_giftgoods_for_self, null);
        }
        // The listener is replaced on every bind. It reads the model by position only when tapped,
        // so it uses the list as it stands at tap time.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendGiftBean itemBean = (SendGiftBean) getAdapter().getModels().get(position);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The detail screen receives the trade id and this list's type under the keys
                // "TradeId" and "GiftType".
                bundle.putString("TradeId", itemBean.getTradeId());
                bundle.putString("GiftType", GiftType);
                intent.putExtras(bundle);
                intent.setClass(getActivity(), DeatilSendGiftActivity.class);
                startActivity(intent,false);
            }
        });
        setSendGiftData(convertView, (SendGiftBean) getAdapter().getModels().get(position));
        return convertView;
    }

    private void setSendGiftData(View convertView, SendGiftBean itemBean) {
        LinearLayout llContentLeft = ButterKnife.findById(convertView, R.id.ll_head);
        LinearLayout llContentRight = ButterKnife.findById(convertView, R.id.ll_head);
        ImageView ivContentLeft = ButterKnife.findById(convertView, R.id.iv_content_left);
        TextView tvNameSomething = ButterKnife.findById(convertView, R.id.tv_name_something);
        TextView tvPrice = ButterKnife.findById(convertView, R.id.tv_price);
        TextView tv_account_goods = ButterKnife.findById(convertView, R.id.tv_account_goods);
        LinearLayout ll_foot = ButterKnife.findById(convertView, R.id.ll_foot);
        RelativeLayout rl_foot_1 = ButterKnife.findById(convertView, R.id.rl_foot_1);
        LinearLayout ll_foot_2 = ButterKnife.findById(convertView, R.id.ll_foot_2);
        // "3" hides the footer. "2" shows the footer but hides both of its rows. "1" shows the
        // first row with counts. For example, a received count of "3" and a waiting count of "2"
        // give "3人已领取" and "2人未领".
        if (GiftType.equals("3")) {
            ll_foot.setVisibility(View.GONE);
        } else if (GiftType.equals("2")) {
            ll_foot.setVisibility(View.VISIBLE);
            rl_foot_1.setVisibility(View.GONE);
            ll_foot_2.setVisibility(View.GONE);
            TextView tv_xuanyao = ButterKnife.findById(convertView, R.id.tv_xuanyao);
            TextView tv_send = ButterKnife.findById(convertView, R.id.tv_send);
        } else if (GiftType.equals("1")) {
            ll_foot.setVisibility(View.VISIBLE);
            rl_foot_1.setVisibility(View.VISIBLE);
            ll_foot_2.setVisibility(View.GONE);
            TextView tv_getNum = ButterKnife.findById(convertView, R.id.tv_getnum);
            TextView tv_notgetNum = ButterKnife.findById(convertView, R.id.tv_not_getnum);
            tv_getNum.setText((StringUtils2.isEmpty(itemBean.getRecivedNum()) ? "" : itemBean.getRecivedNum()) + "人已领取");
            // The two labels treat empty values differently: an empty received count still shows
            // the suffix alone, while an empty waiting count clears the label entirely.
            tv_notgetNum.setText(StringUtils2.isEmpty(itemBean.getWaitNum()) ? "" : itemBean.getWaitNum() + "人未领");
        }
        // A default square drawable is shown until the picture loads.
        ImageLoader.getInstance().display(itemBean.getPicUrl(), R.drawable.ic_default_square, ivContentLeft);
        TextView tvAccount = ButterKnife.findById(convertView, R.id.tv_order_num);
        tvAccount.setText(StringUtils2.isEmpty(itemBean.getTradeNo()) ? "" : itemBean.getTradeNo());
        tvNameSomething.setText(StringUtils2.isEmpty(itemBean.getTitle()) ? "" : itemBean.getTitle());
        // The price is shown by plain string concatenation, with no formatting.
        tvPrice.setText("" + itemBean.getPrice());
        // The count is wrapped in fixed text on both sides; an empty count leaves only that
        // surrounding text.
        tv_account_goods.setText("共" + (StringUtils2.isEmpty(itemBean.getNum()) ? "" : itemBean.getNum()) + "张");
    }

    @Override
    public BaseActivity getAppContext() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void show(SendGiftListBean sendGiftListBean) {
        // The orders, the total and the stored pull-down flag are passed to the base class.
        executeOnLoadDataSuccess(sendGiftListBean.getOrderList(), sendGiftListBean.getTotal(), isDrawDown);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy releases the views bound in initView.
        ButterKnife.unbind(this);
    }
}
