/*
 * Serializable record of one work task: identifiers, source, image and remote URLs, request
 * content and response text, plus integer status and type codes; createTime is kept as a string
 * here, not a Long.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class WorkEntity : Serializable {
    var aiCode: String = ""
    var aspectRatio: String = ""
    var content: String = ""
    var createTime: String = ""
    var detailResult: String = ""
    var duration: Int = 0
    var failReason: String = ""
    var id: String = ""
    var imageUrl: String = ""
    var remoteUrl: String = ""
    var sourceUrl: String = ""
    var responseResult: String = ""
    var imageSize: String = ""
    var size: String = ""
    var taskId: String = ""
    var dataStatus: Int = 0
    var type: Int = 0
}
