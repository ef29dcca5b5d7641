/*
 * Shows one news module as a header with an icon and a title, above a list of small-picture items,
 * and opens a detail page when an item is clicked. The constructor binds the views, hides the
 * "more" text and attaches the click listener once. bindData then stores the module in infoBean
 * and installs a new list adapter over the module's data list. The listener reads infoBean at
 * click time, so bindData must run before any click, and a click always maps to the module bound
 * most recently.
 */
package app.zalletix.view.newrecyclerview.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.model.javabean.customizedView.InfoBean;
import app.zalletix.model.javabean.customizedView.InfoItemBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.newrecyclerview.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

public class StoreNewsWithSmallPicHolder {
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    LinearLayout mModuleHeadRl;
    @Bind(R.id.list_view)
    ExactlyListView mListView;
    InfoBean infoBean;
    private DisplayImageOptions picOptions = DisplayOptions.build(R.drawable.list_loading_goods2);
    private Context context;
    /**
     * Only the value 1 matters here: it makes clicks pass an empty guider id instead of the
     * store's id.
     */
    private int pageType;

    public StoreNewsWithSmallPicHolder(View convertView, final int pageType) {
        context = convertView.getContext();
        ButterKnife.bind(this, convertView);
        this.pageType = pageType;
        // INVISIBLE rather than GONE keeps the text's space in the header layout.
        mModuleMoreTv.setVisibility(View.INVISIBLE);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For pageType 1 the guider id is ""; otherwise whatever getGuiderId returns is
                // turned into a String by concatenation with "".
                String guiderId = pageType == 1 ? "" : StoreUtils.getGuiderId(context) + "";
                CenterNavigator.startWikipediaDetail(App.getContext(), infoBean.getModularDataList().get(position).getItemWikipediaId(), guiderId);
            }
        });
        // Keeps the list itself from taking focus.
        mListView.setFocusable(false);
    }

    public void bindData(BaseDataBean<InfoBean> bean) {
        infoBean = bean.getData();

        if (!StringUtils2.isEmpty(infoBean.getModularIcon())) {
            ImageLoaderHelper.getInstance().loadImage(infoBean.getModularIcon(), R.drawable.list_loading_goods2, mModuleIconIv);
        } else {
            // Clearing the icon stops a reused view from keeping the previous module's icon; the
            // title below is emptied for the same reason.
            mModuleIconIv.setImageDrawable(null);
        }

        if (!StringUtils2.isEmpty(infoBean.getModularTitle())) {
            mModuleTitleTv.setText(infoBean.getModularTitle());
        } else {
            mModuleTitleTv.setText("");
        }

        // A new adapter is built on every bind, and its row positions match getModularDataList,
        // which the click listener indexes with the same position.
        mListView.setAdapter(new CommonAdapter<InfoItemBean>(App.getContext(), R.layout.item_custom_page_info_with_small_pic_item, infoBean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, InfoItemBean infoItemBean, int position) {
                // Each row field is set only when its value is non-empty; an empty value leaves
                // that part of the row view as it was.
                if (!StringUtils2.isEmpty(infoItemBean.getPicUrl())) {
                    ImageLoader.getInstance().displayImage(infoItemBean.getPicUrl(), (ImageView) holder.getView(R.id.pic_iv), picOptions);
                }
                if (!StringUtils2.isEmpty(infoItemBean.getTitle())) {
                    holder.setText(R.id.title_tv, infoItemBean.getTitle());
                }
                if (!StringUtils2.isEmpty(infoItemBean.getSummary())) {
                    holder.setText(R.id.content_tv, infoItemBean.getSummary());
                }
            }
        });
    }
}
