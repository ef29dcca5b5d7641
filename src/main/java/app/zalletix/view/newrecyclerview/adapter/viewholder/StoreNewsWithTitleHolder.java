/*
 * Shows one module as an optional header with an icon and a title, above a list of activity, news
 * and knowledge items, each kind with its own status icon and subtitle. The constructor only binds
 * the views. bindData stores the module in infoBean and sets up the header. It then installs a new
 * adapter over the module's data list, followed by a click listener that opens the detail page for
 * the clicked row. Both the rows and the clicks index getModularDataList, so they stay aligned as
 * long as that list is unchanged between binding and clicking.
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
import com.u1city.androidframe.common.image.ImageLoaderHelper;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyListView;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

public class StoreNewsWithTitleHolder {
    @Bind(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @Bind(R.id.module_title_tv)
    TextView moduleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView moduleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView remainTimeTv;
    @Bind(R.id.module_head_rl)
    LinearLayout moduleHeadRl;
    @Bind(R.id.list_view)
    ExactlyListView listView;
    private InfoBean infoBean;
    private DisplayImageOptions picOptions = DisplayOptions.build(R.drawable.list_loading_special_banner);
    private Context context;

    public StoreNewsWithTitleHolder(View convertView) {
        context = convertView.getContext();
        ButterKnife.bind(this, convertView);
        // Keeps the list itself from taking focus.
        listView.setFocusable(false);
    }

    public void bindData(BaseDataBean<InfoBean> bean) {
        infoBean = bean.getData();
        if (!StringUtils2.isEmpty(infoBean.getModularIcon())) {
            ImageLoaderHelper.getInstance().loadImage(infoBean.getModularIcon(), R.drawable.list_loading_goods2, moduleIconIv);
        } else {
            // Clearing the icon stops a reused view from keeping the previous module's icon.
            moduleIconIv.setImageDrawable(null);
        }
        // The "more" text is hidden on every bind, and GONE also removes its space from the
        // header.
        moduleMoreTv.setVisibility(View.GONE);
        if (!StringUtils2.isEmpty(infoBean.getModularTitle())) {
            moduleTitleTv.setText(infoBean.getModularTitle());
        } else {
            moduleTitleTv.setText("");
        }
        // Hide the header when it has neither an icon nor a title
        if (StringUtils2.isEmpty(infoBean.getModularIcon()) && StringUtils2.isEmpty(infoBean.getModularTitle())) {
            moduleHeadRl.setVisibility(View.GONE);
        } else
            moduleHeadRl.setVisibility(View.VISIBLE);

        listView.setAdapter(new CommonAdapter<InfoItemBean>(App.getContext(), R.layout.item_custom_page_info_with_title_item, infoBean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, InfoItemBean infoItemBean, int position) {
                // convert fills one row; an empty picture URL or title leaves that part of the row
                // untouched.
                ImageView picImage = (ImageView) holder.getView(R.id.pic_iv);
                if (!StringUtils2.isEmpty(infoItemBean.getPicUrl())) {
                    ImageLoaderHelper.getInstance().loadImage(infoItemBean.getPicUrl(), R.drawable.list_loading_goods2, picImage);
                }
                if (!StringUtils2.isEmpty(infoItemBean.getTitle())) {
                    holder.setText(R.id.title_tv, infoItemBean.getTitle());
                }
                // subtitle_tv and activity_status_iv are shared by all row types; the type decides
                // what they show.
                TextView subTitleTV = (TextView) holder.getView(R.id.subtitle_tv);
                ImageView stateImage = (ImageView) holder.getView(R.id.activity_status_iv);
                // For "guiderActivity" rows that have a status, "1" shows the status image, while
                // "0" and "2" hide it. Any other value leaves it as it was. News and knowledge
                // rows always show it.
                if (!StringUtils2.isEmpty(infoItemBean.getActiveStatus()) && !StringUtils2.isEmpty(infoItemBean.getType())
                        && infoItemBean.getType().equals("guiderActivity")) {
                    if (infoItemBean.getActiveStatus().equals("0")) {
                        stateImage.setVisibility(View.GONE);
                    } else if (infoItemBean.getActiveStatus().equals("1")) {
                        stateImage.setVisibility(View.VISIBLE);
                    } else if (infoItemBean.getActiveStatus().equals("2")) {
                        stateImage.setVisibility(View.GONE);
                    }
                }

                // Types other than the three below leave the status icon and the subtitle as they
                // were.
                if (!StringUtils2.isEmpty(infoItemBean.getType())) {

                    if (infoItemBean.getType().equals("guiderActivity")) {
                        // Activity rows only set the icon drawable here; its visibility comes from
                        // the status check above.
                        holder.setImageResource(R.id.activity_status_iv, R.drawable.ic_activity);
                        if (!StringUtils2.isEmpty(infoItemBean.getStartTime()) && !StringUtils2.isEmpty(infoItemBean.getEndTime())) {
                            // Both times are cut at their first space and only the leading part is
                            // kept, so "A B" and "C D" produce 活动时间：A 至 C.
                            subTitleTV.setText("活动时间：" + infoItemBean.getStartTime().split(" ")[0] + " 至 " + infoItemBean.getEndTime().split(" ")[0]);
                        }

                    } else if (infoItemBean.getType().equals("guiderNew")) {
                        holder.setImageResource(R.id.activity_status_iv, R.drawable.ic_special);
                        // News and knowledge rows force the icon to be visible, which overrides
                        // any state left on a reused row.
                        stateImage.setVisibility(View.VISIBLE);
                        if (!StringUtils2.isEmpty(infoItemBean.getCreated())) {
                            // The creation time is shown with 发布 appended, so a value X becomes
                            // "X发布".
                            subTitleTV.setText(infoItemBean.getCreated() + "发布");
                        }

                    } else if (infoItemBean.getType().equals("guiderKnowledge")) {
                        holder.setImageResource(R.id.activity_status_iv, R.drawable.ic_info);
                        stateImage.setVisibility(View.VISIBLE);
                        if (!StringUtils2.isEmpty(infoItemBean.getCreated())) {
                            subTitleTV.setText(infoItemBean.getCreated() + "发布");
                        }
                    }
                }


            }
        });

        // A new listener is set on every bind and replaces the previous one; it reads the infoBean
        // field at click time, so it sees the latest module.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The store's guider id is always passed here, with no page-type check, and
                // context is the item view's own context.
                CenterNavigator.openWikipediaDetail(context, infoBean.getModularDataList().get(position).getItemWikipediaId(), StoreUtils.getGuiderId(context));
            }
        });

    }
}
