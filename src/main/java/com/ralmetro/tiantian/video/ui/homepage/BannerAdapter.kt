/*
 * Feeds the home page banner with one page per BannerEntity, choosing the kind of page from the
 * entity's type. getItemViewType passes that type to onCreateHolder, which builds a video page for
 * type 2 and an image page for anything else. onBindView then loads imgUrl into whichever view the
 * holder carries.
 */
package com.ralmetro.tiantian.video.ui.homepage

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.ralmetro.tiantian.video.entity.BannerEntity
import xyz.doikki.videoplayer.player.VideoView

/**
 * 首页轮播：type 1 图片，type 2 视频（静音循环播放）
 */
class BannerAdapter(private val activity: FragmentActivity, mDatas: List<BannerEntity>) :
    com.youth.banner.adapter.BannerAdapter<BannerEntity, RecyclerView.ViewHolder>(mDatas) {

    class ImageHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    class VideoHolder(val videoView: VideoView) : RecyclerView.ViewHolder(videoView)

    override fun getItemViewType(position: Int): Int {
        /**
         * getRealData maps the banner's own position to the matching entry in the data list.
         */
        return getRealData(position).type
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Any type other than 2, including unknown ones, falls through to an image page.
        if (viewType == 2) {
            val videoView = VideoView(activity)
            videoView.layoutParams = params
            videoView.setLooping(true)
            // Muted, with audio focus off, so banner video does not take over other audio
            // playback.
            videoView.setMute(true)
            videoView.setEnableAudioFocus(false)
            videoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            // 页面显示时播放，移出窗口时释放
            videoView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    videoView.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    videoView.release()
                }
            })
            return VideoHolder(videoView)
        }
        val imageView = ImageView(parent.context)
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImageHolder(imageView)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: BannerEntity,
        position: Int,
        size: Int
    ) {
        // For video pages, imgUrl carries the video address that is passed to setUrl.
        when (holder) {
            is VideoHolder -> holder.videoView.setUrl(data.imgUrl)
            is ImageHolder -> holder.imageView.let {
                // Coil loads asynchronously and draws into the ImageView when the request
                // completes.
                Coil.imageLoader(it.context)
                    .enqueue(ImageRequest.Builder(it.context).data(data.imgUrl).target(it).build())
            }
        }
    }
}
