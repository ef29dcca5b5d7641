/*
 * Builds a product-detail title bar from the pro_titlebar_white layout and keeps its row of tab
 * labels styled so that at most one looks selected. Each tab click restyles the tabs through
 * resetAllTitleBtn and setCurSelectedBtn, then forwards the event to the single
 * OnTitleWhiteListener if one is set. The shop and details tabs also send a tracking event between
 * those two steps. The isSolitaireForm flag is set only by showSolView, and once set it stops
 * showPackageView and showShopCommentView from showing their tabs. setWhiteTitle sets the bar
 * colour and fades in the title group and back button using an alpha supplied by the caller.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.zalletix.R;
import app.zalletix.view.controls.StatusBarView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.buried.point.BPSDK;

/**
 * 导航条
 */
public class TitleBar_White extends FrameLayout {


    @BindView(R.id.status_bar_tit)
    StatusBarView statusBarTit;
    @BindView(R.id.white_back)
    ImageButton whiteBack;
    @BindView(R.id.title_group)
    LinearLayout titleGroup;
    @BindView(R.id.white_rb_details)
    TextView whiteRbDetails;
    @BindView(R.id.white_rb_sol)
    TextView whiteRbSol;
    @BindView(R.id.white_rb_shop)
    TextView whiteRbShop;
    @BindView(R.id.white_rb_shop_comment)
    TextView whiteRbShopComment;
    @BindView(R.id.white_rb_package)
    TextView whiteRbPackage;
    /**
     * Wraps the package tab, so showing or hiding the package entry acts on this container rather
     * than on whiteRbPackage itself.
     */
    @BindView(R.id.white_package_container)
    androidx.constraintlayout.widget.ConstraintLayout whitePackageContainer;
    @BindView(R.id.white_share_title_icon)
    ImageView whiteShareTitleIcon;
    @BindView(R.id.iv_more_gray)
    ImageView ivMoreGray;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    //是否为接龙模式
    private boolean isSolitaireForm;

    /**
     * All three constructors end in init, so the views are bound and the click listeners are
     * attached before the bar can be used.
     */
    public TitleBar_White(@NonNull Activity context) {
        super(context);
        init();
    }

    public TitleBar_White(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleBar_White(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {

        // With attachToRoot true, inflate returns this FrameLayout, so the children are bound from
        // the bar itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pro_titlebar_white, this, true);
        ButterKnife.bind(this, view);
        //设置默认为透明
        titleGroup.setAlpha(0);
        // The title group and back button start fully transparent, and setWhiteTitle later raises
        // their alpha.
        whiteBack.setAlpha(0f);
        //隐藏加入清单
        whitePackageContainer.setVisibility(GONE);
        // mlistener is read at click time, so a listener set after init still receives clicks;
        // with none set, a click only restyles the tabs.
        whiteBack.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onCLoseClick();

            }
        });
        whiteShareTitleIcon.setOnClickListener(v -> {
            if (mlistener != null) {
                mlistener.onShareClick();
            }
        });

        // The tab is restyled before tracking and before the listener runs, so it looks selected
        // even when no listener is set.
        whiteRbShop.setOnClickListener(v -> {
            setShopSelected();
            BPSDK.getInstance().track(getContext(), "goods_detail_intro_click");
            if (mlistener != null) {
                mlistener.onShopClick();
            }
        });
        whiteRbPackage.setOnClickListener(v -> {
            setPackageSelected();
            if (mlistener != null) {
                mlistener.onPackageClick();
            }
        });
        whiteRbSol.setOnClickListener(v -> {
            setSolSelected();
            if (mlistener != null) {
                mlistener.onSolClick();
            }
        });

        whiteRbShopComment.setOnClickListener(v -> {
            setShopCommentSelected();
            if (mlistener != null) {
                mlistener.onShopCommentClick();
            }
        });

        whiteRbDetails.setOnClickListener(v -> {
            setDetailSelected();
            BPSDK.getInstance().track(getContext(), "goods_detail_detail_click");
            if (mlistener != null) {
                mlistener.onDetailClick();
            }
        });

    }


    //是否显示加入清单
    public void showPackageView() {
        // Does nothing once showSolView has run, which keeps the package container hidden in that
        // mode.
        if (!isSolitaireForm) {
            whitePackageContainer.setVisibility(VISIBLE);
        }
    }

    public void showShopCommentView(){
        if (!isSolitaireForm) {
            whiteRbShopComment.setVisibility(VISIBLE);
        }
    }

    /**
     * 显示接龙
     */
    public void showSolView() {
        // Hides the package container now, and the flag keeps showPackageView and
        // showShopCommentView from showing tabs later; a comment tab that is already visible stays
        // visible.
        whiteRbSol.setVisibility(VISIBLE);
        whitePackageContainer.setVisibility(GONE);
        isSolitaireForm = true;
    }

    /**
     * 设置标题背景和透明度
     */
    public void setWhiteTitle(@ColorInt int color, float alpha) {
        // 标题栏颜色
        rlTitle.setBackgroundDrawable(new ColorDrawable(color));

        // Values above 0.9 snap to 1: 0.95 gives a fully opaque title group and back button, while
        // 0.5 stays 0.5. The background colour is applied unchanged whatever the alpha.
        float tempAlpha = alpha > .9 ? 1 : alpha;
        titleGroup.setAlpha(tempAlpha);
        whiteBack.setAlpha(tempAlpha);
    }

    /**
     * Returns a new array on each call, in the order shop, comment, package container, details,
     * sol; it holds the live views.
     */
    public View[] getTitleBtn() {
        View[] views = new View[]{whiteRbShop, whiteRbShopComment, whitePackageContainer, whiteRbDetails, whiteRbSol};
        return views;
    }

    /**
     * Applies the value only to the back button, share icon and details tab, while the
     * FrameLayout's own visibility and the other tabs keep their current state.
     */
    @Override
    public void setVisibility(int visibility) {
        whiteBack.setVisibility(visibility);
        whiteShareTitleIcon.setVisibility(visibility);
        whiteRbDetails.setVisibility(visibility);
    }

    public void setShopSelected() {
        resetAllTitleBtn();

        setCurSelectedBtn(whiteRbShop);
    }

    public void setPackageSelected() {
        // Makes the container visible whatever isSolitaireForm says, then restyles;
        // setShopCommentSelected and setSolSelected do the same for their tabs.
        whitePackageContainer.setVisibility(VISIBLE);

        resetAllTitleBtn();

        setCurSelectedBtn(whiteRbPackage);
    }

    public void setShopCommentSelected(){
        whiteRbShopComment.setVisibility(VISIBLE);

        resetAllTitleBtn();

        setCurSelectedBtn(whiteRbShopComment);
    }

    public void setSolSelected() {
        whiteRbSol.setVisibility(VISIBLE);

        resetAllTitleBtn();

        setCurSelectedBtn(whiteRbSol);
    }


    /**
     * Marks btn as selected with a bottom compound drawable, 2dp padding and black 16sp text.
     * setCompoundDrawables uses the drawable's bounds, so they are set to its minimum size first
     * or it would not show at that size.
     */
    private void setCurSelectedBtn(TextView btn) {

        Drawable drawable = getResources().getDrawable(R.drawable.bg_rd_f2_f2_2p_h);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawables(null, null, null, drawable);
        btn.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp_2));
        btn.setTextColor(getResources().getColor(R.color.tv_color_black));
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    public void setDetailSelected() {
        resetAllTitleBtn();
        setCurSelectedBtn(whiteRbDetails);
    }

    /**
     * Returns all five tabs to the unselected style: no drawable, colour tv_color_666 and 14sp. A
     * new tab must be added here, or it would keep its selected style after another tab is chosen.
     */
    private void resetAllTitleBtn() {
        whiteRbShop.setCompoundDrawables(null, null, null, null);
        whiteRbShop.setTextColor(getResources().getColor(R.color.tv_color_666));
        whiteRbShop.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        whiteRbPackage.setCompoundDrawables(null, null, null, null);
        whiteRbPackage.setTextColor(getResources().getColor(R.color.tv_color_666));
        whiteRbPackage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        whiteRbDetails.setCompoundDrawables(null, null, null, null);
        whiteRbDetails.setTextColor(getResources().getColor(R.color.tv_color_666));
        whiteRbDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        whiteRbSol.setCompoundDrawables(null, null, null, null);
        whiteRbSol.setTextColor(getResources().getColor(R.color.tv_color_666));
        whiteRbSol.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        whiteRbShopComment.setCompoundDrawables(null,null,null,null);
        whiteRbShopComment.setTextColor(getResources().getColor(R.color.tv_color_666));
        whiteRbShopComment.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
    }


    /**
     * Single listener slot, so a new listener replaces the old one, and null stops all forwarding.
     */
    private OnTitleWhiteListener mlistener;

    public void setOnTitleWhiteListener(OnTitleWhiteListener mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Tab callbacks fire after the matching tab is restyled; onCLoseClick comes from the back
     * button and onShareClick from the share icon, and neither changes tab styles.
     */
    public interface OnTitleWhiteListener {
        void onCLoseClick();

        void onShareClick();

        void onShopClick();

        void onDetailClick();

        void onPackageClick();

        void onSolClick();

        void onShopCommentClick();
    }
}
