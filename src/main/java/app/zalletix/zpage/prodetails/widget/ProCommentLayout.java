/*
 * Shows a product's reviews on its page: a title with the review count and good-review rate, and
 * up to two reviews. The section starts hidden. bindCommentData alone decides whether it is shown,
 * from whether there are any reviews. bindCommentNumber sets only the title and the rate, so the
 * two calls can arrive in either order. 查看全部 opens the full review list only when setCommodityId
 * has given an id that parses as an int.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.entity.resulte.AllPublishNumberResult;
import app.zalletix.entity.resulte.AllPublishResult;
import app.zalletix.zpage.me.activity.AllPublishAssessmentCenterActivity;
import app.zalletix.zpage.me.adapter.AllPublishAssessmentCenterAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价 on the product page: how many reviews and the share of good ones, the latest two
 * reviews, and "查看全部" to all reviews of the product. Hidden while the product has none.
 */
public class ProCommentLayout extends FrameLayout {

    /**
     * At most this many reviews are shown, counted from the start of the server's list.
     */
    private static final int SHOWN = 2;

    private TextView tvTitle;
    private TextView tvGoodRate;
    private TextView tvMore;
    private AllPublishAssessmentCenterAdapter adapter;
    private String commodityId;

    public ProCommentLayout(Context context) {
        this(context, null);
    }

    public ProCommentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProCommentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_pro_comment, this, true);
        tvTitle = findViewById(R.id.tv_comment_title);
        tvGoodRate = findViewById(R.id.tv_good_rate);
        tvMore = findViewById(R.id.tv_comment_more);
        RecyclerView recyclerView = findViewById(R.id.recycler_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off so the page's own scroller moves while the finger is on this
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        // Starts with an empty list; bindCommentData replaces it each time.
        adapter = new AllPublishAssessmentCenterAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        tvMore.setOnClickListener(v -> openAll());
        // Hidden until bindCommentData gets at least one review.
        setVisibility(GONE);
    }

    /**
     * The product whose reviews "查看全部" opens.
     */
    public void setCommodityId(String commodityId) {
        // May be set before or after the data arrives, since it is read only when 查看全部 is tapped.
        this.commodityId = commodityId;
    }

    public void bindCommentData(AllPublishResult result) {
        List<AllPublishResult.ListBean> list = result == null ? null : result.getList();
        // A null result, a null list or an empty list all hide the section.
        if (ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // subList is only a view of the result's list, so the first reviews are copied: 5 reviews
        // give 2, and 1 review gives 1.
        List<AllPublishResult.ListBean> shown = new ArrayList<>(list.subList(0, Math.min(SHOWN, list.size())));
        for (AllPublishResult.ListBean bean : shown) {
            // The review beans are changed in place: a review with no pictures gets type 1, one
            // with pictures gets type 0.
            bean.setItemType(ListUtils.isEmpty(bean.getImgList()) ? 1 : 0);
        }
        adapter.setNewData(shown);
    }

    public void bindCommentNumber(AllPublishNumberResult result) {
        // A null result leaves the title and rate as they were.
        if (result == null) {
            return;
        }
        // good, medium and bad are added together: 7, 2 and 1 give 商品评价(10).
        int total = result.getGoodCount() + result.getMedium() + result.getBadCount();
        tvTitle.setText(total > 0 ? "商品评价(" + total + ")" : "商品评价");
        if (total > 0) {
            // A float is used so the rate is rounded rather than truncated: 7 of 10 gives 70, and
            // 2 of 3 gives 66.67, shown as 67.
            int rate = Math.round(result.getGoodCount() * 100f / total);
            tvGoodRate.setVisibility(VISIBLE);
            tvGoodRate.setText("好评率" + rate + "%");
        } else {
            tvGoodRate.setVisibility(GONE);
        }
    }

    private void openAll() {
        // With no id set, tapping 查看全部 does nothing.
        if (TextUtils.isEmpty(commodityId)) {
            return;
        }
        int id;
        try {
            // The review page takes the id as an int, so an id such as 12a, or one too large for
            // an int, also does nothing.
            id = Integer.parseInt(commodityId.trim());
        } catch (NumberFormatException e) {
            return;
        }
        Intent intent = new Intent(getContext(), AllPublishAssessmentCenterActivity.class);
        // The id goes as an int extra under COMMODITYID.
        intent.putExtra("COMMODITYID", id);
        getContext().startActivity(intent);
    }
}
