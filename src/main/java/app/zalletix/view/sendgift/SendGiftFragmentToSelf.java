/*
 * Shows the current user's gift orders of type "3" in a lazily loaded pull-to-refresh list, one
 * row per order, and opens DeatilSendGiftActivity for a tapped row. Each load passes through
 * onDataPrepare, which remembers whether it was a pull-down and asks the SendGiftPresenter for one
 * page. The page comes back through show and is handed to the base class with that remembered
 * flag. Rows are built in onGetView and filled by setSendGiftData.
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

public class SendGiftFragmentToSelf extends BaseAbsLazyFragment<PullToRefreshListView> implements SendGiftContract.View{

    private SendGiftContract.Presenter mPresenter;
    /**
     * Written by onDataPrepare and read by show, so each result is shown with the flag of the
     * latest request.
     */
    private boolean isDrawDown;
    private boolean isFirstTimeLoad = false;
    /**
     * Because this private type is "3" and never changes here, setSendGiftData always takes the
     * branch that hides the whole row footer, and the count and second-footer code is not reached.
     */
    private String GiftType = "3";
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
        // Must exist before the first load, since onDataPrepare calls it directly.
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
            // Numbers are turned into strings by concatenation, so page index 2 with page size 10
            // is sent as "2" and "10".
            mPresenter.reqListData(AppSession.getUserId() + "",GiftType,getIndexPage()+"",getPageSize()+"");
    }

    @Override
    public View onGetView(final int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row keeps its views and is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_giftgoods_for_self, null);

        }
        // Replaced on each call so the captured position always matches the row's current content
        // after recycling.
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                SendGiftBean mModel=(SendGiftBean)getAdapter().getModels().get(position);
                Intent detailIntent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("TradeId",mModel.getTradeId());
                // Tells the detail screen which list the order came from; here it is always "3".
                bundle.putString("GiftType",GiftType);
                detailIntent.putExtras(bundle);
                detailIntent.setClass(getActivity(), DeatilSendGiftActivity.class);
                startActivity(detailIntent,false);

            }
        });

        setSendGiftData(convertView, (SendGiftBean) getAdapter().getModels().get(position));
        return convertView;
    }


        /**
         * Looks every view up again per call, then sets footer visibility by GiftType before
         * filling the fields every type shares: image, order number, title, price and count.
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

            // With type "3" the footer is GONE, so it takes no space, and whatever visibility a
            // recycled row had before is overwritten.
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
                // An empty received count yields just the suffix text, because the suffix is
                // appended in both cases.
                tvGetnum.setText((StringUtils.isEmpty(model.getRecivedNum())?"":(model.getRecivedNum())) + "人已领取");
                // The suffix sits inside the non-empty branch, so an empty wait count clears the
                // view.
                tvOutgetnum.setText(StringUtils.isEmpty(model.getWaitNum())?"":model.getWaitNum()+ "人未领");
            }

            ImageLoader.getInstance().displayImage(model.getPicUrl(),
                    R.drawable.ic_default_square, imgHeader);
            TextView tvOrderno = ButterKnife.findById(convertView,R.id.tv_order_num);
            tvOrderno.setText(StringUtils.isEmpty(model.getTradeNo())?"":(model.getTradeNo()));
            tvNameaddress.setText(StringUtils.isEmpty(model.getTitle())?"":(model.getTitle()));
            // Price becomes text by concatenation, without the empty check used for the text
            // fields.
            tvPrice.setText(model.getPrice() + "");
            // For a count of "2" the view shows the fixed prefix, "2" and the fixed suffix; an
            // empty count leaves only the prefix and suffix.
            tvAccountGood.setText("共"  + (StringUtils.isEmpty(model.getNum())?"":(model.getNum())) + "张");

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public BaseActivity getAppContext() {
        // The host activity must extend BaseActivity or the cast throws.
        return ((BaseActivity)getActivity());
    }

    @Override
    public void show(SendGiftListBean data) {
       // The total from the response goes to the base class along with the page's orders.
       executeOnLoadDataSuccess(data.getOrderList(),data.getTotal(),isDrawDown);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes ButterKnife.bind from initView once the base class's onDestroy has run.
        ButterKnife.unbind(this);
    }
}
