/*
 * Provides stateless routines for a store category screen, reached through a lazily created shared
 * instance. The routines toggle panel visibility, style the sort and delivery labels, run a
 * skeleton placeholder over a product list, build the third-level tab list and prepare the
 * first-page product request. All state lives in the views, adapters and lists passed in, and
 * several methods change those lists in place. The main change is putting a leading "全部" entry at
 * the front of a category's child list. LoadAnim returns the skeleton that cancelAnim later needs.
 */
package app.zalletix.zpage.store.help;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.ClassifyDeliveryWayBean;
import app.zalletix.entity.resulte.StorePrimaryClassificationBean;
import app.zalletix.entity.resulte.StoreSecondaryClassificationBean;
import app.zalletix.entity.resulte.StoreThirdClassificationBean;
import app.zalletix.presenter.store.CategoryCommoditiesModule;
import app.zalletix.zpage.store.adapter.StoreClassifyShopAdapter;
import app.zalletix.zpage.store.adapter.StorePrimaryClassifyAdapter;
import app.zalletix.zpage.store.adapter.StoreThirdClassifyAdapter;
import app.draleria.bussinessutils.utils.ListUtils;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

public class ClassifyHelper {
    /**
     * The helper has no instance fields, so the shared instance carries no state of its own;
     * getInstance creates it on first use.
     */
    public static ClassifyHelper instance;
    /**
     * Checks for null once without locking and again while holding the class lock, so a thread
     * that waited on the lock reuses an instance created meanwhile instead of making another.
     */
    public static ClassifyHelper getInstance(){
        if(instance == null){
            synchronized (ClassifyHelper.class){
                if(instance == null){
                    instance = new ClassifyHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 选择三级标题
     */
    public void checkThirdShow(Context mContext, CheckedTextView basicCheck){
        // Puts bg_ca_check on the right side of the text with 8 px padding; it stays there until
        // another call replaces the compound drawables.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.bg_ca_check);
        basicCheck.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        basicCheck.setCompoundDrawablePadding(8);
    }

    /**
     * 默认sale
     */
    public void showDefaultSales(Context mContext, TextView tvPriceAsc, TextView sales) {
        // Dims tvPriceAsc to tv_color_666 in normal weight and emphasises sales in
        // tv_color_222_two. The bold weight is set both through the typeface and through fake bold
        // on the paint, and the price label has both undone.
        tvPriceAsc.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
        sales.setTextColor(mContext.getResources().getColor(R.color.tv_color_222_two));
        sales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sales.getPaint().setFakeBoldText(true);
        tvPriceAsc.setTypeface(Typeface.DEFAULT);
        tvPriceAsc.getPaint().setFakeBoldText(false);
    }

    /**
     * 显示升序降序的图标
     */
    public void showPriceHand(Context mContext, int resId, TextView basicCheck){
        // resId may be any drawable, such as an ascending or descending arrow; like
        // checkThirdShow, it replaces the right compound drawable and uses 8 px padding.
        Drawable drawable = mContext.getResources().getDrawable(resId);
        basicCheck.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        basicCheck.setCompoundDrawablePadding(8);
    }

    /**
     * 选定价格
     */
    public void showPrice(Context mContext, TextView sales, TextView tvPriceAsc) {
        // Applies the same styling as showDefaultSales, but takes its arguments as (sales,
        // tvPriceAsc) rather than (tvPriceAsc, sales), so each caller must match its own
        // signature.
        tvPriceAsc.setTextColor(mContext.getResources().getColor(R.color.tv_color_666));
        sales.setTextColor(mContext.getResources().getColor(R.color.tv_color_222_two));
        sales.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sales.getPaint().setFakeBoldText(true);
        tvPriceAsc.setTypeface(Typeface.DEFAULT);
        tvPriceAsc.getPaint().setFakeBoldText(false);
    }

    /**
     * 处理配送方式接口返回结果
     */
    public void dealDeliveryWayRes(Context mContext,boolean isOpen, ClassifyDeliveryWayBean way, TextView tvDelivery){

        // A null result is replaced by an empty bean so that showDelivery can call getWay without
        // a null check.
        if(way == null){
            way = new ClassifyDeliveryWayBean();
        }

        Drawable drawable;
        // The flag maps the other way round from the icon names: true shows icon_delivery_close
        // and false shows icon_delivery_open.
        if (isOpen) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_delivery_close);
        }else {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_delivery_open);
        }

        tvDelivery.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        tvDelivery.setCompoundDrawablePadding(8);
        showDelivery(mContext,way,tvDelivery);
    }

    /**
     * 显示配送方式title
     */
    private void showDelivery(Context mContext,ClassifyDeliveryWayBean way,TextView deliveryWay){
        // Styling is chosen by comparing the text just set against the placeholder "配送方式". If they
        // match, the label is grey tv_color_666 with the default typeface; any other delivery name
        // is tv_color_222_two and bold.
        deliveryWay.setText(way.getWay());
        deliveryWay.setTextColor(mContext.getResources().getColor(deliveryWay.getText().toString().equals("配送方式") ? R.color.tv_color_666 : R.color.tv_color_222_two));
        deliveryWay.setTypeface(deliveryWay.getText().toString().equals("配送方式") ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
    }

    /**
     * 加载动画
     */
    public SkeletonScreen LoadAnim(RecyclerView classifyRecycler,StoreClassifyShopAdapter shopAdapter) {
        SkeletonScreen skeletonScreen;
        // Temporarily covers the list with 30 shimmering rows of item_skeleton_news, using a
        // 20-degree shimmer angle over 1000 ms. shopAdapter is the adapter the list gets back when
        // the returned screen is hidden, so the caller must keep the screen for cancelAnim.
        skeletonScreen = Skeleton.bind(classifyRecycler)
                .adapter(shopAdapter)
                .shimmer(true)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(30)
                .load(R.layout.item_skeleton_news)
                .show();
        return skeletonScreen;

    }

    /**
     * 关闭加载动画
     */
    public void cancelAnim(SkeletonScreen skeletonScreen, FrameLayout searchClassifyLl, CheckedTextView basicCheck, RelativeLayout thirdClassifyRl) {
        // Hides the skeleton and shows the search container. The third-classify row is shown only
        // while basicCheck is unchecked, mirroring showThreeClassify, which checks basicCheck when
        // it opens the dialog panel.
        skeletonScreen.hide();
        searchClassifyLl.setVisibility(View.VISIBLE);
        if (basicCheck.isChecked()) {
            thirdClassifyRl.setVisibility(View.GONE);
        }else {
            thirdClassifyRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 在门店中无会员码时选择
     */
    public void getMarkSelect(RelativeLayout memberNo, RelativeLayout returnHome, CheckedTextView memberCode) {
        // Hides the member-number row, shows the return-home row and unchecks the member-code
        // toggle.
        memberNo.setVisibility(View.GONE);
        returnHome.setVisibility(View.VISIBLE);
        memberCode.setChecked(false);
    }

    /**
     * 无商品
     */
    public void showEmpty(LinearLayout rootEmpty, LinearLayout emptyIcon, LinearLayout classifyShopLl) {
        // Shows the empty-state root and icon and hides the product list container.
        rootEmpty.setVisibility(View.VISIBLE);
        emptyIcon.setVisibility(View.VISIBLE);
        classifyShopLl.setVisibility(View.GONE);
    }

    /**
     *  选择快捷导航
     */
    public void selectFastLabel(StoreThirdClassifyAdapter tabAdapter, StorePrimaryClassifyAdapter primaryAdapter, String categoryCode, String categoryType, CheckedTextView checkNavigation, boolean isSecondClick, RecyclerView simpleNavigation,RecyclerView thirdRecycler) {
        // The tab list is rebuilt from scratch on each call, so old tabs never pile up.
        tabAdapter.getData().clear();
        if (ListUtils.isEmpty(primaryAdapter.getChildTab())) {

            // With no child tabs, the strip gets one synthetic "全部" tab carrying the given
            // category code and type.
            List<StoreThirdClassificationBean> thirdClassificationBeans = new ArrayList<>();
            thirdClassificationBeans.clear();
            StoreThirdClassificationBean thirdClassificationBean = new StoreThirdClassificationBean();
            thirdClassificationBean.setName("全部");
            thirdClassificationBean.setCategoryCode(categoryCode);
            thirdClassificationBean.setCategoryType(categoryType);
            thirdClassificationBeans.add(thirdClassificationBean);
            tabAdapter.addData(thirdClassificationBeans);
        }else {
            // childTab is the primary adapter's own list, so the "全部" entry is inserted into it in
            // place. The first-name check keeps repeated calls from adding a second one; for
            // example, [A, B] becomes [全部, A, B] and stays that way.
            List<StoreThirdClassificationBean> data = primaryAdapter.getChildTab();
            List<StoreThirdClassificationBean> childTab = data;
            if (!childTab.get(0).getName().equals("全部")) {
                StoreThirdClassificationBean thirdClassificationBean = new StoreThirdClassificationBean();
                thirdClassificationBean.setName("全部");
                thirdClassificationBean.setCategoryCode(categoryCode);
                thirdClassificationBean.setCategoryType(categoryType);
                childTab.add(0,thirdClassificationBean);
            }

            tabAdapter.addData(childTab);
        }

        // A single tab means only "全部" exists, so the navigation toggle is hidden; for example,
        // [全部, A, B] has size 3 and shows it.
        checkNavigation.setVisibility(tabAdapter.getData().size() == 1 ? View.GONE : View.VISIBLE);
        // On a repeat click the selection resets: the strip scrolls to the start, the first tab is
        // checked and every other tab is unchecked.
        if (isSecondClick) {
            for (int i = 0; i < tabAdapter.getData().size(); i++) {

                if(i == 0){
                    simpleNavigation.smoothScrollToPosition(0);
                    tabAdapter.getData().get(i).setChecked(true);
                }else {
                    tabAdapter.getData().get(i).setChecked(false);
                }

            }
        }

        // On a first click, only a lone tab is checked automatically; with several tabs, each
        // keeps the checked state its bean already had.
        if (!isSecondClick && tabAdapter.getData().size() == 1) {
            tabAdapter.getData().get(0).setChecked(true);
        }

    }

    /**
     * Builds the request for page "1" of the given category in the current store, with the store
     * id read from Constants at call time.
     */
    public CategoryCommoditiesModule categoryCommoditiesModule(String categoryCode, String categoryType) {
        CategoryCommoditiesModule categoryCommoditiesModule = new CategoryCommoditiesModule();
        categoryCommoditiesModule.setStoreId(Constants.getStoreId());
        categoryCommoditiesModule.setCategoryCode(categoryCode);
        categoryCommoditiesModule.setCategoryType(categoryType);
        categoryCommoditiesModule.setPageIndex("1");
        return categoryCommoditiesModule;
    }


    /**
     * 显示三级分类
     */
    public void showThreeClassify(RelativeLayout dialogRl, RelativeLayout basicClassifyRl, CheckedTextView basicCheck){
        // Only GONE counts as closed: a panel that is VISIBLE or INVISIBLE is closed by this call,
        // and the basic row and the check state are set to match.
        if (dialogRl.getVisibility() == View.GONE) {
            dialogRl.setVisibility(View.VISIBLE);
            basicClassifyRl.setVisibility(View.GONE);
            basicCheck.setChecked(true);
        }else {
            dialogRl.setVisibility(View.GONE);
            basicClassifyRl.setVisibility(View.VISIBLE);
            basicCheck.setChecked(false);
        }
    }

    /**
     * basicCheck is unchecked even when the panel was already hidden.
     */
    public void dismissThreeClassify(RelativeLayout dialogRl, CheckedTextView basicCheck){
        if(dialogRl.getVisibility() == View.VISIBLE){
            dialogRl.setVisibility(View.GONE);
        }
        basicCheck.setChecked(false);
    }

    /**
     * 处理门店分类信息
     * 添加标签全部
     */
    public void dealStoreCategory(List<StorePrimaryClassificationBean> storePrimaryClassifications) {
        // Changes the list in place, and each primary category's getChildCategory must return a
        // non-null list that accepts adds.
        for (int i = 0; i < storePrimaryClassifications.size(); i++) {
            StorePrimaryClassificationBean storeClass = storePrimaryClassifications.get(i);
            List<StoreSecondaryClassificationBean> childCategory = storeClass.getChildCategory();
            // For each primary category, appends a secondary entry named with two spaces that
            // carries the primary's own code and type.
            StoreSecondaryClassificationBean secondClassificationBean = new StoreSecondaryClassificationBean();
            secondClassificationBean.setName("  ");
            secondClassificationBean.setCategoryType(storeClass.getCategoryType());
            secondClassificationBean.setCategoryCode(storeClass.getCategoryCode());
            childCategory.add(secondClassificationBean);
            if (ListUtils.isEmpty(childCategory)) {
                StoreSecondaryClassificationBean secondClassificationBean1 = new StoreSecondaryClassificationBean();
                secondClassificationBean1.setName("全部");
                secondClassificationBean1.setCategoryType(storeClass.getCategoryType());
                secondClassificationBean1.setCategoryCode(storeClass.getCategoryCode());
            } else {
                // Every secondary entry, including the one just appended, gets "全部" at the front
                // of its third-level list when that list has more than one item and does not
                // already start with "全部". For example, [X, Y] becomes [全部, X, Y] with the
                // secondary's code and type, while [X] is left as it is.
                for (int j = 0; j < childCategory.size(); j++) {
                    StoreSecondaryClassificationBean secondClass = childCategory.get(j);
                    List<StoreThirdClassificationBean> thirdClass = secondClass.getChildCategory();
                    if (!ListUtils.isEmpty(thirdClass)) {
                        if (thirdClass != null && thirdClass.size() > 1 && !"全部".equals(thirdClass.get(0).getName())) {
                            StoreThirdClassificationBean thirdClassificationBean = new StoreThirdClassificationBean();
                            thirdClassificationBean.setCategoryCode(secondClass.getCategoryCode());
                            thirdClassificationBean.setCategoryType(secondClass.getCategoryType());
                            thirdClassificationBean.setName("全部");
                            thirdClass.add(0, thirdClassificationBean);
                        }

                    }
                }
            }
        }

    }
}
