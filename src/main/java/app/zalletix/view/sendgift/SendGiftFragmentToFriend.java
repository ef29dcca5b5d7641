/*
 * Lists the current user's gift orders of type "1" in a lazily loaded pull-to-refresh list and
 * opens a detail screen for a tapped order. initView wires a SendGiftPresenter to this fragment.
 * Each load goes through onDataPrepare, which saves the refresh direction and asks the presenter
 * for one page. The page comes back through show, which hands the orders, the total and that saved
 * flag to the base class. onGetView fills each row from the adapter's model and gives it a click
 * handler that starts DeatilSendGiftActivity with the order's trade id and the list type.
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

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.BaseAbsLazyFragment;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.pulltorefresh.PullToRefreshListView;

public class SendGiftFragmentToFriend extends BaseAbsLazyFragment<PullToRefreshListView> implements SendGiftContract.View{

    private int SendGiftType;
    private SendGiftContract.Presenter mPresenter;
    /**
     * Set by onDataPrepare and read by show, so a result is paired with the direction of the most
     * recent request.
     */
    private boolean isDrawDown;
    private boolean isFirstTimeLoad = false;
    /**
     * The list type is sent with every request and passed to the detail screen; it is private and
     * never reassigned here, so only the "1" branch of setSendGiftData runs in this fragment.
     */
    private String GiftType = "1";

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
        mPresenter = new SendGiftPresenter(this);
        ButterKnife.bind(this, view);
        super.initView();
        initAdapter();
        getPullToRefreshAdapterViewBase().getRefreshableView().setDividerHeight(20);
        getPullToRefreshAdapterViewBase().getRefreshableView().setDivider(getActivity().getResources().getDrawable(R.drawable.bg_solid_ffffff_border_dddddd));
    }

    @Override
    protected void onDataPrepare(final boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // Every argument is sent as a string; for example user id 42, page index 1 and page size
        // 20 become "42", "1", "1", "20".
        mPresenter.reqListData(AppSession.getUserId() + "",GiftType,getIndexPage()+"",getPageSize()+"");
    }

    @Override
    public View onGetView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_giftgoods_for_self, null);
        }
        // Set on every call, not only for new rows, so a recycled row's handler uses the position
        // it now shows rather than the one it was inflated for.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SendGiftBean mModel=(SendGiftBean)getAdapter().getModels().get(position);
                Intent detailIntent = new Intent(getActivity(), DeatilSendGiftActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("TradeId",mModel.getTradeId());
                bundle.putString("GiftType",GiftType);

                detailIntent.putExtras(bundle);
                startActivity(detailIntent, false);
            }
        });
        setSendGiftData(convertView, (SendGiftBean) getAdapter().getModels().get(position));
        return convertView;
    }
    /**
     * Fills one row from the model and looks its views up on each call, so new and recycled rows
     * behave the same. The footer depends on GiftType: "3" hides it, "2" shows its second part,
     * and "1" shows the first part with the received and waiting counts.
     */
    private void setSendGiftData(View convertView, SendGiftBean model) {
        LinearLayout headLayout = ButterKnife.findById(convertView,R.id.ll_head);
        LinearLayout familyLayout = ButterKnife.findById(convertView,R.id.ll_head);
        ImageView imgHeader = ButterKnife.findById(convertView,R.id.iv_content_left);
        TextView tvNameaddress = ButterKnife.findById(convertView,R.id.tv_name_something);
        TextView tvPrice = ButterKnife.findById(convertView,R.id.tv_price);
        TextView tvAccountGood = ButterKnife.findById(convertView,R.id.tv_account_goods);
        LinearLayout ll_foot = ButterKnife.findById(convertView,R.id.ll_foot);
        RelativeLayout rl_foot_1 = ButterKnife.findById(convertView,R.id.rl_foot_1);
        LinearLayout ll_foot_2 = ButterKnife.findById(convertView,R.id.ll_foot_2);

        if(GiftType.equals("3")){
            ll_foot.setVisibility(View.GONE);
        }else if(GiftType.equals("2")){
            ll_foot.setVisibility(View.VISIBLE);
            rl_foot_1.setVisibility(View.GONE);
            ll_foot_2.setVisibility(View.VISIBLE);

            TextView tvxuanyao = ButterKnife.findById(convertView,R.id.tv_xuanyao);
            TextView tvsend = ButterKnife.findById(convertView,R.id.tv_send);

        }else if(GiftType.equals("1")){
            ll_foot.setVisibility(View.VISIBLE);
            rl_foot_1.setVisibility(View.VISIBLE);
            ll_foot_2.setVisibility(View.GONE);

            TextView tvGetnum = ButterKnife.findById(convertView,R.id.tv_getnum);
            TextView tvOutgetnum = ButterKnife.findById(convertView,R.id.tv_not_getnum);
           // The suffix is always appended, so an empty received count shows the suffix alone and
           // "5" shows "5" followed by it.
           tvGetnum.setText((StringUtils.isEmpty(model.getRecivedNum())?"":(model.getRecivedNum())) + "人已领取");
            // Here the suffix binds only to the non-empty branch of the conditional, so an empty
            // wait count leaves this view blank.
            tvOutgetnum.setText(StringUtils.isEmpty(model.getWaitNum())?"":model.getWaitNum()+ "人未领");
        }

        ImageLoader.getInstance().displayImage(model.getPicUrl(),
                R.drawable.ic_default_square, imgHeader);
        TextView tvOrderno = ButterKnife.findById(convertView,R.id.tv_order_num);
        tvOrderno.setText(StringUtils.isEmpty(model.getTradeNo())?"":(model.getTradeNo()));
        tvNameaddress.setText(StringUtils.isEmpty(model.getTitle())?"":(model.getTitle()));
        // Converted by concatenation with no empty check, unlike the text fields around it.
        tvPrice.setText(model.getPrice() + "");
        // An empty count still shows the fixed prefix and suffix with nothing between them.
        tvAccountGood.setText("共"  + (StringUtils.isEmpty(model.getNum())?"":(model.getNum())) + "张");
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public BaseActivity getAppContext() {
        // Requires the host activity to be a BaseActivity, otherwise the cast throws
        // ClassCastException.
        return ((BaseActivity)getActivity());
    }

    @Override
    public void show(SendGiftListBean data) {
        // Passes the page's orders and total together with the direction flag saved in
        // onDataPrepare.
        executeOnLoadDataSuccess(data.getOrderList(),data.getTotal(),isDrawDown);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initView after the base class has torn down.
        ButterKnife.unbind(this);
    }
}
