/*
 * Scene option with fixed empty id and name and a mutable checked flag.
 */
package com.ralmetro.tiantian.video.entity

class ModelSceneEntity {
    val id:String=""
    val sceneName:String=""
    var isChecked=false
}
