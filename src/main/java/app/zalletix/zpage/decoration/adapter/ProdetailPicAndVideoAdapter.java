/*
 * Shows a single picture or a single video in a one-item vlayout section that holds a ViewPager.
 * The item exists only while the entity is non-null. The first bind builds the page list and a
 * PicAndVideoPagerAdapter, and every later bind reuses them. For video it also installs a
 * process-wide JZVideoPlayer user-action callback and a scroll listener that move the player into
 * and out of a tiny window. setRecyclerView must come before that first bind, and release removes
 * the global callback and calls clear on each player.
 */
package app.zalletix.zpage.decoration.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.zalletix.R;
import app.zalletix.center.VideoHelper;
import app.zalletix.entity.resulte.PicEntity;
import app.zalletix.entity.resulte.ProdetailPicOrVideoEntity;
import app.zalletix.zpage.decoration.Decoration;
import app.zalletix.zpage.prodetails.eat.EatWhatPicOrVideoActivity;
import app.zalletix.zpage.prodetails.widget.MyJZVideo;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情介绍图片或者视频
 *
 */

public class ProdetailPicAndVideoAdapter extends DelegateAdapter.Adapter<ProdetailPicAndVideoAdapter.PicAndVideoViewHolder> {

    /**
     * Selects what the first bind builds: 2 or 9 gives an image page, 8 gives a video page, and
     * any other value leaves the page list empty.
     */
    private int type;
    /**
     * Built on the first bind and then kept. Because it is non-null afterwards, onBindViewHolder
     * never builds pages, players or listeners twice.
     */
    private PicAndVideoPagerAdapter picAndVideoPagerAdapter;
    /**
     * Toggled by dealVoice. It becomes true after a click that sets the volume to zero and false
     * after one that sets it to full. It starts true and is passed to the player on setup and
     * after each click.
     */
    private boolean isMulti = true;
    private ProdetailPicOrVideoEntity picOrVideoEntity;
    /**
     * Holds every player created here, so release can call clear on each one. Only the video
     * branch adds to it.
     */
    private List<MyJZVideo> list = new ArrayList<>();
    /**
     * Read when the first bind runs and inside later callbacks. If it is still null at that bind,
     * no scroll listener is ever added.
     */
    private RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }


    public ProdetailPicAndVideoAdapter(ProdetailPicOrVideoEntity picOrVideoEntity, int type) {
        this.picOrVideoEntity = picOrVideoEntity;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public PicAndVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PicAndVideoViewHolder(Decoration.createView(viewGroup.getContext(), R.layout.view_prodetail_pic_video, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PicAndVideoViewHolder holder, final int position) {
        if (picOrVideoEntity == null) {
            return;
        }
        // The pages are built only once. Later binds, for example after the holder is recycled,
        // only reattach the cached pager adapter.
        if (picAndVideoPagerAdapter == null) {
            final Context context = holder.itemView.getContext();
            ArrayList<PicEntity> picEntityList = new ArrayList<>();
            LinearLayout linearLayout = new LinearLayout(context);
            switch (type) {
                case 2:
                case 9:
                    // The bitmap is loaded only to measure it, and the viewpager height is then
                    // scaled to the screen width to keep the picture's aspect ratio.
                    Glide.with(holder.itemView.getContext()).asBitmap().load(picOrVideoEntity.getResourceUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            double w = context.getResources().getDisplayMetrics().widthPixels;
                            double w1 = resource.getWidth();
                            // For a screen 1080 px wide and a 540 x 960 bitmap, ratio is 2.0 and
                            // the viewpager becomes 1920 px tall.
                            double ratio = w / w1;
                            double height = resource.getHeight();
                            //根据图片的比例 算出图片显示的高度
                            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ratio * height));
                            holder.viewpager.setLayoutParams(layoutParams);
                        }
                    });
                    PicEntity picEntity = new PicEntity();
                    ImageView imgIv = new ImageView(context);
                    // The URL and the image view are stored on the PicEntity. Nothing in this
                    // method loads the image into imgIv.
                    imgIv.setLayoutParams(new ViewPager.LayoutParams());
                    imgIv.setScaleType(ImageView.ScaleType.FIT_XY); //将图片不按比例扩大／缩小到View的大小一致
                    linearLayout.addView(imgIv);
                    picEntity.setMainView(linearLayout);
                    picEntity.setUrl(picOrVideoEntity.getResourceUrl());
                    picEntity.setImgView(imgIv);
                    picEntityList.add(picEntity);

                    // Tapping the image opens EatWhatPicOrVideoActivity with the whole page list,
                    // a single entry here, under the picture extra.
                    imgIv.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        intent.setClass(context, EatWhatPicOrVideoActivity.class);
                        intent.putParcelableArrayListExtra("picture", (ArrayList<? extends Parcelable>) picEntityList);
                        context.startActivity(intent);
                    });
                    break;
                case 8:
                    PicEntity videoPicEntity = new PicEntity();
                    View mainView = LayoutInflater.from(context).inflate(R.layout.layout_video_eat, null);
                    MyJZVideo player = mainView.findViewById(R.id.videoPlayer);
                    list.add(player);
                    player.configWindowTiny(1);
                    ImageView voiceIv = mainView.findViewById(R.id.voiceImg);
                    // A tap flips the volume and the icon through dealVoice, then passes the new
                    // state to the player.
                    voiceIv.setOnClickListener(v -> {
                        dealVoice(voiceIv);
                        player.setIsMulti(isMulti);
                    });
                    String proxyUrl = VideoHelper.INSTANCE.cacheOrGetUrl(picOrVideoEntity.getResourceUrl());
                    player.setVoiceView(voiceIv);
                    player.setUp(proxyUrl, 0, "");
                    player.setIsMulti(isMulti);
                    Glide.with(context).load(picOrVideoEntity.getFirstFrameUrl()).into(player.thumbImageView);
                    videoPicEntity.setMainView(mainView);
                    picEntityList.add(videoPicEntity);
                    // This callback is static on JZVideoPlayer, so it replaces any callback set
                    // elsewhere and stays active until release sets it to null. It keeps
                    // references to this player and this adapter.
                    JZVideoPlayer.setJzUserAction((eventCode, url, screen, objects) -> {
                        if (eventCode == 10) {
                            // Event code 10 clears the flag, so the scroll listener may start the
                            // tiny window again.
                            isHasShowTiny = false;
                        } else if (eventCode == 8) {
                            player.dealTitleContainer(true);

                            // On event 8, if the first visible item is past position 0, the list
                            // is scrolled back to the top after 250 ms. Without a recyclerView
                            // nothing is scrolled.
                            LinearLayoutManager linearLayoutManager = recyclerView != null ? (LinearLayoutManager) recyclerView.getLayoutManager() : null;
                            if (linearLayoutManager != null) {
                                int firstVisibleItemPositionStart = linearLayoutManager.findFirstVisibleItemPosition();
                                if (firstVisibleItemPositionStart < 1) {
                                } else {
                                    Log.e("JiaoZiVideoPlayer --1", player.currentState + "");
                                    recyclerView.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            recyclerView.scrollToPosition(0);
                                        }
                                    }, 250);
                                }
                            }
                        }
                    });
                    if (recyclerView != null) {
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }

                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                // Scrolls with no vertical movement are ignored.
                                if (dy == 0) {
                                    return;
                                }
                                try {
                                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                    if (linearLayoutManager != null) {
                                        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                                        // When position 1 is the first visible item, the tiny
                                        // window is started at most once, until isHasShowTiny is
                                        // reset.
                                        if (firstVisibleItemPosition == 1) {
                                            if (!isHasShowTiny) {
                                                if (player.isTinyCanShow()) {
                                                    isHasShowTiny = true;
                                                    player.startWindowTiny();
                                                }
                                            }
                                        }
                                        // Back at position 0, an open tiny window is closed
                                        // through JZVideoPlayer.backPress, but only if
                                        // JZVideoPlayerManager still reports a first-floor player.
                                        // Otherwise the flag stays true.
                                        if (firstVisibleItemPosition == 0) {
                                            if (isHasShowTiny) {
                                                if (JZVideoPlayerManager.getFirstFloor() != null) {
                                                    isHasShowTiny = false;
                                                    JZVideoPlayer.backPress();
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    break;
            }
            picAndVideoPagerAdapter = new PicAndVideoPagerAdapter(picEntityList);
        }

        holder.viewpager.setAdapter(picAndVideoPagerAdapter);
    }
    /**
     * Shared by the scroll listener and the user-action callback. It is true while this adapter
     * has started a tiny window and not yet closed it.
     */
    boolean isHasShowTiny = false;

    /**
     * Removes the global user-action callback and calls clear on each player in list. The list is
     * kept, and a later bind adds no new players because the pager adapter already exists.
     */
    public void release() {
        JZVideoPlayer.setJzUserAction(null);
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).clear();
            }
        }
    }


    /**
     * Toggles between full volume with the voice icon and zero volume with the voice_multi icon.
     * It acts on the shared JZMediaManager instance, not on one given player.
     */
    private void dealVoice(ImageView imageView) {
        if (isMulti) {
            JZMediaManager.instance().jzMediaInterface.setVolume(1f, 1f);
            imageView.setImageResource(R.drawable.voice);
            isMulti = false;
        } else {
            JZMediaManager.instance().jzMediaInterface.setVolume(0f, 0f);
            imageView.setImageResource(R.drawable.voice_multi);
            isMulti = true;
        }
    }

    @Override
    public int getItemCount() {
        // One item when there is an entity and none otherwise. The entity is set only in the
        // constructor.
        int count = picOrVideoEntity != null ? 1 : 0;
        return count;
    }

    /**
     * viewpager is bound from the app.zalletix.draleria.R id and rootView from the
     * app.zalletix.R id. Both must exist in view_prodetail_pic_video.
     */
    class PicAndVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(app.zalletix.draleria.R.id.viewpager)
        ViewPager viewpager;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class and fills both fields before the
         * constructor returns.
         */
        public PicAndVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
