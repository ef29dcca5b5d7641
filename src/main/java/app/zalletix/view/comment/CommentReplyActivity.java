/*
 * Lists the comment replies for the session customer in a pull-to-refresh list and uses the paging
 * base class for the request cycle. onDataPrepare records whether this is a load-more and calls
 * the reply-list API with the base class's page index and size. The shared callback parses
 * commentReplyList and hands the rows, the total and that flag to executeOnLoadDataSuccess.
 * onGetView binds each row, and a tap on a row opens the dynamic detail screen for it. Analytics
 * page tracking starts in onResume and ends in onPause.
 */
package app.zalletix.view.comment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.comment.CommenReplyBean;
import app.zalletix.view.guiderStation.ShopGuideDynamicDetailActivity;

import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.util.ViewHolderUtil;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 评论回复
 */
public class CommentReplyActivity extends BaseAbsActivity<PullToRefreshListView> {
    private static final String TAG = CommentReplyActivity.class.getSimpleName();

    private boolean isDrawDown;
    private boolean isDrwaDown;

    @Override
    public void initView() {
        super.initView();
        ImageView image_nogoods = (ImageView) findViewById(R.id.image_nogoods);
        image_nogoods.setImageResource(R.drawable.empty_image_article);
        TextView textNoneData = (TextView) findViewById(R.id.textNoneData);
        textNoneData.setText("暂无内容，先去其他地方逛逛吧！");
        textNoneData.setTextSize(16);
        textNoneData.setTextColor(getResources().getColor(R.color.light_text_color));

        findViewById(R.id.ibt_back).setOnClickListener(onClickListener);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("评论回复");
        pullToRefreshAdapterViewBase.getRefreshableView().setDivider(null);
        pullToRefreshAdapterViewBase.getRefreshableView().setDividerHeight(10);
        pullToRefreshAdapterViewBase.getRefreshableView().setHeaderDividersEnabled(false);
        setFooterViewBgColor(R.color.background_color);
        initAdapter();
    }

    @Override
    public View onGetView(int i, View view, ViewGroup viewGroup) {
        final CommenReplyBean commenReplyBean = (CommenReplyBean) getModels().get(i);
        if (view == null) {
            view = LayoutInflater.from(this).inflate(R.layout.item_commentreply, null);
        }
        final TextView tv_name = ViewHolderUtil.get(view, R.id.tv_name);
        final TextView tv_date = ViewHolderUtil.get(view, R.id.tv_date);
        // 展示内容
        final TextView tv_comment = ViewHolderUtil.get(view, R.id.tv_comment_reply);
        TextView item_goods_title_tv = ViewHolderUtil.get(view, R.id.item_goods_title_tv);
        ImageView item_goods_iv = ViewHolderUtil.get(view, R.id.item_goods_iv);
        ImageView iv_guider = ViewHolderUtil.get(view, R.id.iv_guider);
        RelativeLayout layout = ViewHolderUtil.get(view, R.id.rl_dynamicdetail);
        // The tag carries the row's position to the shared listener; it is set again on every bind
        // because rows are reused.
        layout.setTag(i);
        layout.setOnClickListener(listener);
        if (commenReplyBean != null) {
        /*开始展示数据*/
            //姓名
            StringUtils2.setText(tv_name, commenReplyBean.getGuiderName());
            //时间
            StringUtils2.setText(tv_date, commenReplyBean.getReplyTime());


            StringUtils2.setText(item_goods_title_tv, commenReplyBean.getDynamicTitle());

            String imgUrl = commenReplyBean.getPicUrl();
            // Both URLs go through ImageUrlBuilder with size 266 before loading, and each image
            // has its own placeholder.
            imgUrl = ImageUrlBuilder.build(this, imgUrl, 266);
            String imgLogo = commenReplyBean.getGuiderLogo();
            imgLogo = ImageUrlBuilder.build(this, imgLogo, 266);
            ImageLoadHelper.getInstance().displayImage(imgUrl, R.drawable.list_loading_goods2, item_goods_iv);
            ImageLoadHelper.getInstance().displayLogo(imgLogo, R.drawable.img_default_customer, iv_guider);

            //回复内容展示
            String string_comment = commenReplyBean.getGuiderName() + "回复：@" + commenReplyBean.getCustomerName() + commenReplyBean.getReplyContent();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string_comment);
            //导购名称展示
            SpanUtils.setColor(spannableStringBuilder, "#5a84b3", 0, commenReplyBean.getGuiderName().length());
            //回复内容中用户名称展示
            SpanUtils.setColor(spannableStringBuilder, "#5a84b3", commenReplyBean.getGuiderName().length() + 4, commenReplyBean.getGuiderName().length() + 4 + commenReplyBean.getCustomerName().length());
            tv_comment.setText(spannableStringBuilder);
        }
        return view;
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ibt_back:
                    finishAnimation();
                    break;

            }
        }
    };

    /*判断名称*/
    public static String CuiderNameSort(String subject, String title) {
        if (StringUtils2.isEmpty(title)) {
            if (!StringUtils2.isEmpty(subject)) {
                title = subject;
            } else {
                title = "";
            }
        }
        return title;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the position stored by onGetView and takes the model at that index from the
            // base class's list.
            int position = (int) view.getTag();

            CommenReplyBean commenReplyBean = (CommenReplyBean) getModels().get(position);
            switch (view.getId()) {
                case R.id.rl_dynamicdetail:
                    Intent intentdynamicdetail = new Intent(CommentReplyActivity.this, ShopGuideDynamicDetailActivity.class);
                    // dynamicId is passed as a string built from the bean's id.
                    intentdynamicdetail.putExtra("dynamicId", "" + commenReplyBean.getDynamicId());
                    startActivity(intentdynamicdetail, false);
                    break;
            }
        }
    };

    /**
     * 数据刷新
     */
    @Override
    protected void onDataPrepare(boolean isLoadMore) {
        // The callback later passes isDrawDown to executeOnLoadDataSuccess, so it must be set
        // before the request starts.
        this.isDrawDown = isLoadMore;
        getRecordData(isDrawDown);
    }

    private void getRecordData(boolean isDrwaDown) {
        this.isDrwaDown = isDrwaDown;

        // The customer id is sent as a string, together with the base class's current page index
        // and page size.
        ApiManager.getInstance().getCommentReplyList(AppSession.getCustomerId() + "", indexPage, getPageSize(), callback);
    }

    private HttpCallback callback = new HttpCallback(this) {
        @Override
        public void onSuccess(ApiResponse response) throws Exception {
            JsonParser<CommenReplyBean> jsonParser = new JsonParser<>();
            // Rows are parsed from the commentReplyList field, and the count comes from the
            // response total; both go to executeOnLoadDataSuccess with the load-more flag.
            List<CommenReplyBean> list = jsonParser.parseList(response.optString("commentReplyList"), CommenReplyBean.class);
            executeOnLoadDataSuccess(list, response.getTotal(), isDrawDown);

        }

        @Override
        public void onError(int code) {
            // On error only the refresh indicator is stopped; the rows already shown are not
            // touched.
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class receives both the content layout and the title layout to inflate.
        super.onCreate(savedInstanceState, R.layout.activity_commentreply_list, R.layout.title_default);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each page-start call here pairs with the end call in onPause under the same page name.
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "评论回复");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "评论回复");

    }
}
