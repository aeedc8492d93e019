/*
 * Mutable record of a music track's identifiers, display data and file location, plus check and
 * playStatus flags that start false.
 */
package com.ralmetro.tiantian.video.entity

class MusicEntity {
    var check:Boolean=false
    var duration:String=""

    var name:String=""
    var imgUrl:String=""
    var vid:String=""
    var id:String=""
    var storeUri:String=""
    var fileName:String=""
    var productId:String=""
    var extraName:String=""
    var playStatus=false
    var productExtraId:String=""
}
