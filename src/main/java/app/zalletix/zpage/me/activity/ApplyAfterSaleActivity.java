/*
 * Collects an after-sale request for one order: the amount, the items to return, the order number
 * and the coupon id come from the launching Intent, and the refund reasons are loaded through a
 * presenter. The user may pick up to three images, which are uploaded one at a time and shown from
 * the returned server paths. Submitting builds an OrderApplyRefundsModel and sends it through a
 * second presenter. State shared across callbacks: backReasonId is set by the reason popup,
 * upLoadList is grown by upload callbacks and shrunk by delete callbacks, and delIndex links a
 * delete click to its callback. initData needs initView to have run first, because the reason
 * presenter is created there.
 */
package app.zalletix.zpage.me.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.permission.PermissionUtils;
import app.zalletix.common.utils.PopUtils;
import app.zalletix.entity.resulte.OrderRefundableBeanRequest;
import app.zalletix.entity.resulte.RefundReasonBean;
import app.zalletix.presenter.order.OrderApplyRefundsModel;
import app.zalletix.presenter.order.OrderApplyRefundsPresenter;
import app.zalletix.presenter.order.OrderApplyRefundsView;
import app.zalletix.presenter.order.OrderRefundsReasonPresenter;
import app.zalletix.presenter.order.OrderRefundsReasonView;
import app.zalletix.presenter.upload.DeleteImgPresenter;
import app.zalletix.presenter.upload.DeleteImgView;
import app.zalletix.presenter.upload.UploadPresenter;
import app.zalletix.presenter.upload.UploadView;
import app.zalletix.view.controls.ChangeNumEditView;
import app.zalletix.view.controls.picselector.FullyGridLayoutManager;
import app.zalletix.view.controls.picselector.GridImageAdapter;
import app.zalletix.view.controls.picselector.PictureMimeType;
import app.zalletix.view.customeview.pop.RefundReasonPopWindow;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请售后
 */
public class ApplyAfterSaleActivity extends BaseActivity implements View.OnClickListener
        ,OrderRefundsReasonView, UploadView, DeleteImgView,OrderApplyRefundsView {


    /**
     * Its success callback, orderRefundsReasonSuccess, fills beanList.
     */
    private OrderRefundsReasonPresenter refundsReasonPresenter;
    
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.root_sc)
    LinearLayout root_sc;
    @BindView(R.id.tv_refund_name)
    TextView tv_refund_name;
    @BindView(R.id.et_change_num)
    ChangeNumEditView et_change_num;
    @BindView(R.id.tv_refund_amount)
    TextView tv_refund_amount;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.rc_selector_pic)
    RecyclerView rc_selector_pic;

    /**
     * Stays null until the reasons arrive, so a click on the reason row does nothing before then.
     */
    private List<RefundReasonBean> beanList;
    /**
     * Key of the chosen reason; while it is empty, submission stops with a toast.
     */
    private String backReasonId;
    private String after_sales_amount;
    /**
     * Items chosen for return; a null or empty list makes the request refund-only (apply type 1).
     */
    private List<OrderRefundableBeanRequest.RefundOrderItem> backCommodities;

    /**
     * Extra keys under which callers pass these values in the launching Intent.
     */
    public final static String AFTER_SALES_AMOUNT = "after_sales_amount";
    public final static String BACKCOMMODITIES = "backCommodities";
    public final static String ORDERNO="orderNo";
    public final static String COUPONID = "couponId";

    private String orderNo;
    private String couponId;//优惠券ID


    //选择图片
    private int chooseMode = PictureMimeType.ofImage();
    private GridImageAdapter adapter;
    /**
     * Cap on uploaded images; the picker allows 3 minus the uploaded count, so with two uploaded
     * only one more can be picked.
     */
    private int maxSelectNum = 3;
    /**
     * Handed to the adapter at first; after the first upload the adapter shows upLoadList instead,
     * and each picker result replaces this list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Position whose delete request is pending; -1 until a delete is first clicked.
     */
    private int delIndex = -1;

    /**
     * Server paths of uploaded images in callback order; it feeds the grid, the delete requests
     * and the comma-joined URL field of the request.
     */
    private List<LocalMedia> upLoadList = new ArrayList<>();

    private UploadPresenter mUploadPresenter;
    private DeleteImgPresenter deleteImgPresenter;

    private GridImageAdapter.OnPicClickListener onAddPicClickListener = new GridImageAdapter.OnPicClickListener() {

        @Override
        public void onAddPicClick() {

            // Request code 188 is the one matched in onActivityResult; the limit shrinks as
            // uploads accumulate.
            PictureSelector.create(ApplyAfterSaleActivity.this)
                    .openGallery(chooseMode)
                    .maxSelectNum(maxSelectNum -upLoadList.size())
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .imageFormat(".png")
                    .isZoomAnim(true)
                    .setOutputCameraPath("/CustomPath")
                    .enableCrop(false)
                    .compress(true)
                    .withAspectRatio(16, 9)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(false)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .previewEggs(false)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .videoMaxSecond(15)
                    .videoMinSecond(10)
                    .isDragFrame(false)
                    .forResult(188);
        }

        @Override
        public void onDelPicClick(int position) {
            // The position is remembered so that deleteImg removes the same entry, while the
            // server is asked to delete its uploaded path.
            delIndex=position;
            deleteImgPresenter.deleteImg(upLoadList.get(position).getPath());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The extras are read before the base setup so the fields are set when initView reads
        // after_sales_amount.
        after_sales_amount=getIntent().getStringExtra(AFTER_SALES_AMOUNT);
        backCommodities =getIntent().getParcelableArrayListExtra(BACKCOMMODITIES);
        orderNo = getIntent().getStringExtra(ORDERNO);
        couponId = getIntent().getStringExtra(COUPONID);
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_apply_after_sale, R.layout.title_default);
    }


    /**
     * 初始化Presenter
     */
    private void initPresenter() {
        // Each presenter gets this activity as its context and as the view that receives its
        // callbacks.
        refundsReasonPresenter = new OrderRefundsReasonPresenter(this,this);
        mUploadPresenter = new UploadPresenter(this,this);
        deleteImgPresenter = new DeleteImgPresenter(this,this);
        refundsPresenter = new OrderApplyRefundsPresenter(this,this);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("申请售后");

        et_change_num.setFocusable(true);

        // The amount is shown with a 元 suffix, for example "25.00" becomes "25.00元"; when it is
        // empty, the layout's own text stays.
        if(!StringUtils.isEmpty(after_sales_amount))
        tv_refund_amount.setText(after_sales_amount+"元");

        initPhoto();
        initPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        // Uses the presenter created in initPresenter from initView.
        refundsReasonPresenter.getRefundsReason();
    }
    @OnClick({R.id.btn_after_sales,R.id.rl_refund_reason})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_after_sales:
                // A reason must be picked from the popup before anything is sent.
                if(StringUtils.isEmpty(backReasonId)){
                    ToastUtils.init().show("请选择退款/退货原因");
                }else {
                    OrderApplyRefundsModel model=new OrderApplyRefundsModel();
                    // With items present the apply type is 0 and each item is copied; for example,
                    // two items give two RefundOrderNewItem entries.
                    if(!ListUtils.isEmpty(backCommodities)){
                        List<OrderApplyRefundsModel.RefundOrderNewItem> list=new ArrayList<>();
                        OrderApplyRefundsModel.RefundOrderNewItem newItem;
                        for (OrderRefundableBeanRequest.RefundOrderItem item:backCommodities) {
                            newItem=new OrderApplyRefundsModel.RefundOrderNewItem();
                            newItem.setCount(item.getCount());
                            // Numeric ids are turned into strings by concatenating with an empty
                            // string; the SKU id is passed unchanged.
                            newItem.setStoreCommodityId(item.getStoreCommodityId()+"");
                            newItem.setStoreCommoditySkuId(item.getStoreCommoditySkuId());
                            newItem.setOrderDetailId(item.getOrderDetailId()+"");
                            // A gift attached to an item is sent nested under that item, with its
                            // own count, detail id and gift id.
                            OrderRefundableBeanRequest.RefundOrderItem gift = item.getRefundableGift();
                            if(gift!=null){
                                OrderApplyRefundsModel.RefundOrderGift refundOrderGift = new OrderApplyRefundsModel.RefundOrderGift();
                                refundOrderGift.setCount(gift.getCount());
                                refundOrderGift.setOrderDetailId(gift.getOrderDetailId()+"");
                                refundOrderGift.setOrderGiftId(gift.getOrderGiftId());
                                newItem.setApplyGift(refundOrderGift);
                            }
                            list.add(newItem);
                        }
                        model.setApplyBackType(0);
                        model.setBackCommodities(list);
                    }else {
                        model.setApplyBackType(1);
                    }
                    // Every path gets a trailing comma, so paths a and b give "a,b,"; with no
                    // images the field is left unset.
                    if(!upLoadList.isEmpty()){
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < upLoadList.size(); i++) {
                            buffer.append(upLoadList.get(i).getPath()).append(",");
                        }
                        model.setOrder_back_url(buffer.toString());
                    }
                    // The coupon id is sent only when the Intent supplied a non-empty one.
                    if (!StringUtils.isEmpty(couponId)) {
                        model.setCouponId(couponId);
                    }

                    model.setOrderNo(orderNo);
                    model.setRemark(et_mark.getText().toString());
                    model.setBackReason(backReasonId);
                    // The result comes back in orderRefundsSuccess.
                    refundsPresenter.ordersRefunds(model);

                    // The analytics event is sent right after the request is issued, before any
                    // reply, with the ids, the reason label, the type and the remark.
                    HashMap<String, Object> map = MapFactory.ofObjectMap();
                    map.put("商品ID", backIds());
                    map.put("退货原因", tv_refund_name.getText().toString());
                    // This label follows the same empty check as the apply type above.
                    map.put("退款方式", ListUtils.isEmpty(backCommodities) ? "退款" : "退货退款");
                    map.put("退货说明", et_mark.getText().toString());
                    BPSDK.getInstance().track(this, "refund_edit_click", map);
                }
                break;
            case R.id.rl_refund_reason:
                // The popup opens only after the reasons have loaded.
                if(beanList!=null && beanList.size()>0){
                    RefundReasonPopWindow popWindow=PopUtils.getInstance().getRefundReasonPopWindow(this,R.style.PopAnim);
                    if(!popWindow.isShowing()){
                        // The clicked index is mapped to its beanList entry, and that entry's id
                        // becomes the chosen reason; the listener is set only when the popup is
                        // not already showing.
                        popWindow.setItemOnClickInterface((anchorView, id) -> backReasonId=beanList.get(id).getId());
                        popWindow.showAtLocation(root_sc, Gravity.BOTTOM, 0, 0);
                    }
                    // The label view is passed along with the list on every click.
                    popWindow.setData(beanList,tv_refund_name);
                }
                break;
        }
    }

    /**
     * Joins the commodity ids with a trailing comma, for example ids 5 and 7 give "5,7,"; a null
     * list gives an empty string.
     */
    private String backIds(){
        StringBuilder builder = new StringBuilder();
        if(backCommodities!=null){
            for (int i=0;i<backCommodities.size();i++){
                builder.append(backCommodities.get(i).getCommodityId()).append(",");
            }
        }
        return builder.toString();
    }


    /**
     * Every entry of every map becomes one reason, with the key as id and the value as name,
     * flattened into a new list that replaces any earlier one.
     */
    @Override
    public void orderRefundsReasonSuccess(List<Map<String, String>> list) {
        beanList=new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            for (Map.Entry<String, String> entry : list.get(i).entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                RefundReasonBean refundReasonBean=new RefundReasonBean();
                refundReasonBean.setId(key);
                refundReasonBean.setName(value);
                beanList.add(refundReasonBean);
            }
        }
    }

    /**
     * Created in initPresenter and used only on submission.
     */
    private OrderApplyRefundsPresenter refundsPresenter;
    @Override
    public void orderRefundsSuccess(String isRefound) {
        // An empty reply is ignored; otherwise the user is sent to the service center.
        if(StringUtils.isEmpty(isRefound)){return;}
        startActivity(new Intent(this, ServiceCenterActivity.class),true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the view timing that onPause ends.
        BPSDK.getInstance().startTrack("refund_edit_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("refund_edit_view");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "压缩---->" + media.getCompressPath());
                        Log.i(TAG, "原图---->" + media.getPath());
                        Log.i(TAG, "裁剪---->" + media.getCutPath());
                        mUploadPresenter.getUpload(this,media.getPath());
                    }
                    break;
            }
        }
    }

    /**
     * 选择商品展示图
     */
    private void initPhoto() {
        // Four columns per row.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(ApplyAfterSaleActivity.this,
                4, FullyGridLayoutManager.VERTICAL, false);
        rc_selector_pic.setLayoutManager(gridLayoutManager);
        adapter = new GridImageAdapter(ApplyAfterSaleActivity.this, onAddPicClickListener);
        // Starts with the empty selectList and a cap of three.
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rc_selector_pic.setAdapter(adapter);

        // Storage write access is requested; if it is granted, the picture library's cache
        // directory is cleared, and if it is refused, a toast is shown.
        PermissionUtils.INSTANCE.requestPermission(ApplyAfterSaleActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, false, new PermissionUtils.PermissionResultAdapter() {
            @Override
            public void onPermissionGranted() {
                super.onPermissionGranted();
                PictureFileUtils.deleteAllCacheDirFile(ApplyAfterSaleActivity.this);
            }

            @Override
            public void onPermissionReject(boolean hasReject, List<String> reject) {
                super.onPermissionReject(hasReject, reject);
                Toast.makeText(ApplyAfterSaleActivity.this, getString(R.string.picture_jurisdiction),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Appends the returned path and points the adapter at upLoadList, which the grid shows from
     * then on.
     */
    @Override
    public void getUpload(String urlP) {
        LocalMedia media=new LocalMedia();
        media.setPath(urlP);
        upLoadList.add(media);
        adapter.setList(upLoadList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes the entry at the remembered position rather than searching for the returned URL.
     */
    @Override
    public void deleteImg(String url) {
        if(upLoadList!=null && delIndex!=-1){
            upLoadList.remove(delIndex);
            adapter.setList(upLoadList);
            adapter.notifyDataSetChanged();
        }
    }

}
