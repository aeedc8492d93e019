/*
 * One banner item; type selects image (1) or video (2) for imgUrl.
 */
package com.ralmetro.tiantian.video.entity

class BannerEntity {
    var type = 0//1图片 2视频
    var imgUrl = ""
}
