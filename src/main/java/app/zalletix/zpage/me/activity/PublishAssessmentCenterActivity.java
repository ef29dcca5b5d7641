/*
 * Lets a customer rate an order and each of its commodities, then sends everything in one save
 * request. The intent supplies the order and its commodity list. initData sets up two or three
 * order rating bars according to the order's delivery type, builds the commodity list, and asks
 * the server for earlier comments, which it prefills and locks. initView loads rating tags per
 * item into hashMap. OnListener then splits that map into three tag lists, used when a bar changes
 * and when the publish button collects store tags. Picked images return through onActivityResult,
 * are uploaded, and are added to the commodity row stored in positionFlag.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.App;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.dialog.EvaluateDialog;
import app.zalletix.entity.CommentOrderEntity;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.entity.resulte.CommodityInfo;
import app.zalletix.entity.resulte.ContentBean;
import app.zalletix.entity.resulte.ContentDeployBean;
import app.zalletix.entity.resulte.EvaluateConfigBean;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OrderBeanRequest;
import app.zalletix.entity.resulte.PublishNumberResult;
import app.zalletix.presenter.publish.PublishAssessmentModule;
import app.zalletix.presenter.publish.PublishAssessmentPresenter;
import app.zalletix.presenter.publish.PublishAssessmentView;
import app.zalletix.presenter.upload.DeleteImgPresenter;
import app.zalletix.presenter.upload.DeleteImgView;
import app.zalletix.presenter.upload.UploadPresenter;
import app.zalletix.presenter.upload.UploadView;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.zpage.me.PublishHelp;
import app.zalletix.zpage.me.adapter.PublishShopAdapter;
import app.zalletix.zpage.me.event.PublishEvent;
import app.zalletix.zpage.me.view.PhotoManage;
import app.zalletix.zpage.me.view.RatingCenterView;
import app.zalletix.zpage.me.view.dialog.PhotoDialog;
import app.draleria.bussinessutils.rxbus.RxBus;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 评价页面
 */

public class PublishAssessmentCenterActivity extends BaseActivity implements PublishAssessmentView, UploadView, DeleteImgView, RatingCenterView.onListener {

    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageButton ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tvSave;
    @BindView(R.id.flow_history)
    TagFlowLayout flow_history;
    @BindView(R.id.flow_history1)
    TagFlowLayout flow_history1;
    @BindView(R.id.flow_history2)
    TagFlowLayout flow_history2;
    @BindView(R.id.rt_activity_publish_expressage)
    RatingBar rt_activity_publish_expressage;
    @BindView(R.id.rt_activity_publish_deliver)
    RatingBar rt_activity_publish_deliver;
    @BindView(R.id.rt_activity_publish_logistics)
    RatingBar rt_activity_publish_logistics;
    @BindView(R.id.tv_activity_publish_expressage_hint)
    TextView tv_activity_publish_expressage_hint;
    @BindView(R.id.tv_activity_publish_deliver_hint)
    TextView tv_activity_publish_deliver_hint;
    @BindView(R.id.tv_activity_publish_logistics_hint)
    TextView tv_activity_publish_logistics_hint;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.recyclerViewShop)
    RecyclerView recyclerViewShop;
    @BindView(R.id.orderCommentContainer)
    LinearLayout orderCommentContainer;

    private PublishShopAdapter publishShopAdapter;
    /**
     * Order passed in the intent. Its delivery type (1, 2 or 3) decides how many bars are shown,
     * which item fields they map to and which tag keys they use, in every method below.
     */
    private OrderBeanRequest.ListBean orderBean;
    /**
     * Commodity list from the intent. It is handed to the adapter and overwritten in place with
     * server comments by dealCommodity.
     */
    private List<CommodityInfo> data;
    /**
     * positionFlag is the row whose add-image button was tapped last, and upload results go to
     * that row. positionDelete is the image index from the last delete tap.
     */
    private int positionDelete, positionFlag;
    private PublishAssessmentPresenter mPublishAssessmentPresenter;
    /**
     * Starts true and is replaced by the open flag of the first store evaluate config whose type
     * is 2. It is then passed to the adapter.
     */
    private boolean open = true;
    private UploadPresenter mUploadPresenter;
    private DeleteImgPresenter mDeleteImgPresenter;
    private EvaluateDialog evaluateDialog;
    /**
     * Tag lists for the first (logistics), second (deliver) and third (expressage) bar. They stay
     * null until OnListener runs with a non-empty hashMap.
     */
    private List<ContentBean> contentBeanList, contentBeanList1, contentBeanList2;
    private RatingCenterView mRatingCenterView;
    private PhotoDialog mPhotoDialog;
    private List<String> stringList;
    /**
     * Commodity row of the last image delete tap.
     */
    private int mPos;
    private LoginResult.CustomerInfoBean customerInfoBean;
    /*商品id*/
    private int mCommodityId;
    /*商品图片*/
    private String mCommodityPic;
    /**
     * Maps a content item id to its selectable tags, filled asynchronously in initView. OnListener
     * does nothing with tags until this has entries.
     */
    private HashMap<Integer, List<ContentBean>> hashMap = new HashMap<>();
    /**
     * Commodity comments already stored on the server. Its size is the baseline that publishing
     * must exceed once the order itself has been rated.
     */
    private List<CommodityEvaluateResult.CommodityCommentsEntity> hasEvaluatedList = new ArrayList<>();


    /**
     * Becomes true when the server returns an order comment. It switches publishing to the rule
     * that at least one new commodity must be rated.
     */
    private boolean hasEvaluated = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands the content layout and the default title layout to the BaseActivity overload,
        // which hosts the screen.
        onCreate(savedInstanceState, R.layout.activity_publish_assessment_center, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        // Together with the layout manager below that refuses vertical scrolling, this keeps the
        // commodity list from scrolling on its own, so the page around it does the scrolling.
        recyclerViewShop.setNestedScrollingEnabled(false);
        if (getIntent() != null) {
            Intent intent = getIntent();
            // orderBean is dereferenced below without a null check, so this extra must be present.
            // commodityId falls back to 0 when missing.
            orderBean = (OrderBeanRequest.ListBean) intent.getSerializableExtra("orderBean");
            data = (List<CommodityInfo>) intent.getSerializableExtra("data");
            mCommodityId = intent.getIntExtra("commodityId", 0);
            mCommodityPic = intent.getStringExtra("commodityPic");
        }


        if (evaluateDialog == null) {
            // Created once and reused; saveComment shows it after a successful save.
            evaluateDialog = DialogUtils.getInstance().getEvaluateDialog(this);
        }

        mRatingCenterView = new RatingCenterView();
        // This activity receives OnListener callbacks whenever a bar registered through getRating
        // changes.
        mRatingCenterView.setListener(this);

        // Only the first config with type 2 counts, because of the break. With a null or empty
        // list, or no such config, open stays true.
        List<EvaluateConfigBean> configs = orderBean.getStore().getEvaluateConfigList();
        if (!ListUtils.isEmpty(configs)) {
            for (int i = 0; i < configs.size(); i++) {
                if (configs.get(i).getType() == 2) {
                    open = configs.get(i).isOpen();
                    break;
                }
            }
        }

        // Type 1 registers two bars and hides the third row. Types 2 and 3 register three bars and
        // differ only in the second label. Any other value registers no bar listeners and keeps
        // the layout's own labels and visibility.
        switch (orderBean.getDeliveryType()) {
            case 1:
                getRating(0);
                tvOne.setText("商品包装");
                tvTwo.setText("配送速度");
                llThree.setVisibility(View.GONE);
                break;
            case 2:
                tvOne.setText("商品包装");
                tvTwo.setText("配送速度");
                tvThree.setText("服务态度");
                getRating(1);
                llThree.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvOne.setText("商品包装");
                tvTwo.setText("店内环境");
                tvThree.setText("服务态度");
                getRating(1);
                llThree.setVisibility(View.VISIBLE);
                break;
        }

        mPublishAssessmentPresenter = new PublishAssessmentPresenter(this, this);
        mUploadPresenter = new UploadPresenter(this, this);
        mDeleteImgPresenter = new DeleteImgPresenter(this, this);


        // Every commodity starts with score 0, the value the publish checks treat as unrated,
        // until the user or a server comment sets it.
        if (data != null) {
            for (CommodityInfo commodityInfo : data) {
                commodityInfo.setScore(0);
            }
        }
        publishShopAdapter = new PublishShopAdapter(data);
        publishShopAdapter.setOpen(open);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewShop.setLayoutManager(linearLayoutManager);
        recyclerViewShop.setAdapter(publishShopAdapter);
        //点击上传图片
        publishShopAdapter.setListener(position -> {
            positionFlag = position;
            mPhotoDialog = DialogUtils.getInstance().getPhotoDialog(this);
            mPhotoDialog.show();
        });
        // Removes the image from the row's path list locally by its index and redraws that row. No
        // server call is made here.
        publishShopAdapter.setOnClickDeleteListener((position, positionImage) -> {
            mPos = position;
            positionDelete = positionImage;
            publishShopAdapter.getData().get(position).getPathList().remove(positionDelete);
            publishShopAdapter.notifyItemChanged(position);
        });
        // All bars start at 0, which both the publish check and dealPushBtnUI read as not yet
        // rated.
        rt_activity_publish_logistics.setStar(0.0f);
        rt_activity_publish_deliver.setStar(0.0f);
        rt_activity_publish_expressage.setStar(0.0f);


        // 是否评价过
        getCommentDetail();


    }


    /**
     * 获取服务评价详情
     */
    private void getCommentDetail() {
        // The numeric order id is sent as a string. Results arrive asynchronously, possibly after
        // the user has already touched the bars.
        NetFactory.SERVICE_API.getCommentDetail(orderBean.getOrderId() + "")
                .subscribe(new BaseObserver<CommodityEvaluateResult>() {
                    @Override
                    public void onNext(CommodityEvaluateResult resultBean) {
                        super.onNext(resultBean);

                        // mRatingCenterView is nulled in onDestroy, so a response that arrives
                        // after the screen is gone is ignored.
                        if (resultBean != null && mRatingCenterView != null) {

                            // 订单已评价
                            if (resultBean.getOrderComment() != null) {

                                // The bars are locked in dealOrderRate, and this listener answers
                                // taps on the order area with a toast saying the rating cannot be
                                // changed.
                                hasEvaluated = true;
                                orderCommentContainer.setOnClickListener(v -> {
                                    ToastCenter.init().showCenter("已评价不可修改");
                                });
                                dealOrderRate(resultBean.getOrderComment());
                            }

                            // Commodity comments are handled even when the order comment is
                            // absent, but hasEvaluated then stays false.
                            if (!ListUtils.isEmpty(resultBean.getCommodityComments())) {
                                dealCommodity(resultBean.getCommodityComments());

                            }

                        }

                    }
                });
    }


    /**
     * Adds the server comments to hasEvaluatedList, then copies each one onto the commodity with
     * the same id. Commodities with no comment keep score 0.
     */
    private void dealCommodity(List<CommodityEvaluateResult.CommodityCommentsEntity> commentsEntities) {


        if (!ListUtils.isEmpty(commentsEntities)) {


            for (CommodityEvaluateResult.CommodityCommentsEntity commodityComment : commentsEntities) {
                // Appends rather than replaces, so hasEvaluatedList grows with every call.
                hasEvaluatedList.add(commodityComment);
            }

        }
        if (hasEvaluatedList.size() > 0) {
            // Each commodity takes the first comment whose commodity id matches, compared with
            // equals. Example: data A, B, C with comments for A and C fills A and C, marks them
            // evaluated and leaves B at score 0; hasEvaluatedList then has size 2.
            for (CommodityInfo commodityInfo : data) {
                for (CommodityEvaluateResult.CommodityCommentsEntity commodityCommentsEntity : hasEvaluatedList) {
                    if (commodityCommentsEntity.getCommodityId().equals(commodityInfo.getCommodityId())) {
                        commodityInfo.setScore(commodityCommentsEntity.getScore());
                        commodityInfo.setContent(commodityCommentsEntity.getContent());
                        commodityInfo.setPathList(commodityCommentsEntity.getImgList());
                        commodityInfo.setHasEvaluated(true);

                        break;

                    }
                }

            }


            // Redraws the list with the prefilled scores, texts, images and evaluated flags.
            publishShopAdapter.setNewData(data);

        }

    }


    /**
     * 已评价
     */
    private void dealOrderRate(CommodityEvaluateResult.OrderCommentEntity orderComment) {

        // The body runs only when the delivery type is not -1. Types other than 1 to 3 still lock
        // the bars but show no stored values.
        if (orderBean.getDeliveryType() != -1) {

            switch (orderBean.getDeliveryType()) {

                case 1:
                    // Type 1: item2 goes to the logistics bar and item3 to the deliver bar. Type 2
                    // adds item4 on the expressage bar. Type 3 uses item2, item5 and item1 on the
                    // logistics, deliver and expressage bars.
                    mRatingCenterView.dealRating(this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                    mRatingCenterView.dealRating(this, orderComment.getItem3(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);

                    rt_activity_publish_logistics.setStar(orderComment.getItem2());
                    rt_activity_publish_deliver.setStar(orderComment.getItem3());


                    break;
                case 2:

                    mRatingCenterView.dealRating(this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                    mRatingCenterView.dealRating(this, orderComment.getItem3(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
                    mRatingCenterView.dealRating(this, orderComment.getItem4(), rt_activity_publish_expressage, tv_activity_publish_expressage_hint);

                    rt_activity_publish_logistics.setStar(orderComment.getItem2());
                    rt_activity_publish_deliver.setStar(orderComment.getItem3());
                    rt_activity_publish_expressage.setStar(orderComment.getItem4());

                    break;

                case 3:

                    mRatingCenterView.dealRating(this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                    mRatingCenterView.dealRating(this, orderComment.getItem5(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
                    mRatingCenterView.dealRating(this, orderComment.getItem1(), rt_activity_publish_expressage, tv_activity_publish_expressage_hint);

                    rt_activity_publish_logistics.setStar(orderComment.getItem2());
                    rt_activity_publish_deliver.setStar(orderComment.getItem5());
                    rt_activity_publish_expressage.setStar(orderComment.getItem1());


                    break;


            }


            // Makes the prefilled bars unclickable so the stored rating cannot be edited.
            rt_activity_publish_logistics.setClickable(false);
            rt_activity_publish_deliver.setClickable(false);
            rt_activity_publish_expressage.setClickable(false);
        }


    }


    // 获取星级
    private void getRating(int type) {

        // Registers the logistics and deliver bars with RatingCenterView. Type 1 also registers
        // the expressage bar; any other value adds nothing more.
        mRatingCenterView.getRating(this, rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
        mRatingCenterView.getRating(this, rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
        if (type == 1)
            mRatingCenterView.getRating(this, rt_activity_publish_expressage, tv_activity_publish_expressage_hint);
    }


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("发表评价");
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("发布");
        tvSave.setTextColor(getResources().getColor(R.color.tv_color_999));
        tvSave.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Customer data is parsed from the JSON held in Constants and is read only when
        // publishing. A missing VIP type there would fail in OnClick.
        customerInfoBean = new Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean.class);
        // Each returned entry maps its item id to its content strings, wrapped as unselected
        // ContentBean objects. A later entry with the same id replaces an earlier one. An entry
        // with an empty content list never gets a key, because the put sits inside the inner loop.
        NetFactory.SERVICE_API.getContentDeploy()
                .subscribe(new SuccessObserver<List<ContentDeployBean>>() {
                    @Override
                    public void onSuccess(List<ContentDeployBean> resultBean) {
                        if (!ListUtils.isEmpty(resultBean)) {
                            for (int i = 0; i < resultBean.size(); i++) {
                                List<String> list = resultBean.get(i).getContentList();
                                List<ContentBean> lists = new ArrayList<>();
                                for (int j = 0; j < list.size(); j++) {
                                    ContentBean categoryBean = new ContentBean(list.get(j), false);
                                    lists.add(categoryBean);
                                    hashMap.put(resultBean.get(i).getItemId(), lists);
                                }
                            }
                        }
                        Log.e("111111111111111111111", "======hashMap=======" + new Gson().toJson(hashMap));
                    }
                });
    }


    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            // Back closes the screen without saving.
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_add:
                // Publish builds one request holding channel, store, customer, order ratings,
                // store tags and a comment entry for every commodity row.
                PublishAssessmentModule publishAssessmentModule = new PublishAssessmentModule();
                List<PublishAssessmentModule.CommodityCommentsEntity> list = new ArrayList<>();
                publishAssessmentModule.setChannelName(App.getContext().getString(R.string.app_name));//渠道名称
                publishAssessmentModule.setOrderNo(orderBean.getOrderNo());//订单编号
                publishAssessmentModule.setOrderId(orderBean.getOrderId());//订单id
                publishAssessmentModule.setStoreName(orderBean.getStore().getName());//门店名称
                publishAssessmentModule.setChannelNo(App.getContext().getString(R.string.easy_channel_no));//渠道号
                publishAssessmentModule.setStoreId(App.getContext().storeId);//门店id
                publishAssessmentModule.setChannelId(App.getContext().channelId);//channelId
                publishAssessmentModule.setVipType(customerInfoBean.getVipType().getVipType());
                publishAssessmentModule.setVipName(customerInfoBean.getVipType().getVipName());
                publishAssessmentModule.setCustomerLogo(customerInfoBean.getAvatarUrl());
                publishAssessmentModule.setPhone(customerInfoBean.getPhone());
                publishAssessmentModule.setCustomerName(customerInfoBean.getNickName());
                publishAssessmentModule.setCustomerLogo(customerInfoBean.getAvatarUrl());
                // Bar stars are cast to int, so for example 4.5 becomes 4. Tags are gathered
                // before the zero check, and any bar still at 0 stops with a toast. An unknown
                // delivery type sets no items and skips the check.
                switch (orderBean.getDeliveryType()) {
                    case 1:
                        //发布门店接口rateItem
                        publishAssessmentModule.setItem2((int) rt_activity_publish_logistics.getStart());
                        publishAssessmentModule.setItem3((int) rt_activity_publish_deliver.getStart());
                        stringList = dealCommit(0);
                        // Only the bars registered for this type are checked; type 1 ignores the
                        // hidden expressage bar.
                        if (rt_activity_publish_logistics.getStart() == 0 || rt_activity_publish_deliver.getStart() == 0) {
                            showToast("请先对订单进行评价");
                            return;
                        }
                        break;
                    case 2:
                        publishAssessmentModule.setItem2((int) rt_activity_publish_logistics.getStart());
                        publishAssessmentModule.setItem3((int) rt_activity_publish_deliver.getStart());
                        publishAssessmentModule.setItem4((int) rt_activity_publish_expressage.getStart());
                        stringList = dealCommit(1);
                        if (rt_activity_publish_logistics.getStart() == 0 || rt_activity_publish_deliver.getStart() == 0 || rt_activity_publish_expressage.getStart() == 0) {
                            showToast("请先对订单进行评价");
                            return;
                        }
                        break;
                    case 3:

                        publishAssessmentModule.setItem2((int) rt_activity_publish_logistics.getStart());
                        publishAssessmentModule.setItem5((int) rt_activity_publish_deliver.getStart());
                        publishAssessmentModule.setItem1((int) rt_activity_publish_expressage.getStart());
                        stringList = dealCommit(1);

                        if (rt_activity_publish_logistics.getStart() == 0
                                || rt_activity_publish_deliver.getStart() == 0 || rt_activity_publish_expressage.getStart() == 0) {
                            showToast("请先对订单进行评价");
                            return;
                        }
                        break;
                }

                // A commodity with text or images but score 0 blocks publishing. A commodity with
                // no score, text or images passes and is sent with score 0.
                for (CommodityInfo commodityInfo : publishShopAdapter.getData()) {
                    // 评论内容没有评分
                    if (commodityInfo.getScore() == 0 && (!StringUtils.isEmpty(commodityInfo.getContent()) || !ListUtils.isEmpty(commodityInfo.getPathList()))) {
                        showToast("请对商品进行星级评价");
                        return;
                    }
                }


                // The store comment content is the selected tag strings of all bars, joined by
                // PublishHelp.
                publishAssessmentModule.setStoreCommentContent(PublishHelp.getInstance().listToString(stringList));//门店评价获取星级标签
                // num counts commodities with a positive score, including those prefilled from
                // server comments.
                int num = 0;
                for (int i = 0; i < publishShopAdapter.getData().size(); i++) {
                    PublishAssessmentModule.CommodityCommentsEntity commodityCommentsEntity = new PublishAssessmentModule.CommodityCommentsEntity();
                    CommodityInfo commodityInfo = publishShopAdapter.getData().get(i);
                    commodityCommentsEntity.setContent(commodityInfo.getContent());
                    commodityCommentsEntity.setScore(commodityInfo.getScore());
                    if (commodityInfo.getScore() > 0) {
                        num++;
                    }
                    commodityCommentsEntity.setAnonymity(commodityInfo.getAnonymity());
                    commodityCommentsEntity.setCommodityId(commodityInfo.getCommodityId());
                    commodityCommentsEntity.setCommodityName(commodityInfo.getName());
                    commodityCommentsEntity.setImgList(PublishHelp.getInstance().listToString(commodityInfo.getPathList()));
                    list.add(commodityCommentsEntity);
                }

                // For an order already rated, the request goes out only if more commodities are
                // rated than were stored before. Example: three commodities with two stored
                // comments gives num 2, so a toast; once the third is rated, num is 3 > 2 and it
                // saves.
                if (hasEvaluated) {

                    if (num > hasEvaluatedList.size()) {
                        publishAssessmentModule.setCommodityComments(list);
                        mPublishAssessmentPresenter.saveComment(publishAssessmentModule);
                    } else {
                        ToastCenter.init().showCenter("请对未评价部分进行评价");
                    }

                } else {
                    // A first-time rating is sent once the checks above pass.
                    publishAssessmentModule.setCommodityComments(list);
                    Log.e("111111111111", "=================" + new Gson().toJson(publishAssessmentModule));
                    mPublishAssessmentPresenter.saveComment(publishAssessmentModule);

                }
                break;
        }
    }

    // 汇总门店评价内容
    private List<String> dealCommit(int num) {
        List<String> strings = new ArrayList<>();
        if (num == 0) {
            PublishHelp.getInstance().dealCommit(strings, rt_activity_publish_logistics, contentBeanList);
            PublishHelp.getInstance().dealCommit(strings, rt_activity_publish_deliver, contentBeanList1);
        } else if (num == 1) {
            PublishHelp.getInstance().dealCommit(strings, rt_activity_publish_logistics, contentBeanList);
            PublishHelp.getInstance().dealCommit(strings, rt_activity_publish_deliver, contentBeanList1);
            PublishHelp.getInstance().dealCommit(strings, rt_activity_publish_expressage, contentBeanList2);
        }

        return strings;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 only reads a result when data is present, through PhotoManage.getPhoto. Code 0
        // goes to getCamera, which also gets the dialog and may receive null data. Both upload the
        // path, and success comes back in getUpload.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String path = PhotoManage.getInstance().getPhoto(this, data);
                    mUploadPresenter.getUpload(this, path);
                }
                break;
            case 0:
                String path = PhotoManage.getInstance().getCamera(this, mPhotoDialog, data);
                mUploadPresenter.getUpload(this, path);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the rating helper makes a late getCommentDetail response skip its work.
        if (mRatingCenterView != null) {
            mRatingCenterView = null;
        }
    }


    //保存评论回调
    @Override
    public void saveComment(CommentOrderEntity commentOrderEntity) {
        // Only a successful save shows the dialog with the points awarded. When it is confirmed, a
        // DataEvent(true) goes to RxBus subscribers before the screen closes. A failed save does
        // nothing here.
        if (commentOrderEntity.isSuccess()) {
            evaluateDialog.setIntegral(commentOrderEntity.getSendIntegral());
            evaluateDialog.show();
            evaluateDialog.setOnClickListenerListener(() -> {
                RxBus.getDefault().post(new PublishEvent().new DataEvent(true));
                finishAnimation();
            });
        }
    }

    @Override
    public void onNumberSuccess(PublishNumberResult publishNumberResult, boolean hasComment) {

    }


    //上传成功返回地址
    @Override
    public void getUpload(String imgUrl) {
        // Adds the uploaded URL to the row stored in positionFlag, the last row whose add-image
        // button was tapped. An empty URL is ignored.
        if (!StringUtils.isEmpty(imgUrl)) {
            publishShopAdapter.getData().get(positionFlag).getPathList().add(imgUrl);
            publishShopAdapter.notifyItemChanged(positionFlag);
        }
    }

    //删除图片回调
    @Override
    public void deleteImg(String path) {
        // Removes the image at positionDelete from the row stored in positionFlag, then redraws
        // that row. An empty path is ignored.
        if (!StringUtils.isEmpty(path)) {
            publishShopAdapter.getData().get(positionFlag).getPathList().remove(positionDelete);
            publishShopAdapter.notifyItemChanged(positionFlag);
        }
    }

    @Override
    public void isCommentStore(String integral) {

    }

    /**
     * Sets the publish text to the main color only when every bar the delivery type uses is
     * non-zero, otherwise grey. Type 0 leaves the color unchanged, type 1 checks two bars, and
     * every other type checks three.
     */
    private void dealPushBtnUI() {

        switch (orderBean.getDeliveryType()) {

            case 0:
                break;

            case 1:

                if (rt_activity_publish_logistics.getStart() != 0 && rt_activity_publish_deliver.getStart() != 0) {

                    tvSave.setTextColor(getResources().getColor(R.color.main_color));

                } else {

                    tvSave.setTextColor(getResources().getColor(R.color.tv_color_999));

                }


                break;
            default:
                if (rt_activity_publish_logistics.getStart() != 0 && rt_activity_publish_deliver.getStart() != 0 && rt_activity_publish_expressage.getStart() != 0) {

                    tvSave.setTextColor(getResources().getColor(R.color.main_color));

                } else {

                    tvSave.setTextColor(getResources().getColor(R.color.tv_color_999));

                }
                break;

        }


    }

    /**
     * Called by RatingCenterView when a registered bar changes. It refreshes the publish button
     * color first, then, once tags have loaded, picks each bar's tag list and redraws its tag
     * layout through PublishHelp.dealPick.
     */
    @Override
    public void OnListener(float start) {

        dealPushBtnUI();

        if (!hashMap.isEmpty()) {
            // Type 1 takes keys 3 and 2, type 2 keys 3, 2 and 4, and type 3 keys 3, 5 and 1, for
            // the logistics, deliver and expressage bars. A key missing from the map leaves that
            // list at its previous value, possibly null.
            if (orderBean.getDeliveryType() != 0) {
                Iterator<Map.Entry<Integer, List<ContentBean>>> entries = hashMap.entrySet().iterator();
                switch (orderBean.getDeliveryType()) {
                    case 1:
                        while (entries.hasNext()) {
                            Map.Entry<Integer, List<ContentBean>> entry = entries.next();
                            if (entry.getKey() == 3) {
                                contentBeanList = entry.getValue();
                            }
                            if (entry.getKey() == 2) {
                                contentBeanList1 = entry.getValue();
                            }
                        }
                        break;
                    case 2:
                        while (entries.hasNext()) {
                            Map.Entry<Integer, List<ContentBean>> entry = entries.next();
                            if (entry.getKey() == 3) {
                                contentBeanList = entry.getValue();
                            }
                            if (entry.getKey() == 2) {
                                contentBeanList1 = entry.getValue();
                            }
                            if (entry.getKey() == 4) {
                                contentBeanList2 = entry.getValue();
                            }
                        }
                        break;
                    case 3:
                        while (entries.hasNext()) {
                            Map.Entry<Integer, List<ContentBean>> entry = entries.next();
                            if (entry.getKey() == 3) {
                                contentBeanList = entry.getValue();
                            }
                            if (entry.getKey() == 5) {
                                contentBeanList1 = entry.getValue();
                            }
                            if (entry.getKey() == 1) {
                                contentBeanList2 = entry.getValue();
                            }
                        }
                        break;
                }
            }

            // Types 2 and 3 pass all three bars, their flow layouts and their lists; type 1 passes
            // only the first two.
            switch (orderBean.getDeliveryType()) {
                case 1:
                    PublishHelp.getInstance().dealPick(this, rt_activity_publish_logistics, flow_history, contentBeanList, rt_activity_publish_deliver, flow_history1, contentBeanList1);
                    break;
                case 2:
                    PublishHelp.getInstance().dealPick(this, rt_activity_publish_logistics, flow_history, contentBeanList, rt_activity_publish_deliver, flow_history1, contentBeanList1, rt_activity_publish_expressage, flow_history2, contentBeanList2);
                    break;
                case 3:
                    PublishHelp.getInstance().dealPick(this, rt_activity_publish_logistics, flow_history, contentBeanList, rt_activity_publish_deliver, flow_history1, contentBeanList1, rt_activity_publish_expressage, flow_history2, contentBeanList2);
                    break;
            }
        }
    }
}
