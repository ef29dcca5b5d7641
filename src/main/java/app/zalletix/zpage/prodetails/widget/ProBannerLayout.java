/*
 * Shows a product's media gallery. setData builds one page view per item (an optional video player
 * first, then the cover image and the other pictures) and hands them to a ViewPager. The
 * ViewPager's page listener keeps the "current / total" counter, the overlay frame, the sound
 * button and an external subscript view in step with the visible page. A separate carousel stays
 * hidden until setBanner gets a model, and then shows over the gallery. The mute flag isMulti is
 * shared between the sound button and the video player, so both are told of every change.
 */
package app.zalletix.zpage.prodetails.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.common.SpManager;
import app.zalletix.common.ext.ImageCropExtKt;
import app.zalletix.common.utils.DisplayUtils;
import app.zalletix.common.utils.GlideNUtils;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.view.customeview.SubscriptView;
import app.zalletix.view.model.BannerModel;
import app.zalletix.zpage.decoration.Decoration;
import app.draleria.bussinessutils.utils.PicassoUtils;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.buried.point.BPSDK;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ProBannerLayout extends RelativeLayout {
    private ViewPager mViewpager;
    private ImageView frame;
    private ImageView iv_voice;
    private LinearLayout pageNumLayout;
    private TextView pageNum;
    private TextView totalPage;
    private Banner banner;

    /**
     * Page views in display order. The list is cleared and rebuilt on every setData, and its size
     * is the total shown in the counter.
     */
    private List<View> mViewlist = new ArrayList<>();
    /**
     * True means muted. It starts muted, is pushed into each new video player and is flipped by
     * the sound button.
     */
    private boolean isMulti = true;//初始状态为静音
    /**
     * Set by setData. When true the video occupies page 0 and every image page moves one position
     * to the right.
     */
    private boolean hasVideo = false;//该商品是否有视频
    private SubscriptView subscriptView;
    /**
     * Assigned only when setData receives a video URL, so the sound button handler depends on an
     * earlier setData call with a video.
     */
    private MyJZVideo myJZVideo;
    private ViewSwitcherHelper mViewSwitchHelper;
    private Context mContext;

    public ProBannerLayout(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public ProBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public ProBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }


    /**
     * Inflates the layout with this view as parent, so the children join this layout. The sound
     * button starts disabled, and the page listener is installed once here.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pro_banner, this);
        mViewpager = view.findViewById(app.zalletix.draleria.R.id.viewPager);
        frame = view.findViewById(R.id.frame);
        iv_voice = view.findViewById(R.id.iv_voice);
        pageNumLayout = view.findViewById(R.id.pageNumLayout);
        pageNum = view.findViewById(R.id.pageNum);
        totalPage = view.findViewById(R.id.totalPage);
        banner = view.findViewById(R.id.banner);

        iv_voice.setEnabled(false);

        initviewpager();
    }

    /**
     * Loads the overlay frame image only when a stored frame URL exists; otherwise the frame keeps
     * the drawable the layout gives it. Its visibility is controlled by onPageSelected.
     */
    private void setC2mFrame() {
        String c2mCommodityFrame = SpManager.getInstance().getC2mCommodityFrame();
        if (!TextUtils.isEmpty(c2mCommodityFrame)) {
            GlideNUtils.loadImage(mContext, c2mCommodityFrame, frame);
        }
    }

    private void initviewpager() {
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // The frame overlay belongs to the first page only.
                if (i == 0) {
                    frame.setVisibility(VISIBLE);
                } else {
                    frame.setVisibility(GONE);
                }
                // Positions are zero-based, so position 0 shows "1". The total is re-read from
                // mViewlist because setData may have replaced the pages.
                pageNum.setText(i + 1 + "");
                totalPage.setText(mViewlist.size() + "");

                // With a video, page 0 is the player: the sound button is shown there, leaving
                // that page pauses playback, and the subscript view goes with the first image at
                // position 1. Without a video, the first image is at position 0.
                if (hasVideo) {
                    if (i == 0) {
                        iv_voice.setVisibility(VISIBLE);
                        showSubscriptView(false);
                    } else {
                        iv_voice.setVisibility(INVISIBLE);
                        JZVideoPlayerStandard.goOnPlayOnPause();
                        if (i == 1) {
                            showSubscriptView(true);
                        } else {
                            showSubscriptView(false);
                        }
                    }
                } else {
                    if (i == 0) {
                        showSubscriptView(true);
                    } else {
                        showSubscriptView(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });

        // Toggles the shared media player between full volume and silence and swaps the icon. The
        // new state is then passed to the player so both sides agree.
        iv_voice.setOnClickListener(v -> {
            if (isMulti) {
                JZMediaManager.instance().jzMediaInterface.setVolume(1.0f, 1.0f);
                iv_voice.setImageResource(R.drawable.voice);
                isMulti = false;
            } else {
                JZMediaManager.instance().jzMediaInterface.setVolume(0.0f, 0.0f);
                iv_voice.setImageResource(R.drawable.voice_multi);
                isMulti = true;
            }
            myJZVideo.setIsMulti(isMulti);
        });
    }

    /**
     * The subscript view is null until setData supplies one, so calls before then do nothing.
     */
    private void showSubscriptView(boolean show) {
        if (subscriptView != null) {
            subscriptView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Example: with a video URL and three picture URLs, the pages are the player plus four images
     * (cover first), so the counter reads "1" / "5". The subscript view is hidden first and shown
     * right away only without a video, because then page 0 is already an image.
     */
    public void setData(CategoryCommoditiesResult.ListBean listBean, SubscriptView subscriptView) {
        List<String> imgList = new ArrayList<>();

        imgList.addAll(listBean.getCommodityPicUrls());
        // The main commodity image is inserted ahead of the extra pictures.
        imgList.add(0, listBean.getCommodityUrl());

        String videoUrl = listBean.getCommodityVideo();
        this.subscriptView = subscriptView;

        mViewlist.clear();

        showSubscriptView(false);
        // Always 0, so every entry of imgList gets a page.
        int startIndex = 0;

        if (!TextUtils.isEmpty(videoUrl)) {
            hasVideo = true;
            iv_voice.setVisibility(VISIBLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video, null);

            myJZVideo = view.findViewById(R.id.videoplayer);
            myJZVideo.setVoiceView(iv_voice);
            myJZVideo.setUp(videoUrl, 0, "");
            myJZVideo.setIsMulti(isMulti);
            // The thumbnail URL is derived from the video URL and cropped to screen width by 375
            // dp, like the images.
            String imageUrl = ImageCropExtKt.cropWithImage(videoUrl, Decoration.screenWidth(), DisplayUtils.dp2px(375));

            Glide.with(getContext())
                    .load(imageUrl)
                    .into(myJZVideo.thumbImageView);

            mViewlist.add(view);
        } else {
            hasVideo = false;
            iv_voice.setVisibility(INVISIBLE);
            showSubscriptView(true);
        }

        for (int i = startIndex; i < imgList.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_image, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_center);

            String imageUrl = ImageCropExtKt.cropWithImage(imgList.get(i), Decoration.screenWidth(), DisplayUtils.dp2px(375));

            GlideNUtils.loadImage(getContext(), imageUrl, iv);
            mViewlist.add(view);
        }

        // A new adapter replaces the old pages. onPageSelected is not called for the initial page
        // here, so the counter is set directly.
        mViewpager.setAdapter(new BannerAdapter(mViewlist));
        pageNum.setText("1");
        totalPage.setText(mViewlist.size() + "");
    }

    /**
     * These are static calls on the player class, not calls on this view's player instance.
     */
    public void onVideoPause() {
        JZVideoPlayerStandard.goOnPlayOnPause();
    }

    public void onVideoOnDestroy() {
        JZVideoPlayerStandard.releaseAllVideos();
    }

    /**
     * A null model is ignored; otherwise the banner (hidden until then) shows over the gallery.
     * Only position 0 is tracked as a product-picture click.
     */
    public void setBanner(BannerModel bannerModel) {
        if (bannerModel != null) {
            // Each call installs a new loader and reconfigures the carousel before starting it.
            ImageLoader myImageLoader = new MyImageLoader();
            //设置图片加载器
            banner.setImageLoader(myImageLoader);
            banner.setBannerAnimation(Transformer.Default);
            //设置图片集合
            banner.setImages(bannerModel.getImageUrls());
            banner.setDelayTime(bannerModel.getDelayTime());//设置轮播时间
            banner.isAutoPlay(bannerModel.isAutoPlay());//设置是否自动轮播
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(bannerModel.getIndicatorGravity());
            banner.setBannerStyle(bannerModel.getBannerStyle());
            banner.setOnBannerListener(position -> {
                //点击商品图片
                if (position == 0) {
                    BPSDK.getInstance().track(getContext(), "goods_detail_pic_click");
                }
            });

            banner.start();//banner设置方法全部调用完毕时最后调用
            banner.setVisibility(VISIBLE);
        }
    }

    /**
     * String URLs are cropped to screen width by 375 dp before loading, and any other object is
     * passed to the loader unchanged. Loading uses the view's stored context, not the context
     * argument.
     */
    private class MyImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object imgUrl, ImageView imageView) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (imgUrl instanceof String) {
                String imageUrl = ImageCropExtKt.cropWithImage(((String) imgUrl), Decoration.screenWidth(), DisplayUtils.dp2px(375));
                PicassoUtils.loadImage(mContext, imageUrl, imageView);
            } else {
                PicassoUtils.loadImage(mContext, imgUrl, imageView);
            }

        }
    }

}
