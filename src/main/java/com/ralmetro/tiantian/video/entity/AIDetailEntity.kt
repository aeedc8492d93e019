/*
 * Holds one AI task record as empty-defaulted strings, including cost, execution status and
 * failure reason.
 */
package com.ralmetro.tiantian.video.entity

class AIDetailEntity {
    var aiCode = ""
    var content = ""
    var id = ""
    var createTime = ""
    var taskId = ""
    var cost = ""
    var responseResult = ""//任务接口返回结果
    var failReason = ""
    var dataStatus = ""//任务执行状态
}
