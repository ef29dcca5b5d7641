/*
 * Store home page header: a LinearLayout that inflates its own title layout, binds the children
 * and restyles itself as the page scrolls. setTitleType has to be called first, because onClick,
 * changeHeaderView and resetHeaderView all branch on the stored title type. Scroll code calls
 * invalidataTopBarAlpha, which fades the header background and switches between an opaque style
 * (changeHeaderView) and a transparent style (resetHeaderView). mIsTransparent guards both
 * methods, so each switch happens once per crossing of the threshold. Clicks open search, the
 * camera scanner (asking for camera permission on API 23+) or, in some store modes, the map
 * address picker.
 */
package app.zalletix.view.homepage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.App;
import app.zalletix.core.AppSession;
import app.zalletix.model.logic.helper.ActivityContextHelper;
import app.zalletix.model.javabean.found.MapInfoBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.found.GetMapAddressesActivity;
import app.zalletix.view.message.MessageView;
import app.zalletix.view.productList.ScannerCameraActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.text.StringUtils2;
import com.u1city.module.base.BaseActivity;

/**
 * Description: 门店首页头部
 */

public class HomeHeadView extends LinearLayout{

    @Bind(R.id.mHeader)
    RelativeLayout mHeader;
    @Bind(R.id.mShadow)
    View mShadow;
    @Bind(R.id.mLlytLeftMenu)
    LinearLayout mLlytLeftMenu;
    @Bind(R.id.mIvScan)
    ImageView mIvScan;
    @Bind(R.id.mIvHomeStoreCategory)
    ImageView mIvHomeStoreCategory;
    @Bind(R.id.tv_loc)
    TextView tv_loc;
    @Bind(R.id.mTvStoreTitle)
    TextView mTvStoreTitle;
    @Bind(R.id.mRlytHomeStoreCenter)
    RelativeLayout mRlytHomeStoreCenter;
    @Bind(R.id.mHomeStoreHeadSearch)
    ImageView mHomeStoreHeadSearch;
    @Bind(R.id.mIvMessage)
    ImageView mIvHomestoreMessage;
    @Bind(R.id.mTvMsgNum)
    TextView mTvMsgNum;
    @Bind(R.id.messageView)
    MessageView mMessageView;

    /**
     * Used for inflating in iniView and for the search type lookup, so every constructor sets it
     * before calling iniView.
     */
    private Context mContext;
    /**
     * Resolved from the context by ActivityContextHelper; it starts the search, scanner and map
     * screens.
     */
    private Activity mActivity;

    public HomeHeadView(Context context) {
        super(context);
        mContext = context;
        mActivity = ActivityContextHelper.getActivity(mContext);
        iniView();
    }

    public HomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mActivity = ActivityContextHelper.getActivity(context);
        mContext = context;
        iniView();
    }

    public HomeHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = ActivityContextHelper.getActivity(context);
        mContext = context;
        iniView();
    }

    private void iniView() {
        // Attaching to this makes the layout's views children of the header, so
        // ButterKnife.bind(this) must follow the inflate in order to find their ids.
        LayoutInflater.from(mContext).inflate(R.layout.title_home, this, true);
        ButterKnife.bind(this);
        // When the message view asks for it, the session guide bean is replaced with a new, empty
        // GuideBean.
        mMessageView.setmOnSetGuiderListener(new MessageView.OnSetGuiderBeanListener() {
            @Override
            public void setGuider() {
                AppSession.setGuideBean(new GuideBean());
            }
        });
        // Giving the header a click listener, even an empty one, makes it clickable, so taps on it
        // are consumed by the header instead of reaching views behind it.
        mHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // nothing to do
            }
        });
    }


    /**
     * 透明主标题
     */
    public static final int TIELETYPE_STOREHOME = 1;
    /**
     * 非透明主标题
     */
    public static final int TIELETYPE_TRADINGAREAHOME = 2;

    /**
     * Stays 0 until setTitleType runs, and 0 matches neither title constant, so search clicks do
     * nothing and the style methods only toggle the shadow.
     */
    private int mTitleType;
    /**
     * Starts false, so changeHeaderView does nothing until resetHeaderView or showNoTrandlant has
     * set it to true.
     */
    private boolean mIsTransparent = false;
    public static final int UP = 1;
    public static final int DOWN = 0;
    /**
     * Request code handed to requestPermissions; the host activity's permission result callback
     * receives the same value.
     */
    public static final int REQUEST_PERMISSION_CAMERA_CODE = 100;

    /**
     * The app-wide address takes priority over the stored location whenever it is non-empty. If
     * both are empty, tv_loc keeps its current text and visibility.
     */
    private void initLocationShow() {
        String show = StoreUtils.getLocationAddress();
        if (!StringUtils2.isEmpty(App.getContext().address))
            show = App.getContext().address;

        if (!StringUtils2.isEmpty(show)) {
            tv_loc.setVisibility(VISIBLE);
            tv_loc.setText("" + show);
            tv_loc.setTextColor(getResources().getColor(R.color.dark_text_color));
        }
    }

    /**
     * Store home shows the scan icon and, only in store modes 2 and 4, adds the drop-down arrow,
     * the map click and the location text. Trading area shows the scan icon and hides the category
     * icon. Any other value is stored but changes no views.
     */
    public void setTitleType(int type) {
        mTitleType = type;
        switch (mTitleType) {
            case TIELETYPE_STOREHOME:
                mIvScan.setVisibility(VISIBLE);
                if (StoreUtils.getStoreMode() == 2 || StoreUtils.getStoreMode() == 4) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_back_down);
                    // setCompoundDrawables draws only drawables that already have bounds, so the
                    // arrow is given a fixed 25 by 15 pixel box here.
                    drawable.setBounds(0, 0, 25, 15);
                    tv_loc.setCompoundDrawables(null, null, drawable, null);
                    tv_loc.setOnClickListener(new OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(View v) {
                            tzMap();
                        }
                    });
                    initLocationShow();
                }
                break;
            case TIELETYPE_TRADINGAREAHOME:
                mIvScan.setVisibility(VISIBLE);
                mIvHomeStoreCategory.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Fills a MapInfoBean with the customer's city (as both the current and the selected city) and
     * the customer's coordinates, then passes it to the address picker under the "mapInfo" extra,
     * with "fromLoc" set to "loc".
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void tzMap() {//调整到选择地址
        MapInfoBean mapInfo = new MapInfoBean();
            /*将当前城市设置为当前地图所在城市*/
        mapInfo.setCurrentCity(App.getContext().customerCity);
        mapInfo.setSelectedCity(App.getContext().customerCity);
        mapInfo.setCurrentCity(true);
        mapInfo.setLatitude(App.getContext().customerLat);
        mapInfo.setLongitude(App.getContext().customerLng);
        Intent intent = new Intent(getContext(), GetMapAddressesActivity.class);
        intent.putExtra("mapInfo", mapInfo);
        intent.putExtra("fromLoc", "loc");
        mActivity.startActivity(intent);
    }


    /**
     * Takes effect only in store mode 2; in every other mode, including mode 4, the call is
     * ignored.
     */
    public void setNewTitleName(String text) {
        if (StoreUtils.getStoreMode() == 2) {
            tv_loc.setTextColor(getResources().getColor(R.color.dark_text_color));
            tv_loc.setText(text);
            tv_loc.setVisibility(VISIBLE);
            tv_loc.invalidate();
        }
    }

    public void setTitle(String title) {
        mTvStoreTitle.setText(title);
    }

    /**
     * Store home searches with the search type StoreUtils derives from the context, trading area
     * passes 0, and an unset title type leaves the search click with no effect.
     */
    @OnClick({R.id.mLlytLeftMenu, R.id.mIvScan, R.id.mRlytHomeStoreCenter, R.id.mHomeStoreHeadSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLlytLeftMenu:
                if (mTitleType == TIELETYPE_STOREHOME) {
                }
                break;
            case R.id.mHomeStoreHeadSearch:
                switch (mTitleType) {
                    case TIELETYPE_STOREHOME:
                        CenterNavigator.startSearchActivity((BaseActivity) mActivity, StoreUtils.getSearchType(mContext));
                        break;
                    case TIELETYPE_TRADINGAREAHOME:

                        CenterNavigator.startSearchActivity((BaseActivity) mActivity, 0);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.mIvScan:
                // From API 23 the scan does nothing without an activity. If camera permission is
                // denied, it only requests the permission and stops, so the user has to tap again
                // after granting it. Below API 23 it goes straight to the scanner with request
                // code 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (null == mActivity) {
                        break;
                    }
                    if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        mActivity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA_CODE);
                        break;
                    }
                }
                Intent intent = new Intent(mActivity, ScannerCameraActivity.class);
                mActivity.startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * 改变头部样式
     */
    public void changeHeaderView() {
        // Switches to the opaque style only when coming from the transparent one: it clears the
        // flag and shows the shadow. Store home then moves the category and message drawables from
        // level 0 to level 1, hides the centre block and shows the title and search. Trading area
        // moves the scan and message backgrounds to level 1. The level checks keep a second call
        // from reapplying these changes.
        if (mIsTransparent) {
            mIsTransparent = false;
            mShadow.setVisibility(View.VISIBLE);
            if (mTitleType == TIELETYPE_STOREHOME) {
                if (mIvHomeStoreCategory.getDrawable() != null && mIvHomeStoreCategory.getDrawable().getLevel() == 0) {
                    mIvHomeStoreCategory.getDrawable().setLevel(1);
                    mRlytHomeStoreCenter.setVisibility(INVISIBLE);
                    mIvHomestoreMessage.getBackground().setLevel(1);
                    mTvStoreTitle.setVisibility(VISIBLE);
                    mHomeStoreHeadSearch.setVisibility(VISIBLE);
                }
            } else if (mTitleType == TIELETYPE_TRADINGAREAHOME) {
                if (mIvScan.getBackground() != null && mIvScan.getBackground().getLevel() == 0) {
                    mIvScan.getBackground().setLevel(1);
                    mIvHomestoreMessage.getBackground().setLevel(1);
                }
            }
        }
    }

    /**
     * 恢复到最初的头部样式 取消背景
     */
    public void resetHeaderView() {
        if (!mIsTransparent) {
            mIsTransparent = true;
            // 0x01FFFFFF is white with an alpha byte of 1 out of 255.
            mHeader.setBackgroundColor(0x01FFFFFF);
            mShadow.setVisibility(View.GONE);

            if (mTitleType == TIELETYPE_STOREHOME) {
                if (mIvHomeStoreCategory.getDrawable() != null && mIvHomeStoreCategory.getDrawable().getLevel() == 1) {
                    mIvHomeStoreCategory.getDrawable().setLevel(0);
                    mRlytHomeStoreCenter.setVisibility(VISIBLE);
                    mIvHomestoreMessage.getBackground().setLevel(0);
                    mTvStoreTitle.setVisibility(GONE);
                    mHomeStoreHeadSearch.setVisibility(GONE);
                }
            } else if (mTitleType == TIELETYPE_TRADINGAREAHOME) {
                // This is the reverse of changeHeaderView: store home puts the levels back to 0,
                // shows the centre block and hides the title and search. Trading area also
                // restores the centre block and hides search.
                if (mIvScan.getBackground().getLevel() == 1) {
                    mIvScan.getBackground().setLevel(0);
                    mIvHomestoreMessage.getBackground().setLevel(0);
                    mRlytHomeStoreCenter.setVisibility(VISIBLE);
                    mHomeStoreHeadSearch.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 上下滑动改变头部透明值
     */
    public void invalidataTopBarAlpha(int direction, float offset) {
        if (mHeader.getBackground() != null) {
            // The offset is halved, truncated and shifted left by eight bits before it reaches
            // setAlpha; for example, an offset of 100 gives 50, shifted to 12800.
            mHeader.getBackground().setAlpha((int) ((offset / 2)) << 8);
        }

        // 100 is the threshold. Scrolling up at 100 or more applies the opaque style, and
        // scrolling down below 100 restores the transparent one. Scrolling up below 100 or down at
        // 100 or more changes only the alpha.
        if (direction == UP && offset >= 100f) {
            changeHeaderView();
        } else if (direction == DOWN && offset < 100f) {
            resetHeaderView();
        }
    }

    /**
     * Setting the flag first lets changeHeaderView run through the forced UP, 100 call. The solid
     * white background and hidden shadow are applied afterwards, so they replace the faded
     * background and the shadow that call had just shown.
     */
    public void showNoTrandlant() {
        mIsTransparent = true;
        invalidataTopBarAlpha(UP, 100f);
        mHeader.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mShadow.setVisibility(View.GONE);
    }
}
