/*
 * Shows a paged, pull-to-refresh list of one store's commodities in a single promotion, with the
 * promotion described by Intent extras. initView reads the extras, sets the title and the rule
 * button, builds the refreshable list around SubtractAdapter, and starts fetching a share picture
 * through Glide. initData attaches SubtractPresenter to the lifecycle before handing over to the
 * base class. onDataPrepare asks the presenter for page pageIndex, showData passes the result to
 * the base class and advances pageIndex, and onError swaps in the error view. Sharing builds a
 * mini-program path from the promotion id and description and attaches the fetched bitmap.
 */
package app.zalletix.zpage.active.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.BmpCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseDecoration;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseRefreshRecActvity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.SharePopDialog;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.product.coupon.CouponProductContract;
import app.zalletix.product.coupon.SubtractPresenter;
import app.zalletix.view.controls.StatusBarUtil;
import app.zalletix.view.customeview.dialog.PromotionDetailDialog;
import app.zalletix.zpage.active.adapter.SubtractAdapter;
import app.zalletix.zpage.decoration.DecorationAnimHeader;
import app.zalletix.zpage.store.NormalClassifyFooter;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class SubtractActivity extends BaseRefreshRecActvity implements CouponProductContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_active_rule)
    FrameLayout fl_active_rule;//活动规则
    @BindView(R.id.ll_toot)
    RelativeLayout ll_toot;

    private SubtractPresenter mSubtractPresenter;
    private PromotionDetailDialog mRuleDialog;
    /**
     * One-based page cursor: reset to 1 on pull-down and incremented only after a page arrives, so
     * it always names the next page to request.
     */
    private int pageIndex=1;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_subtract, 0);
    }

    @Override
    protected void setStatusBarMode() {
        StatusBarUtil.setLightMode(this,true);
    }

    @Override
    public void initView() {
        super.initView();
        // Must run first, because initTitleBar, initActiveRule and getMainBmp all read the fields
        // it fills.
        dealInitData();
        initTitleBar();
        initActiveRule();
        initRecycleView();
        getMainBmp(Glide.with(this),mCommodityUrl);
    }

    // 店铺id
    private String mStoreId;
    //活动描述、活动名称
    private String mDescription,mPromotionName;
    private int mPromotionId;
    private int mPromotionType;
    private String mCommodityUrl;
    private void dealInitData(){
        mStoreId= Constants.getStoreId();
        // Missing extras fall back to promotionId 0 and promotionType -1, and the string extras
        // are then null.
        mPromotionId=getIntent().getIntExtra("promotionId",0);
        mDescription=getIntent().getStringExtra("description");
        mPromotionName=getIntent().getStringExtra("promotionName");
        mCommodityUrl=getIntent().getStringExtra("commodityUrl");
        mPromotionType = getIntent().getIntExtra("promotionType", -1);
    }

    private void initRecycleView() {
        smartRefreshLayout.setRefreshFooter(new NormalClassifyFooter(this));
        DecorationAnimHeader decorationAnimHeader = new DecorationAnimHeader(this);
        decorationAnimHeader.setBg(Color.TRANSPARENT);
        smartRefreshLayout.setRefreshHeader(decorationAnimHeader);
        BaseDecoration decoration = new BaseDecoration(3, (int) getResources().getDimension(R.dimen.dp_10));
        decoration.setLastHaveOffsets(true);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
        recyclerView.addItemDecoration(decoration);
        // The adapter starts empty; rows arrive through executeOnLoadDataSuccess in showData.
        mSubtractAdapter = new SubtractAdapter(null);
        initAdapter(mSubtractAdapter, 1);
    }
    private SubtractAdapter mSubtractAdapter;

    private void initTitleBar() {
        // -1 means no type extra was passed, so the title keeps the layout's own text.
        if (mPromotionType == -1) return;
        if (null != tv_title) {
            switch (mPromotionType) {
                // Types 2, 3 and 11 share the same fallback text, type 7 ignores promotionName,
                // and any unlisted type leaves the title untouched.
                case 2:
                case 3:
                    //满减活动
                    if (TextUtils.isEmpty(mPromotionName)) {
                        tv_title.setText("满减活动");
                    } else {
                        tv_title.setText(mPromotionName);
                    }
                    break;
                case 4:
                    //预售活动
                    if (TextUtils.isEmpty(mPromotionName)) {
                        tv_title.setText("预售活动");
                    } else {
                        tv_title.setText(mPromotionName);
                    }
                    break;
                case 10:
                    //预售订金
                    if (TextUtils.isEmpty(mPromotionName)) {
                        tv_title.setText("预售订金");
                    } else {
                        tv_title.setText(mPromotionName);
                    }
                    break;
                case 7:
                    //买赠活动
                    tv_title.setText("买赠活动");
                    break;
                case 9:
                    //一口价
                    tv_title.setText(TextUtils.isEmpty(mPromotionName) ? "一口价活动" : mPromotionName);
                    break;
                case 11:
                    if (TextUtils.isEmpty(mPromotionName)) {
                        tv_title.setText("满减活动");
                    } else {
                        tv_title.setText(mPromotionName);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 有活动描述时，展示活动描述
     */
    private void initActiveRule(){
        // The rule entry is shown only when a description exists; the click listener is attached
        // in both cases.
        if(!StringUtils.isEmpty(mDescription)){
            fl_active_rule.setVisibility(View.VISIBLE);
        }else{
            fl_active_rule.setVisibility(View.GONE);
        }
        fl_active_rule.setOnClickListener(view -> showActiveRuleDialog());
    }

    /**
     * 显示活动规则弹框
     */
    private void showActiveRuleDialog(){
        // Repeated taps while the dialog is open do nothing; once it is dismissed, the next tap
        // builds a fresh dialog.
        if(mRuleDialog!=null&&mRuleDialog.isShowing()) return;
        mRuleDialog=DialogUtils.getInstance().getPromotionDetailDialog(SubtractActivity.this,"活动说明",mDescription);
        mRuleDialog.show();
    }
    @Override
    public void initData() {
        // Created before super.initData() so mSubtractPresenter is set before onDataPrepare can
        // use it; as a lifecycle observer it receives this activity's lifecycle events.
        mSubtractPresenter=new SubtractPresenter(this);
        getLifecycle().addObserver(mSubtractPresenter);
        super.initData();
    }

    @Override
    protected void onDataPrepare(boolean isPullDown) {
        // A pull-down restarts from page 1 and shows the loading dialog, while a load-more keeps
        // the current pageIndex. The promotion id is sent as a string.
        if (isPullDown){
            pageIndex=1;
            showLoadingDialog();
        }
        mSubtractPresenter.loadData( mStoreId,String.valueOf(mPromotionId),pageIndex);
    }

    private int total;

    @Override
    public void showData(CategoryCommoditiesResult entity) {
        // The list, total and the base class's isDrawDown flag are handed over together; pageIndex
        // moves on only here, so a failed request repeats the same page next time.
        total = entity.getTotal();
        hintLoading();
        executeOnLoadDataSuccess(entity.getList(), total,isDrawDown);
        pageIndex++;
    }

    @Override
    protected void setOnNetWorkClick() {
        // Both the network prompt and the retry button reload from page 1.
        getData(true);
    }

    @Override
    protected void setOnRetryClick() {
        getData(true);
    }

    @OnClick(value = {R.id.ibt_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finish();
                break;
            case R.id.iv_share:
              shareContext();
                break;
            default:
                break;
        }

    }

    private SharePopDialog mSharePopDialog;
    private void shareContext(){
        // The activity itself is registered as the dismiss listener of each new popup.
        mSharePopDialog = new SharePopDialog(this, R.style.PopAnim);
        mSharePopDialog.setOnDismissListener(this);
        if(!mSharePopDialog.isShowing()){

            mSharePopDialog.showAtLocation(ll_toot, Gravity.BOTTOM, 0, 0);
        }
        // For example promotionId 12 and description "abc" give
        // "...?promotionId=12&description=abc". The message title is fixed text, and the thumbnail
        // is mainPicBmp, which stays null until getMainBmp's callback has fired.
        String path="/pages/fullSubtractActivity/fullSubtractActivity?promotionId="+mPromotionId+"&description="+mDescription;
        mSharePopDialog.buildWxMsg("",path,"满减活动",mainPicBmp);

    }

    /**
     * Filled asynchronously by getMainBmp.
     */
    private Bitmap mainPicBmp;
    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String errorMsg) {
        // The loading dialog is hidden before the error view is shown, so the two never overlap.
        hintLoadingDialog();
        setErrorView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The share popup is dismissed here so it is not left showing once the activity is gone.
        if (mSharePopDialog!=null&&mSharePopDialog.isShowing()){
            mSharePopDialog.dismiss();
        }
        if(mainPicBmp !=null){
            mainPicBmp=null;
        }
    }

    public void getMainBmp(RequestManager glideRequest,String commodityImg){
        // Only onNext is handled, so a failed fetch leaves mainPicBmp null and sharing goes ahead
        // without a picture.
        BmpCenter.getBmpByUrl(glideRequest, commodityImg, new BaseObserver<Bitmap>() {
            @Override
            public void onNext(Bitmap bitmap) {
                super.onNext(bitmap);
                mainPicBmp = bitmap;
            }
        });
    }
}
