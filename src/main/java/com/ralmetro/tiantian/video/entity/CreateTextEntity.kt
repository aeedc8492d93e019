/*
 * Holds a response result string and a task id, both empty by default.
 */
package com.ralmetro.tiantian.video.entity

class CreateTextEntity {
    var responseResult: String = ""
    var taskId: String = ""
}
