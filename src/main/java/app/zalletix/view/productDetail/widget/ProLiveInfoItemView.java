/*
 * Renders one live-show card for a product: a cover image, a title and a status strip, with a tap
 * on the card opening either the live room or the live detail page. The constructor inflates the
 * layout and caches the child views. initViewData must then be called with a bean to fill them and
 * install the click handler. The constructor's context is cast to Activity when the card is
 * tapped, so the view has to be created with an activity context.
 */
package app.zalletix.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.presenter.liveShow.LiveShowPlayPresenter;
import app.zalletix.utils.TwinkleAnimUtils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.u1city.androidframe.common.image.ImageLoader;

public class ProLiveInfoItemView extends RelativeLayout {
    private Context context;
    PorterShapeImageView livePicIv;
    private TextView liveTitleTv;
    private TextView liveStatusTv;
    private ImageView toLiveIv;
    private FrameLayout liveInfoLayout;
    private ImageView twinkleView;
    private LinearLayout statusLl;

    public ProLiveInfoItemView(Context context) {
        this(context, null);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Passing true attaches the inflated layout as a child of this view, so the findViewById
        // calls below search it.
        LayoutInflater.from(context).inflate(R.layout.item_live_info_pro, this, true);
        livePicIv = (PorterShapeImageView) findViewById(R.id.live_pic_iv);
        liveTitleTv = (TextView) findViewById(R.id.live_title_tv);
        liveStatusTv = (TextView) findViewById(R.id.live_status_tv);
        toLiveIv = (ImageView) findViewById(R.id.to_live_iv);
        liveInfoLayout = (FrameLayout) findViewById(R.id.item_live_info_fl);
        twinkleView = (ImageView) findViewById(R.id.twinkle_view);
        statusLl = (LinearLayout) findViewById(R.id.status_ll);
    }

    /**
     * Status 3 is the only value that shows "直播中", starts the twinkle animation and sends taps to
     * enterLiveRoom. Every other status shows the hour text and the arrow icon and sends taps to
     * enterLiveDetail. Each call replaces the card's previous click listener.
     */
    public void initViewData(final LiveInfoBean liveInfoBean) {
        ImageLoader.getInstance().loadImage(liveInfoBean.getLivePicUrl(), R.drawable.list_loading_banner, livePicIv);

        liveTitleTv.setText(liveInfoBean.getLiveTitle());
        // An alpha of 70 out of 255 leaves the status strip's background mostly transparent.
        statusLl.getBackground().setAlpha(70);
        if (liveInfoBean.getLiveStatus() == 3) {
            liveStatusTv.setText("直播中");
            toLiveIv.setVisibility(GONE);
            twinkleView.setVisibility(VISIBLE);
            TwinkleAnimUtils.startTwinkle(twinkleView);
            liveInfoLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new presenter is created on every tap, built from the constructor's
                    // context cast to Activity.
                    LiveShowPlayPresenter liveShowPlayPresenter = new LiveShowPlayPresenter((Activity) context);
                    liveShowPlayPresenter.enterLiveRoom(liveInfoBean.getLiveId());
                }
            });
        } else {
            // Hiding the twinkle view here means a card earlier bound to a live entry does not
            // keep showing it.
            twinkleView.setVisibility(GONE);
            liveStatusTv.setText(liveInfoBean.getLiveHour());
            toLiveIv.setVisibility(VISIBLE);
            // Removes any compound drawables from the status text in the non-live state.
            liveStatusTv.setCompoundDrawables(null, null, null, null);
            liveInfoLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveShowPlayPresenter liveShowPlayPresenter = new LiveShowPlayPresenter((Activity) context);
                    liveShowPlayPresenter.enterLiveDetail(liveInfoBean.getLiveId());
                }
            });
        }
    }
}
