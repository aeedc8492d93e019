/*
 * Serializable record of one processed product video, holding its identifiers, URLs, size,
 * progress and status codes; every field has a non-null default except coverUrl, which may be
 * null.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class VideoFlowEntity : Serializable {
    var id: Int=0
    var coverUrl: String? = ""
    var duration: String = ""
    var fileSize: Int = 0
    var idProject: String = ""
    var productId: String = ""
    var productName: String = ""
    var productUrl: String = ""
    var processProgress: String = ""
    var processStatus: Int = 0
    var status: Int = 0
    var videoUrl: String = ""
    var videoUrlNew: String = ""
    var createTime: Long = 0
    var title: Int = 0
    var deleted: Int = 0
}
