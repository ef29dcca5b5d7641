/*
 * Shows a rolling strip of store news headlines and tracks, per user, which items have been
 * opened. bindNews restores each item's read flag from shared preferences, then builds one title
 * view per item and hands them to the RollingCarouselView. As the carousel shows an item, it calls
 * showNotice to toggle the unread badge. On a tap it calls onItemClick, which marks the item read
 * in memory and in preferences and then opens its detail page. Tapping the whole strip opens the
 * news list activity instead.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.customizedView.RollingCarouselView;
import app.zalletix.view.homepage.ActivityNewsActivity;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.framework.model.prefs.SharedPrefUtil;
import com.u1city.module.net.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 自定义卖场新闻
 */
public class StoreHotNewsHolder {
    private View itemView;
    /**
     * Stays null until bindNews runs; both carousel callbacks index into its item list by carousel
     * position.
     */
    private InfoBean newsInfo;
    private InfoItemBean currentNewsItem;
    private Context context;
    /**
     * With 0, the strip's click passes the current store id to the news list; any other value
     * passes 0.
     */
    private int sourceType;
    @Bind(R.id.hot_news_ll)
    LinearLayout hotNewsLl;
    @Bind(R.id.hot_news_border_tv)
    TextView hotNewsBorderTv;
    @Bind(R.id.hot_news_iv)
    ImageView hotNewsIv;
    @Bind(R.id.hot_news_border_view)
    View hotNewsBorderView;
    @Bind(R.id.hot_news_message_note_tv)
    TextView hotNewsMessageNoteTv;
    @Bind(R.id.rolling_carousel_news_view)
    RollingCarouselView rollingCarouselNewsView;
    public StoreHotNewsHolder(View itemView, final Context context, final int sourceType) {
        this.sourceType = sourceType;
        this.context = context;
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
        // These listeners go on fields that ButterKnife.bind has just filled, so binding must come
        // first.
        rollingCarouselNewsView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Expects bindNews to have supplied a list with an entry at this position. Setting
                // the flag in memory makes showNotice hide the badge when this item comes round
                // again.
                newsInfo.getModularDataList().get(position).setHasRead(1);
                hotNewsMessageNoteTv.setVisibility(View.INVISIBLE);
                // Persists the read mark under FIRST_INDEX_STOREHOTNEWS_<item id>_<user id>, the
                // same key bindNews reads, so read state survives rebinding and is kept per user.
                // For example, item 42 for user 7 gives FIRST_INDEX_STOREHOTNEWS_42_7.
                SharedPrefUtil.putInt(context, "FIRST_INDEX_STOREHOTNEWS_" + newsInfo.getModularDataList().get(position).getItemWikipediaId() + "_" + AppSession.getUserId(), 1);
                CenterNavigator.startInfoDetail(context, "" + newsInfo.getModularDataList().get(position).getItemWikipediaId(), StoreUtils.getStoreId(context));
            }

            @Override
            public void showNotice(int position) {
                // Guards against a callback arriving before bindNews or with an empty list; in
                // that case the badge is left as it was.
                if (newsInfo != null && newsInfo.getModularDataList() != null && newsInfo.getModularDataList().size() > 0) {
                    currentNewsItem = newsInfo.getModularDataList().get(position);
                    // A hasRead of 0 means unread and shows the badge; any other value hides it.
                    if (currentNewsItem.getHasRead() == 0) {
                        hotNewsMessageNoteTv.setVisibility(View.VISIBLE);
                    } else {
                        hotNewsMessageNoteTv.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        hotNewsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "homeHotNews");
                int initStoreId = 0;
                if (sourceType == 0) {
                    initStoreId = StoreUtils.getStoreId(context);
                }
                Intent intent = new Intent(context, ActivityNewsActivity.class);
                intent.putExtra("storeId", initStoreId);
                // Needed when context is not an Activity, because starting an activity from
                // another kind of context without a new task fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public void bindNews(BaseDataBean<InfoBean> dataSource) {
        newsInfo = dataSource.getData();
        // 初始化数据
        Observable.from(newsInfo != null ? newsInfo.getModularDataList() : new ArrayList<InfoItemBean>()).map(new Func1() {
            @Override
            public Object call(Object obj) {
                InfoItemBean info = (InfoItemBean) obj;
                return info.getItemWikipediaId() + "_" + SharedPrefUtil.getInt(context, "FIRST_INDEX_STOREHOTNEWS_" + info.getItemWikipediaId() + "_" + AppSession.getUserId(), 0);
            }
        }).subscribe(new Action1() {
            @Override
            public void call(Object obj) {
                String readKey = (String) obj;
                // Splitting "42_1" on underscores yields the id "42" here and the flag "1" below.
                String ItemWikipediaId = readKey.split("_")[0];
                // Every item with a matching id receives the flag, so items with duplicate ids
                // share one read state.
                for (InfoItemBean item : newsInfo.getModularDataList()) {
                    if (item.getItemWikipediaId().equals(ItemWikipediaId)) {
                        item.setHasRead(NumberParser.parseInt(readKey.split("_")[1]));
                    }
                }
            }
        });
        // An empty list skips the rebuild, which leaves whatever views the carousel already holds.
        if (newsInfo != null && newsInfo.getModularDataList().size() > 0) {
            showRollingNews(newsInfo.getModularDataList());
        }
    }

    /**
     * Builds one single-line, end-ellipsized title view per item in list order, so carousel
     * position i matches index i of the item list that the callbacks read.
     */
    private void showRollingNews(List<InfoItemBean> newsItemList) {
        List<View> hdList = new ArrayList<>();
        for (InfoItemBean infoItemBean : newsItemList) {
            Logger.debug(" **** infoItemBean ********" + infoItemBean.getTitle());
            TextView textView = new TextView(App.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextColor(App.getContext().getResources().getColor(R.color.normal_text_color));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(15);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(infoItemBean.getTitle());
            hdList.add(textView);
        }
        rollingCarouselNewsView.setViews(hdList);
    }

    public View getItemView() {
        return itemView;
    }

}
