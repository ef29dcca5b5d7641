/*
 * Shows goods categories in a RecyclerView, with a banner header on top, and turns taps on rows
 * and grid cells into sticky EventBus events. A GoodsClassAdapter is wrapped in a WrapAdapter, and
 * that wrapper is what the RecyclerView displays. showLevel chooses the layout: 1 gives one row
 * per entry, each with a nested grid of its children or an empty-state picture; any other value
 * gives a single row whose grid lists every entry. initRecyclerView must run before setData2, and
 * all views share one click listener that reads the tag each view carries.
 */
package app.zalletix.view.productList;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.center.ViewStyler;
import app.zalletix.model.javabean.IGoodsLevelModel;
import app.zalletix.model.javabean.productList.AgeGoodsClassBean;
import app.zalletix.model.javabean.productList.GoodsClassBean;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.u1city.androidframe.common.device.ScreenUtils;
import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.framework.model.cache.image.DisplayOptions;
import com.u1city.businessframe.framework.model.cache.image.ImageUrlBuilder;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.net.Logger;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewGoodsClassShowView {
    private static final String TAG = "GoodsClassShowView";

    private WrapAdapter wrapAdapter;
    private RecyclerView recyclerView;
    private GoodsClassAdapter classAdapter;
    /**
     * Placeholder options used for both the third-level grid images and the empty-state picture.
     */
    private DisplayImageOptions defaultOptions = DisplayOptions.create(R.drawable.ic_goods_default);
    /**
     * True while fresh data has not yet been bound in the single-row grid mode. It starts true,
     * setData2 sets it back to true, and the first bind in that mode clears it after building a
     * new GoodsCategoryAdapter.
     */
    private boolean needReload = true;
    private Context context;
    /**
     * Read by getItemCount and onBindViewHolder: 1 selects one row per entry, and any other value
     * selects the single grid row.
     */
    private int showLevel;
    /**
     * Supplies the header image URL and the navigation target for banner taps; while it is null
     * the header is left as it is.
     */
    private BaseModel bannerModel;

    /**
     * Created once per instance and reused by every click; postGoodsEvent fills it and posts it
     * sticky.
     */
    private final GoodsMessageEvent messageEvent;
    /**
     * Copied into the event on every post, so subscribers can tell which list the tap came from.
     */
    private String type;

    /**
     * Does nothing until initRecyclerView has created the adapter.
     */
    public void setHeaderView2(View headerView) {
        if (classAdapter != null) {
            classAdapter.setHeaderView(headerView);
        }
    }

    /**
     * Only stores its arguments; the adapters are built later by initRecyclerView.
     */
    public NewGoodsClassShowView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        messageEvent = new GoodsMessageEvent();
    }

    /**
     * Safe to call again: the adapters and the inflated header are created only on the first call,
     * while the layout manager is replaced and the same wrapper is reattached each time.
     */
    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (classAdapter == null) {
            classAdapter = new GoodsClassAdapter();
            RelativeLayout headerView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.header_firstlevel_goods_banner, null);
            classAdapter.setHeaderView(headerView);
        }
        if (wrapAdapter == null) {
            wrapAdapter = new WrapAdapter(classAdapter);
        }
        recyclerView.setAdapter(wrapAdapter);
    }

    /**
     * Requires initRecyclerView to have run first, because classAdapter.setData also notifies the
     * wrapAdapter field.
     */
    public void setData2(List<? extends IGoodsLevelModel> data, int showLevel, BaseModel bannerModel) {
        this.showLevel = showLevel;
        // Forces the single grid row to build a new category adapter for the new list on its next
        // bind.
        this.needReload = true;
        this.bannerModel = bannerModel;

        // Scrolls back to the top before the rows are replaced, so the header is shown again.
        recyclerView.smoothScrollToPosition(0);
        classAdapter.setData(data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    //item click
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.item_goods_class_layout_rl:
                    postGoodsEvent(view, false, false, true);
                    break;
                case R.id.item_goods_class_empty_ll:
                    postGoodsEvent(view, false, true, false);
                    break;
                case R.id.item_goods_sub_evt_ll:
                    postGoodsEvent(view, true, false, false);
                    break;
                case R.id.item_goods_fragment_right_ll:
                    postGoodsEvent(view, false, true, false);
            }
        }
    };

    /**
     * 发送分类点击事件
     *
     * @param v            点击的view
     * @param isThreeLevel 是否是第三集分类
     * @param isCategory   为false时显示三级分类
     * @param isClickAll   是否是“查看所有”
     */
    private void postGoodsEvent(View v, boolean isThreeLevel, boolean isCategory, boolean isClickAll) {
        // The same event object is reused for every click, so a field that this click does not set
        // keeps its value from an earlier post. For example, a third-level tap leaves position and
        // showThree as they were.
        messageEvent.setType(type);
        // Third-level cells store the model itself under tag_position, not an index. It is treated
        // as a ThirdLevelList when it is one, and otherwise it is cast to AgeFirstList.
        if (isThreeLevel) {
            GoodsClassBean.ThirdLevelList threeLevelModel = null;
            AgeGoodsClassBean.AgeFirstList ageLevelModel=null;
            IGoodsLevelModel iGoodsLevelModel=null;
            if (v.getTag(R.id.tag_position) instanceof GoodsClassBean.ThirdLevelList) {
                threeLevelModel = (GoodsClassBean.ThirdLevelList) v.getTag(R.id.tag_position);
               iGoodsLevelModel=threeLevelModel;
            }
            else {
                ageLevelModel = (AgeGoodsClassBean.AgeFirstList) v.getTag(R.id.tag_position);
                iGoodsLevelModel=ageLevelModel;
            }
            messageEvent.setThreeLevelList(iGoodsLevelModel);
        } else {
            // Every other clickable view was tagged with an int in onBindViewHolder or
            // GoodsCategoryAdapter.getView, so it is unboxed here.
            int position = (int) v.getTag(R.id.tag_position);
            messageEvent.setPosition(position);
            // Tapping a "view all" row passes isCategory false, so showThree becomes true. The
            // empty-state block and category cells give false.
            messageEvent.setShowThree(!isCategory);
        }
        messageEvent.setShowTwoTab(isClickAll);
        messageEvent.setState(2);
        messageEvent.setThreeLevel(isThreeLevel);
        // Posting sticky lets a subscriber that registers after the tap still receive the latest
        // event.
        EventBus.getDefault().postSticky(messageEvent);
    }

    /**
     * Puts the header at adapter position 0 when one is set and data rows after it, so data
     * indexes are shifted by one through getRealPosition.
     */
    private class GoodsClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // 定义两种布局
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_NORMAL = 1;
        // 头部View
        private View mHeaderView;

        private List<IGoodsLevelModel> twoLevelList = new ArrayList<IGoodsLevelModel>();

        private GoodsCategoryAdapter categoryAdapter;

        public void setHeaderView(View headerView) {
            mHeaderView = headerView;
            notifyItemInserted(0);
        }

        public View getHeaderView() {
            return mHeaderView;
        }

        @Override
        public int getItemViewType(int position) {
            // 有头部View，并且是第一条
            if (mHeaderView != null && position == 0) {
                // 第一类布局，返回类型 TYPE_HEADER 这里是 0，表示是头部View布局
                return TYPE_HEADER;
            }
            //其它的是第二类布局
            return TYPE_NORMAL;
        }

        /**
         * Copies the entries into its own list, so null or empty input leaves no rows. Both the
         * inner adapter and the wrapper are notified so the displayed list refreshes.
         */
        public void setData(List<? extends IGoodsLevelModel> data) {
            if (twoLevelList.size() > 0) {
                twoLevelList.clear();
            }
            if (data != null && data.size() > 0) {
                twoLevelList.addAll(data);
            }
            Logger.info(TAG, "size--------1=>" + twoLevelList.size());
            classAdapter.notifyDataSetChanged();
            wrapAdapter.notifyDataSetChanged();
            Logger.info("RecycleView Item Count == " + getItemCount());
        }


        /**
         * Turns an adapter position into an index in twoLevelList. With a header, layout position
         * 3 maps to index 2; without one it maps to 3.
         */
        public int getRealPosition(RecyclerView.ViewHolder holder) {
            int position = holder.getLayoutPosition();
            return mHeaderView == null ? position : position - 1;
        }


        // 重写 创建ViewHolder的方法
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 判断如果 mHeaderView 不为 null,并且类型为 TYPE_HEADER(这里就是0)，则表示是头部View
            if (mHeaderView != null && viewType == TYPE_HEADER) {
                return new GoodsViewHolder(mHeaderView);
                //其它则是第二类，即一般的布局
            } else {
                return new GoodsViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_goods_class, parent,
                                false));
            }
        }

        // 绑定数据时调用
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER) {
                // The header holder always wraps mHeaderView itself, so the banner is looked up on
                // that view directly.
                ImageView bannerIv = (ImageView) mHeaderView.findViewById(R.id.header_banner_iv);
                if (bannerModel == null) {
                    return;
                }
                // An empty URL hides the banner image.
                if (StringUtils2.isEmpty(bannerModel.getPicUrl())) {
                    bannerIv.setVisibility(View.GONE);
                } else {
                    bannerIv.setVisibility(View.VISIBLE);
                    DisplayImageOptions bannerOptions = DisplayOptions.create(R.drawable.list_loading_banner);
                    ImageLoader.getInstance().displayImage(bannerModel.getPicUrl(), bannerIv, bannerOptions);
                    // The listener reads the bannerModel field when tapped, and it requires
                    // context to be a BaseActivity.
                    bannerIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 导航到banner到跳界面
                            CenterNavigator.navigate((BaseActivity) context, bannerModel);
                        }
                    });
                }
            } else {
                final int finalPosition = getRealPosition(holder);
                // In grid mode getItemCount counts one data row even when the list is empty, so
                // this return keeps get(0) from running on an empty list.
                if (twoLevelList.size() == 0) {
                    return;
                }
                // In grid mode finalPosition is 0, so the row's title comes from the first entry.
                IGoodsLevelModel twoModel = twoLevelList.get(finalPosition);
                List threeLevel = new ArrayList<>();
                // Children are used only when getIsThirdLevel() returns 1; otherwise the list
                // stays empty and the empty-state branch is shown.
                if (twoModel.getIsThirdLevel() == 1) {
                    threeLevel = twoModel.getChildren();
                }
                GoodsViewHolder viewHolder = (GoodsViewHolder) holder;
                StringUtils2.setText(viewHolder.twoNameTv, twoModel.getLevelName());
                if (showLevel == 1) {

                    viewHolder.allRl.setVisibility(View.VISIBLE);
                    viewHolder.lastLine.setVisibility(View.VISIBLE);
                    // getChildren may give null, and that is handled the same way as an empty
                    // list.
                    if (threeLevel != null && threeLevel.size() != 0) {
                        viewHolder.exactlyGv.setVisibility(View.VISIBLE);
                        viewHolder.exactlyEgv.setVisibility(View.GONE);
                        viewHolder.emptyRl.setVisibility(View.GONE);

                        // A new grid adapter is built on each bind, and the children are copied
                        // into a typed list it can hold.
                        GoodsThreeAdapter goodsThreeAdapter = new GoodsThreeAdapter();
                        viewHolder.exactlyGv.setAdapter(goodsThreeAdapter);
                        List<IGoodsLevelModel> li = new ArrayList<IGoodsLevelModel>();
                        for (IGoodsLevelModel three : (List<IGoodsLevelModel>) threeLevel) {
                            li.add(three);
                        }
                        goodsThreeAdapter.setData(li);
                        // The id is set after the data, but it is applied to each child only when
                        // getView shows that child, so the order is harmless.
                        goodsThreeAdapter.setSecondLevelId(twoModel.getLevelId());
                    } else {
                        viewHolder.exactlyGv.setVisibility(View.GONE);
                        viewHolder.exactlyEgv.setVisibility(View.GONE);
                        viewHolder.emptyRl.setVisibility(View.VISIBLE);
                        //没有 三级分类  就不显示  查看所有
                        viewHolder.allTv.setVisibility(View.GONE);
                        ViewStyler.getInstance().applyStyle(viewHolder.emptyLl);
                        // The picture URL is built with a size argument of 400 for the empty-state
                        // image.
                        ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(context, twoModel.getPicUrl(), 400), viewHolder.emptyIv, defaultOptions);

                    }
                } else {
                    Logger.debug(TAG, "size--------5--=>" + twoLevelList.size() + ";==" + (threeLevel == null ? 0 : threeLevel.size()) + ";threeLevel=" + threeLevel);
                    viewHolder.allRl.setVisibility(View.GONE);
                    viewHolder.exactlyGv.setVisibility(View.GONE);
                    viewHolder.exactlyEgv.setVisibility(View.VISIBLE);
                    viewHolder.emptyRl.setVisibility(View.GONE);
                    viewHolder.lastLine.setVisibility(View.GONE);
                    // In this mode the list has a single normal row. Its grid adapter is built
                    // only on the first bind after setData2 sets needReload back to true, so later
                    // rebinds and scrolling reuse that adapter, attaching it to this holder's grid
                    // when the grid does not already hold it.
                    if (needReload) {
                        needReload = false;
                        categoryAdapter = new GoodsCategoryAdapter();
                        viewHolder.exactlyEgv.setAdapter(categoryAdapter);
                        categoryAdapter.setData(twoLevelList);
                    } else if (viewHolder.exactlyEgv.getAdapter() != categoryAdapter) {
                        viewHolder.exactlyEgv.setAdapter(categoryAdapter);
                    }
                }
                // Both clickable areas are tagged with the list index, which postGoodsEvent puts
                // into the event as its position.
                viewHolder.allRl.setTag(R.id.tag_position, finalPosition);
                viewHolder.allRl.setOnClickListener(itemClickListener);
                viewHolder.emptyLl.setTag(R.id.tag_position, finalPosition);
                viewHolder.emptyLl.setOnClickListener(itemClickListener);
            }
        }

        // 在这里根据是否有头部View 并且根据position的值来判断是什么类型的View 的情况来返回 View 的数量，以及类型
        @Override
        public int getItemCount() {
            // Counts the header when one is set. Example: with a header, showLevel 1 and 5 entries
            // give 6; with showLevel 2 the count is 2 whatever the list size.
            int beginCount = 1;
            if (mHeaderView == null) {
                beginCount = 0;
            }
            // 有头部View时，将数量加 1
            int count;
            if (showLevel == 1) {
                count = beginCount + twoLevelList.size();
            } else {
                count = beginCount + 1;
            }
            return count;
        }


        /**
         * Used for both header and data rows, so the same view ids are looked up on whichever view
         * it wraps.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {

            private final TextView twoNameTv;
            private final TextView allTv;
            private final View allRl;
            private final ExactlyGridView exactlyGv;
            private final ExactlyGridView exactlyEgv;
            private final View emptyRl;
            private final ImageView emptyIv;
            private final View emptyLl;
            private final View lastLine;

            public GoodsViewHolder(View view) {
                super(view);
                twoNameTv = (TextView) ViewHolderUtil.get(view, R.id.item_goods_class_two_name_tv);
                allTv = (TextView) ViewHolderUtil.get(view, R.id.item_goods_class_all_tv);
                allRl = ViewHolderUtil.get(view, R.id.item_goods_class_layout_rl);
                exactlyGv = (ExactlyGridView) ViewHolderUtil.get(view, R.id.item_goods_class_gv);
                exactlyEgv = (ExactlyGridView) ViewHolderUtil.get(view, R.id.item_goods_class_egv);
                emptyRl = ViewHolderUtil.get(view, R.id.item_goods_empty_rl);
                emptyIv = (ImageView) ViewHolderUtil.get(view, R.id.item_goods_class_empty_iv);
                emptyLl = ViewHolderUtil.get(view, R.id.item_goods_class_empty_ll);
                lastLine = ViewHolderUtil.get(view, R.id.item_no_three_last_line);
            }
        }
    }

    /**
     * 三级分类  gv  适配置
     */
    private class GoodsThreeAdapter extends U1CityAdapter<IGoodsLevelModel> {
        /**
         * Stamped onto each child in getView, so the model carried by a click holds its parent's
         * id.
         */
        private String secondLevelId;//二级分类id

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public GoodsThreeAdapter() {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Sets the parent id on the shared model every time the cell is shown, before the
            // model is tagged for clicks.
            final IGoodsLevelModel threeLevelModel = (IGoodsLevelModel) getItem(position);
            threeLevelModel.setParentId(secondLevelId);
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_sub, null);
            }
            ImageView logoIv = (ImageView) ViewHolderUtil.get(view, R.id.item_goods_sub_logo_iv);
            TextView nameTv = (TextView) ViewHolderUtil.get(view, R.id.item_goods_sub_name_tv);
            View subEvtLl = ViewHolderUtil.get(view, R.id.item_goods_sub_evt_ll);
            StringUtils2.setText(nameTv, threeLevelModel.getLevelName());
            //平均分配  控制距离
            int width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 210.0F)) / 3;
            Logger.debug(TAG, "logoIv width =>" + width);
            ViewGroup.LayoutParams para = logoIv.getLayoutParams();
            para.height = width;
            para.width = width;
            logoIv.setLayoutParams(para);

            ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(context, threeLevelModel.getPicUrl(), 400), logoIv, defaultOptions);
            // The tag is the model itself, which postGoodsEvent tells apart with instanceof.
            subEvtLl.setTag(R.id.tag_position, threeLevelModel);
            subEvtLl.setOnClickListener(itemClickListener);
            return view;
        }
    }

    /**
     * 分类===按分类展示
     */
    private class GoodsCategoryAdapter extends U1CityAdapter {
        private DisplayImageOptions options = DisplayOptions.create(R.drawable.list_loading_goods2);
        private final LayoutInflater inflaters;

        public GoodsCategoryAdapter() {
            super(context);
            inflaters = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflaters.inflate(R.layout.item_goods_three, null);
            }
            IGoodsLevelModel twoModel = (IGoodsLevelModel) getItem(position);
            LinearLayout eventLl = (LinearLayout) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_ll);
            // The grid position is used as the event position, and it matches the entry's index in
            // twoLevelList.
            eventLl.setTag(R.id.tag_position, position);
            eventLl.setOnClickListener(itemClickListener);
            ImageView logoIv = (ImageView) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_logo_iv);
            TextView nameTv = (TextView) ViewHolderUtil.get(convertView, R.id.item_goods_fragment_right_title_tv);
            //平均分配  控制距离
            int width = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 210.0F)) / 3;
            Logger.debug(TAG, "logoIv width =>" + width);
            ViewGroup.LayoutParams para = logoIv.getLayoutParams();
            para.height = width;
            para.width = width;
            logoIv.setLayoutParams(para);
            ImageLoader.getInstance().displayImage(ImageUrlBuilder.build(context, twoModel.getPicUrl(), 400), logoIv, options);
            String levelName = twoModel.getLevelName();
            // Names longer than six characters are cut. For example, a ten-character name keeps
            // its first six characters followed by "...", while a six-character name stays as it
            // is.
            if (!StringUtils2.isEmpty(levelName) && levelName.length() > 6) {
                levelName = levelName.substring(0, 6) + "...";
            }
            StringUtils2.setText(nameTv, levelName);
            return convertView;
        }
    }
}
