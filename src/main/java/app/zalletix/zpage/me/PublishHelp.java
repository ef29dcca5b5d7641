/*
 * Builds the tag parts of the review pages. Each rating bar gets a multi-select TagFlowLayout
 * whose picks are written into the selected flag of its ContentBean list. dealCommit later reads
 * the same lists to gather the picked texts, so both calls must be given the same list objects. A
 * read-only overload shows saved labels, and listToString joins texts with commas. The singleton
 * holds no state of its own.
 */
package app.zalletix.zpage.me;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.resulte.ContentBean;
import app.zalletix.view.controls.RatingBar;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Set;

/**
 * 评价页的门店评价标签：按星级显示可选标签（dealPick），发布时收集选中的标签（dealCommit），
 * 以及把标签/图片列表拼成逗号分隔的字符串（listToString，查看评价页按逗号拆回）。
 */
public class PublishHelp {

    /**
     * volatile is needed for double-checked locking, so another thread never sees a reference to a
     * half-built instance.
     */
    private static volatile PublishHelp instance;

    private PublishHelp() {
    }

    public static PublishHelp getInstance() {
        if (instance == null) {
            synchronized (PublishHelp.class) {
                if (instance == null) {
                    instance = new PublishHelp();
                }
            }
        }
        return instance;
    }

    /**
     * 逗号拼接，例如 [a, b, c] 得到 "a,b,c"；null 或空列表得到 ""，空项跳过。
     */
    public String listToString(List<String> list) {
        // A comma is added only before the second and later kept items. For example, [a, null, "",
        // b] gives "a,b".
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (s == null || s.isEmpty()) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(s);
            }
        }
        return builder.toString();
    }

    /**
     * 收集一条评分栏选中的标签：只有打了分（星级大于 0）的栏才算，未加载到标签（null）时什么也不加。
     */
    public void dealCommit(List<String> strings, RatingBar ratingBar, List<ContentBean> contentBeans) {
        // Any null argument or a zero rating adds nothing. strings is appended to and never
        // cleared, so several bars can collect into one list; duplicate texts are kept.
        if (strings == null || ratingBar == null || contentBeans == null || ratingBar.getStar() <= 0) {
            return;
        }
        for (ContentBean bean : contentBeans) {
            if (bean.isSelect() && bean.getContent() != null) {
                strings.add(bean.getContent());
            }
        }
    }

    /**
     * 两条评分栏（快递配送）的标签。
     */
    public void dealPick(Context context, RatingBar ratingBar, TagFlowLayout flowLayout, List<ContentBean> contentBeans,
                         RatingBar ratingBar1, TagFlowLayout flowLayout1, List<ContentBean> contentBeans1) {
        // Each bar is handled on its own by the single-bar overload; one bar being null or unrated
        // does not affect the other.
        dealPick(context, ratingBar, flowLayout, contentBeans);
        dealPick(context, ratingBar1, flowLayout1, contentBeans1);
    }

    /**
     * 三条评分栏（门店配送、自提）的标签。
     */
    public void dealPick(Context context, RatingBar ratingBar, TagFlowLayout flowLayout, List<ContentBean> contentBeans,
                         RatingBar ratingBar1, TagFlowLayout flowLayout1, List<ContentBean> contentBeans1,
                         RatingBar ratingBar2, TagFlowLayout flowLayout2, List<ContentBean> contentBeans2) {
        dealPick(context, ratingBar, flowLayout, contentBeans);
        dealPick(context, ratingBar1, flowLayout1, contentBeans1);
        dealPick(context, ratingBar2, flowLayout2, contentBeans2);
    }

    /**
     * 一条评分栏：打了分且有标签时显示可多选的标签，点选结果记在 ContentBean.select 上；否则收起标签。
     */
    public void dealPick(Context context, RatingBar ratingBar, TagFlowLayout flowLayout, List<ContentBean> contentBeans) {
        // Without a layout there is nothing to show or hide.
        if (flowLayout == null) {
            return;
        }
        // Unrated bars hide their tags. Earlier picks stay in the ContentBeans, but dealCommit
        // skips them while the rating is zero.
        if (ratingBar == null || ratingBar.getStar() <= 0 || contentBeans == null || contentBeans.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        // The adapter is set again only when the bar shows another list, so a star change keeps
        // the tags already picked.
        if (flowLayout.getAdapter() instanceof ContentTagAdapter
                && ((ContentTagAdapter) flowLayout.getAdapter()).contentBeans == contentBeans) {
            return;
        }
        // -1 lets the user pick any number of tags.
        flowLayout.setMaxSelectCount(-1);
        flowLayout.setAdapter(new ContentTagAdapter(context, contentBeans));
        // Each callback rewrites every bean from the position set. For example, {0, 2} on three
        // tags marks them true, false, true.
        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (int i = 0; i < contentBeans.size(); i++) {
                    contentBeans.get(i).setSelect(selectPosSet.contains(i));
                }
            }
        });
    }

    /**
     * 查看评价：只读显示已选的标签。
     */
    public void dealPick(Context context, TagFlowLayout flowLayout, List<String> labels) {
        if (flowLayout == null) {
            return;
        }
        if (labels == null || labels.isEmpty()) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        flowLayout.setVisibility(View.VISIBLE);
        // The saved labels are all drawn in the selected style, since each one was a pick.
        flowLayout.setAdapter(new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = createTagView(context, s);
                tv.setBackgroundResource(R.drawable.bg_publish_tag_select);
                tv.setTextColor(context.getResources().getColor(R.color.main_color));
                return tv;
            }
        });
        // Read only: the tags take no taps, so none can be checked or unchecked.
        for (int i = 0; i < flowLayout.getChildCount(); i++) {
            flowLayout.getChildAt(i).setOnClickListener(null);
            flowLayout.getChildAt(i).setClickable(false);
        }
    }

    /**
     * Shared layout for both tag kinds: 12 dp side padding, 5 dp top and bottom, 12 sp centred
     * text. The caller sets background and colour.
     */
    private static TextView createTagView(Context context, String text) {
        TextView tv = new TextView(context);
        int h = dp(context, 12);
        int v = dp(context, 5);
        tv.setPadding(h, v, h, v);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setText(text);
        return tv;
    }

    /**
     * Same rounding as DisplayUtil; for example, 5 dp at density 3 gives 15 px.
     */
    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 可选标签：选中时主色，未选中时灰色；初始选中状态取 ContentBean.select。
     */
    private static class ContentTagAdapter extends TagAdapter<ContentBean> {
        /**
         * Keeps the list reference so dealPick can tell whether a layout already shows this exact
         * list.
         */
        private final Context context;
        private final List<ContentBean> contentBeans;

        ContentTagAdapter(Context context, List<ContentBean> contentBeans) {
            super(contentBeans);
            this.context = context;
            this.contentBeans = contentBeans;
        }

        @Override
        public View getView(FlowLayout parent, int position, ContentBean bean) {
            // Every tag is first drawn unselected. Tags for which setSelected returns true are
            // restyled through onSelected.
            TextView tv = createTagView(context, bean.getContent());
            showState(tv, false);
            return tv;
        }

        @Override
        public boolean setSelected(int position, ContentBean bean) {
            // The initial check state comes from the bean, so reopening a list shows its earlier
            // picks.
            return bean.isSelect();
        }

        @Override
        public void onSelected(int position, View view) {
            showState(view, true);
        }

        @Override
        public void unSelected(int position, View view) {
            showState(view, false);
        }

        private void showState(View view, boolean selected) {
            // Any other view type is left unstyled.
            if (!(view instanceof TextView)) {
                return;
            }
            TextView tv = (TextView) view;
            tv.setBackgroundResource(selected ? R.drawable.bg_publish_tag_select : R.drawable.bg_publish_tag_normal);
            tv.setTextColor(context.getResources().getColor(selected ? R.color.main_color : R.color.tv_color_222));
        }
    }
}
