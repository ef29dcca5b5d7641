/*
 * Shows a submitted order evaluation read-only and lets the user delete it. initData reads the
 * orderId and deliveryType extras and asks SeePresentEvaluation for the comment detail, which
 * comes back through getCommentDetail to fill the product-comment list, the label flow and up to
 * three rating rows, and to collect the comment ids. The title-bar delete action opens a
 * confirmation dialog whose delete button sends those ids to the presenter, and
 * deleteEvaluationSuccess or deleteEvaluationFail reports the outcome. deliveryType is read by two
 * switches, one choosing row captions in initData and one choosing rating items in
 * getCommentDetail, so the two must stay in step.
 */
package app.zalletix.zpage.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.DialogUtils;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.presenter.assessment.SeePresentEvaluation;
import app.zalletix.presenter.assessment.SeetView;
import app.zalletix.view.controls.RatingBar;
import app.zalletix.view.customeview.dialog.HintDialog;
import app.zalletix.zpage.me.PublishHelp;
import app.zalletix.zpage.me.adapter.SeeEvaluationAdapter;
import app.zalletix.zpage.me.view.RatingCenterView;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements SeetView so the presenter can call back with the comment detail and the delete
 * outcome; the empty loading and error callbacks mean those events change nothing on screen.
 */
public class SeeEvaluationActivity extends BaseActivity implements SeetView {
    /**
     * The bound fields are filled by SeeEvaluationActivity_ViewBinding, which assigns them
     * directly, so they cannot be private.
     */
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageButton ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.rt_activity_publish_logistics)
    RatingBar rt_activity_publish_logistics;
    @BindView(R.id.tv_activity_publish_logistics_hint)
    TextView tv_activity_publish_logistics_hint;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.rt_activity_publish_deliver)
    RatingBar rt_activity_publish_deliver;
    @BindView(R.id.tv_activity_publish_deliver_hint)
    TextView tv_activity_publish_deliver_hint;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.rt_activity_publish_expressage)
    RatingBar rt_activity_publish_expressage;
    @BindView(R.id.tv_activity_publish_expressage_hint)
    TextView tv_activity_publish_expressage_hint;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.llThree)
    LinearLayout llThree;
    @BindView(R.id.flow_history)
    TagFlowLayout flow_history;
    @BindView(R.id.recyclerViewShop)
    RecyclerView recyclerViewShop;

    /**
     * Created in initData; until then it is null, which the dialog's delete handler checks before
     * use.
     */
    private SeePresentEvaluation seePresentEvaluation;
    private SeeEvaluationAdapter seeEvaluationAdapter;
    private RatingCenterView mRatingCenterView;
    /**
     * Stays -1 when the extra is missing, in which case no captions are changed and no ratings are
     * shown.
     */
    private int deliveryType;
    private HintDialog hintDialog;
    /**
     * Null until the first detail arrives; the delete handler treats null and empty alike and
     * sends nothing.
     */
    private List<String> commentIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base overload receives the content layout and the title-bar layout after the normal
        // Activity setup.
        onCreate(savedInstanceState, R.layout.activity_set_evaluation, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("查看评价");
        // The title bar's generic right-hand text view is reused as the delete action for this
        // screen.
        tv_add.setVisibility(View.VISIBLE);
        tv_add.setTextColor(getResources().getColor(R.color.dk_color_333333));
        tv_add.setTextSize(14f);
        tv_add.setText("删除");
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        recyclerViewShop.setNestedScrollingEnabled(false);
        // With the -1 default no request is made, so the screen keeps its empty layout.
        int orderId = getIntent().getIntExtra("orderId", -1);
        deliveryType = getIntent().getIntExtra("deliveryType", -1);
        seePresentEvaluation = new SeePresentEvaluation(this);
        if (orderId != -1) {
            seePresentEvaluation.getCommentDetail(orderId + "", this);
        }
        mRatingCenterView = new RatingCenterView();
        //处理标签是数据
        if (deliveryType != -1) {
            // Type 1 uses two rows and hides the third; types 2 and 3 show three rows with
            // different captions; any other value leaves the layout's own captions.
            switch (deliveryType) {
                case 1:
                    tvOne.setText("商品包装");
                    tvTwo.setText("发货速度");
                    llThree.setVisibility(View.GONE);
                    break;
                case 2:
                    tvOne.setText("商品包装");
                    tvTwo.setText("发货速度");
                    tvThree.setText("配送员态度");
                    llThree.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvOne.setText("商品包装");
                    tvTwo.setText("店内环境");
                    tvThree.setText("服务态度");
                    llThree.setVisibility(View.VISIBLE);
                    break;
            }
        }


        // Starts with no data; getCommentDetail replaces it with the returned product comments.
        seeEvaluationAdapter = new SeeEvaluationAdapter(null);
        // Vertical scrolling is turned off here and nested scrolling above, so the list does not
        // scroll by itself and takes no scroll gestures.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewShop.setLayoutManager(linearLayoutManager);
        recyclerViewShop.setAdapter(seeEvaluationAdapter);
    }

    @Override
    public void getCommentDetail(CommodityEvaluateResult result) {

        // A null result is ignored and leaves the screen as it was.
        if (result != null) {
            // A fresh list per result keeps ids from an earlier response from being deleted along
            // with the new ones.
            commentIds = new ArrayList<>();

            if (!ListUtils.isEmpty(result.getCommodityComments())) {
                seeEvaluationAdapter.setNewData(result.getCommodityComments());
                for (CommodityEvaluateResult.CommodityCommentsEntity commodity : result.getCommodityComments()) {
                    // Blank ids are skipped; if every id is blank the list stays empty and the
                    // delete button only closes the dialog.
                    if (!TextUtils.isEmpty(commodity.getCommentId()))
                        commentIds.add(commodity.getCommentId());
                }
            }

            if (result.getOrderComment() != null) {
                CommodityEvaluateResult.OrderCommentEntity orderComment = result.getOrderComment();
                if (!StringUtils.isEmpty(orderComment.getContent())) {
                    String labels = orderComment.getContent();
                    // The content is a comma-separated label string, so "a,b" becomes the two
                    // labels "a" and "b"; Arrays.asList gives a fixed-size view of the array.
                    String[] labelList = labels.split(",");
                    List<String> labelData = Arrays.asList(labelList);
                    PublishHelp.getInstance().dealPick(this, flow_history, labelData);
                }
                if (deliveryType != -1) {
                    // Rows map to items by type: 1 uses item2 and item3, 2 uses item2, item3 and
                    // item4, 3 uses item2, item5 and item1; this order must match the captions set
                    // in initData.
                    switch (deliveryType) {
                        case 1:
                            // dealRating receives the score with its bar and hint view, and
                            // setStar then sets the bar's value directly.
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem3(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
                            rt_activity_publish_logistics.setStar(orderComment.getItem2());
                            rt_activity_publish_deliver.setStar(orderComment.getItem3());
                            break;
                        case 2:
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem3(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem4(), rt_activity_publish_expressage, tv_activity_publish_expressage_hint);
                            rt_activity_publish_logistics.setStar(orderComment.getItem2());
                            rt_activity_publish_deliver.setStar(orderComment.getItem3());
                            rt_activity_publish_expressage.setStar(orderComment.getItem4());
                            break;
                        case 3:
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem2(), rt_activity_publish_logistics, tv_activity_publish_logistics_hint);
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem5(), rt_activity_publish_deliver, tv_activity_publish_deliver_hint);
                            mRatingCenterView.dealRating(SeeEvaluationActivity.this, orderComment.getItem1(), rt_activity_publish_expressage, tv_activity_publish_expressage_hint);
                            rt_activity_publish_logistics.setStar(orderComment.getItem2());
                            rt_activity_publish_deliver.setStar(orderComment.getItem5());
                            rt_activity_publish_expressage.setStar(orderComment.getItem1());
                            break;
                    }
                }
            }
        }
    }

    private void showDialog() {

        // The dialog is built once and reused, so its listener keeps reading the current
        // commentIds at click time.
        if (hintDialog == null) {
            // The left button is labelled delete and the right one cancel, so the left click is
            // the one that deletes.
            hintDialog = DialogUtils.getInstance().getHintDialog(SeeEvaluationActivity.this,
                    "删除后，该评价别人就看不到啦～确定要删除吗？", "", "删除", "取消", null);
            hintDialog.setLeftColor(Color.parseColor("#999999"));
            hintDialog.setRightColor(getResources().getColor(R.color.color_copy));
            hintDialog.setOnItemClickListener(new HintDialog.OnItemClickListener() {
                @Override
                public void onLeftClickListener() {
                    // Deletion is sent only when the presenter exists and at least one id was
                    // collected; the dialog closes either way.
                    if (seePresentEvaluation != null && !ListUtils.isEmpty(commentIds)) {
                        seePresentEvaluation.deleteEvaluation(commentIds, SeeEvaluationActivity.this);
                    }
                    hintDialog.dismiss();
                }

                @Override
                public void onCentreClickListener() {

                }

                @Override
                public void onRightClickListener() {
                    hintDialog.dismiss();
                }
            });
        }
        // Guards against a second show call while the dialog is already open.
        if (!hintDialog.isShowing()) {
            hintDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void deleteEvaluationSuccess() {
        // On success the screen closes, since the evaluation it showed no longer exists.
        ToastCenter.init().showCenter("删除成功");
        finishAnimation();
    }

    @Override
    public void deleteEvaluationFail() {
        // On failure the screen stays open so the user can try deleting again.
        ToastCenter.init().showCenter("评价删除出现错误，请重新尝试");
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An open dialog is dismissed before the activity goes away; the reference is cleared only
        // in that case.
        if (hintDialog != null && hintDialog.isShowing()) {
            hintDialog.dismiss();
            hintDialog = null;
        }
    }

}
