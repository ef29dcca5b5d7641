/*
 * Defines the decoration page's presenter and view roles: the presenter is bound to a RecyclerView
 * and refresh layout, loads and applies decoration data and handles errors, while the view ends
 * refreshing, shows errors and reports whether to use cache. SecondView holds the header, title,
 * share and first-advert settings.
 */
package app.zalletix.zpage.decoration;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.ShareConfig;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DecorationContract {

    interface Presenter {
        void startDecoration(DecorationEntity decorationEntity);

        void getDecorationData(int templateType, boolean isUserCache);

        void dealDecorationError(int type, int requestResultCode);

        /**
         * Returns a Presenter so that binding can be chained with further calls.
         */
        Presenter bind(RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout);
    }

    interface View extends BaseView,SecondView {

        void finishReFresh();

        void decorationError();

        boolean isUserCache();

    }

    interface SecondView{
        //页头设置
        void setDecorationEntity(DecorationEntity entity);

        //设置title
        void setTitle(String title);
        //设置支持分享
        void setShareConfig(ShareConfig shareConfig);

        void setFirstIsAdvert(boolean isFirstAdvert);
    }
}
