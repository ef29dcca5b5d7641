/*
 * Shows video modules on a decoration page, parsing each list item's JSON value into a video
 * entity and binding it to a rounded player with a Glide thumbnail, title and description. Play
 * starts, shares, like toggles and count loads all go through one shared DecorationLikePresenter.
 * Counts arrive asynchronously and are written to the holder only if it still shows the same URL.
 * A successful like toggles the stored state and redraws through setNum, which animates only when
 * the overlay like icon was tapped.
 */
package app.zalletix.zpage.decoration.adapter

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.common.ext.findColor
import app.zalletix.common.ext.cropWithImage
import app.zalletix.common.utils.DisplayUtils
import app.zalletix.dialog.SharePopDialog
import app.zalletix.entity.resulte.DecorationEntity
import app.zalletix.entity.resulte.DecorationExtendEntity
import app.zalletix.entity.resulte.DecorationVideoEntity
import app.zalletix.entity.resulte.DecorationVideoRelationEntity
import app.zalletix.sdk.WxReqHelper
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.decoration.DecorationLikePresenter
import app.zalletix.zpage.prodetails.widget.MyDecorationJZVideo
import app.zalletix.zpage.settlement.adapter.help.BaseViewHolder

import cn.jzvd.JZUserAction
import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerManager
import cn.jzvd.JZVideoPlayerStandard

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.Glide
import com.google.gson.Gson

/**
 * moduleId is passed to every bound player.
 */
class VideoAdapter(
    private val list: MutableList<out DecorationEntity.DecorationDetail>,
    private val extendEntity: DecorationExtendEntity,
    private val moduleId: Int
) : DelegateAdapter.Adapter<VideoAdapter.VideoViewHolder>() {

    /**
     * Reused to parse the item's value string on every bind.
     */
    private val gson = Gson()
    /**
     * Shared by all items, so every play, share and like request from this adapter goes through
     * one instance.
     */
    private val presenter = DecorationLikePresenter()
    var sharePopDialog: SharePopDialog? = null
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): VideoViewHolder {
        return VideoViewHolder(
            Decoration.createView(
                viewGroup.context, R.layout.view_decoration_video, viewGroup, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // A fresh entity is parsed on each bind, so relationEntity set on it lives only in this
        // bind's closures and is not stored back in the list.
        val entity = gson.fromJson(
            list[position].value,
            DecorationVideoEntity::class.java
        )
        val share: FrameLayout = holder.getView(R.id.videoShare)
        val video: MyDecorationJZVideo = holder.getView(R.id.video)
        video.setLeftTopRadius(Decoration.getDp10())
        video.setRightTopRadius(Decoration.getDp10())
        video.setUp(entity.videoUrl, 0, "")
        // The crop asks for twice the displayed size; for example, a 1080px screen and 200dp at
        // density 3 (600px) request 2160 by 1200.
        Glide.with(holder.itemView.context).load(
            entity.imgUrl.cropWithImage(
                Decoration.screenWidth() * 2,
                DisplayUtils.dp2px(200f) * 2
            )
        ).centerCrop().into(video.thumbImageView)
        video.setModuleId(moduleId)
        video.setOnVideoListener(object : MyDecorationJZVideo.OnVideoListener {
            override fun onStartPlay() {
                video.reportEvent("video_play_click")
                notifyVideoPlaying(entity.videoUrl)
            }

            override fun onLike(relationEntity: DecorationVideoRelationEntity) {
                // videoLikeClick does nothing visible unless relationEntity is set, so it is
                // stored before the call.
                entity.relationEntity = relationEntity
                videoLikeClick(entity.videoUrl, holder, entity)
            }

            override fun onShare() {
                // The player's share button reuses the FrameLayout's click handler, so both paths
                // report sharing the same way.
                share.performClick()
            }
        })
        val likeImage: LottieAnimationView = holder.getView(R.id.likeImage)
        likeImage.setOnClickListener {
            // Only this path passes isClick as true, so the Lottie animation plays for the overlay
            // icon but not for likes from inside the player.
            videoLikeClick(entity.videoUrl, holder, entity, true)
        }
        // This listener is set on the player class, not on this instance, so every bind replaces
        // it; pause reports go to the player that is currently active.
        JZVideoPlayer.setJzUserAction { actionType, _, _, _ ->
            if (actionType == JZUserAction.ON_CLICK_PAUSE) {
                (JZVideoPlayerManager.getCurrentJzvd() as? MyDecorationJZVideo)?.reportEvent("video_pause_click")
            }
        }
        share.setOnClickListener {
            notifyVideoShared(entity.videoUrl)
        }

        //视频横竖屏切换
        JZVideoPlayerStandard.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        JZVideoPlayerStandard.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Reported on every bind, including rebinds while scrolling.
        video.reportEvent("video_view")

        // Like and play counts fill in when the presenter answers; until then the views keep
        // whatever the recycled holder last showed.
        getVideoLikeCount(entity.videoUrl, holder, entity)
        holder.setText(app.zalletix.draleria.R.id.name, entity.title)
        holder.setText(R.id.content, entity.des)
        holder.setGone(R.id.content, entity.des.isEmpty())
    }

    private fun notifyVideoPlaying(videoUrl: String) {
        presenter.notifyVideoPlaying(videoUrl)
    }

    internal val wxReqHelper: WxReqHelper by lazy {
        WxReqHelper()
    }

    internal fun notifyVideoShared(videoUrl: String) {
        presenter.notifyVideoShared(videoUrl)
    }

    private fun getVideoLikeCount(videoUrl: String, holder: VideoViewHolder, entity: DecorationVideoEntity) {
        // The tag records which URL this holder currently shows, so the callback below can drop
        // results that belong to an earlier bind of a recycled holder.
        holder.itemView.setTag(R.id.video, videoUrl)
        presenter.getVideoRelationInfo(videoUrl) {
            if (holder.itemView.getTag(R.id.video) == videoUrl) {
                entity.relationEntity = it
                setNum(holder, it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setNum(holder: VideoViewHolder, entity: DecorationVideoRelationEntity, isClick: Boolean = false) {
        val video: MyDecorationJZVideo = holder.getView(R.id.video)
        val playCount: TextView = holder.getView(R.id.playCount)
        val likeNum: TextView = holder.getView(R.id.likeNum)
        val likeImage: LottieAnimationView = holder.getView(R.id.likeImage)
        //判断点赞数量是否为空或为0
        likeNum.text = entity.videoLikes
        playCount.text = entity.videoPlays
        // An empty or "0" count shows the label instead of a number.
        if (entity.videoLikes == "0" || entity.videoLikes.isEmpty()) {
            likeNum.text = "点赞"
        }
        // "0" means the customer has not liked it and always shows the grey label. Any other value
        // counts as liked and shows the count in red.
        if (entity.isCustomerLike == "0") {
            likeImage.setImageResource(R.drawable.img_video_un_like)
            likeNum.setTextColor(findColor(likeNum.context, R.color.tv_color_999))
            likeNum.text = "点赞"
        } else {
            if (isClick) {
                likeImage.imageAssetsFolder = "like"
                // The composition loads synchronously from assets; if it returns null, the static
                // liked drawable is used.
                LottieComposition.Factory.fromFileSync(likeImage.context, "video_like.json")?.let {
                    likeImage.setComposition(it)
                    likeImage.playAnimation()
                } ?: likeImage.setImageResource(R.drawable.img_video_like)
            } else {
                likeImage.setImageResource(R.drawable.img_video_like)
            }
            likeNum.setTextColor(findColor(likeNum.context, R.color.color_f23d3d))
        }
        // Passes the same counts to the player so its own display matches the overlay.
        video.setRelationData(entity)
    }

    private fun videoLikeClick(url: String, holder: VideoViewHolder, entity: DecorationVideoEntity, isClick: Boolean = false) {
        val likeImage: LottieAnimationView = holder.getView(R.id.likeImage)
        // Disabled until the presenter answers, so taps cannot start overlapping like requests.
        likeImage.isEnabled = false
        presenter.setVideoLike(url) { success, likes ->
            likeImage.isEnabled = true
            // If relation info has not arrived yet, the icon is re-enabled but nothing is redrawn.
            entity.relationEntity?.let { relationEntity ->
                val video: MyDecorationJZVideo = holder.getView(R.id.video)
                if (success) {
                    if (relationEntity.isCustomerLike == "0") {
                        relationEntity.isCustomerLike = "1"
                        video.reportEvent("video_likes_click")
                    } else {
                        relationEntity.isCustomerLike = "0"
                        video.reportEvent("video_cancel-likes_click")
                    }
                    // The count from the presenter replaces the old one only on success. On
                    // failure, setNum redraws the unchanged state.
                    relationEntity.videoLikes = likes
                }
                setNum(holder, relationEntity, isClick)
            }
        }
    }

    override fun getItemCount() = list.size

    override fun onCreateLayoutHelper(): LayoutHelper {
        //布局管理器
        return LinearLayoutHelper().apply {
            // Every row of this module shares the extend entity's background colour.
            bgColor = extendEntity.backgroundColorInt
        }
    }

    class VideoViewHolder(item: View) : BaseViewHolder(item)
}
