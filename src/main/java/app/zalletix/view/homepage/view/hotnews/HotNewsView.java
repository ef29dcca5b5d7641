/*
 * Builds one home-page list item that shows a module header beside a rotating list of news titles,
 * and opens the news item that is tapped. getItemView inflates the layout once and caches the
 * three child views; setModel calls it first, so binding works even before the host asks for the
 * view. setModel keeps newsList in step, index for index, with the titles it hands to NoticeView,
 * and onNotieClick uses the reported index to look the model back up in that list.
 */
package app.zalletix.view.homepage.view.hotnews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.view.homepage.base.IDynamicRecyleItemView;
import app.zalletix.view.homepage.tradingAreaModel.HomeLinkModulesModel;
import app.zalletix.view.homepage.tradingAreaModel.TradingAreaBaseModel;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.businessframe.framework.model.javabean.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条资讯模块：左边是模块的标识，右边的 NoticeView 每 3 秒换一条资讯标题，点一条打开它指向的内容。
 * headerStyle 为 HEADER_ICON 时标识是模块图标（modularIcon，没有图标时显示标题），否则是模块标题文字。
 */
public class HotNewsView implements IDynamicRecyleItemView, NoticeView.OnNoticeClickListener {

    /**
     * Header styles passed to the constructor; any value other than HEADER_ICON takes the
     * text-header branch in setModel.
     */
    public static final int HEADER_TITLE = 0;
    public static final int HEADER_ICON = 1;

    private final Context context;
    private final int headerStyle;
    private View rootView;
    private ImageView iconView;
    private TextView titleView;
    private NoticeView noticeView;
    private List<BaseModel> newsList = new ArrayList<>();
    /**
     * Position of the last bound model; -1 means nothing is bound yet, so a first call with any
     * real position goes through.
     */
    private int lastPosition = -1;

    public HotNewsView(Context context, int headerStyle) {
        this.context = context;
        this.headerStyle = headerStyle;
    }

    @Override
    public View getItemView() {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.layout_hot_news_view, null);
            iconView = (ImageView) rootView.findViewById(R.id.hot_news_icon);
            titleView = (TextView) rootView.findViewById(R.id.hot_news_title);
            noticeView = (NoticeView) rootView.findViewById(R.id.hot_news_notice);
            // Registered once, together with the inflation, so taps always arrive at onNotieClick
            // of this instance.
            noticeView.setOnNoticeClickListener(this);
        }
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setModel(TradingAreaBaseModel model, int position, boolean forceUpdate) {
        // Skips rebinding when the same position comes again without forceUpdate; for example
        // setModel(m, 3, false) twice in a row binds only once.
        if (lastPosition == position && !forceUpdate) {
            return;
        }
        lastPosition = position;
        getItemView();
        HomeLinkModulesModel<BaseModel> newsModel = (HomeLinkModulesModel<BaseModel>) model;

        String title = newsModel.getModularTitle();
        // The icon branch also needs a non-empty modularIcon; HEADER_ICON with an empty icon falls
        // through to the title branch instead.
        if (headerStyle == HEADER_ICON && !StringUtils2.isEmpty(newsModel.getModularIcon())) {
            iconView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(newsModel.getModularIcon(), iconView);
        } else {
            iconView.setVisibility(View.GONE);
            // An empty title hides the header text entirely rather than showing a blank line.
            titleView.setVisibility(StringUtils2.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleView.setText(title);
        }

        // NoticeView 按下标回报点击，所以标题列表和 newsList 一一对应
        newsList = newsModel.getInnerModelList() == null ? new ArrayList<BaseModel>() : newsModel.getInnerModelList();
        List<String> titles = new ArrayList<>();
        for (BaseModel news : newsList) {
            // A null title becomes an empty string, so the list keeps exactly one entry per news
            // item and click indices stay aligned with newsList.
            titles.add(news.getTitle() == null ? "" : news.getTitle());
        }
        noticeView.addNotice(titles);
        // Flipping starts only with two or more titles; with one or none it is stopped, so a
        // single title stays still.
        if (titles.size() > 1) {
            noticeView.startFlipping();
        } else {
            noticeView.stopFlipping();
        }
    }

    @Override
    public void onNotieClick(int pos, String model) {
        // Indices outside newsList are ignored, for example a click reported after a bind with an
        // empty or null list.
        if (pos >= 0 && pos < newsList.size()) {
            CenterNavigator.navigate(context, newsList.get(pos));
        }
    }
}
