package com.ralmetro.tiantian.video.entity

class VideoCutEntity {
    /**
     * Every on/off flag here is an Int, 1 meaning on and 0 off, not a Boolean.
     */
    var needMirror:Int=0  //1作品镜像翻转 0否 默认
    var needTrim:Int=0 //1作品去黑边 0否默认
    var adjustColorOn:Int = 0 //调整视频颜色 1是 0否 默认
    var adjustSharpnessOn:Int = 0 //调整锐度 1是 0否 默认
    var cropTrailerOn:Int = 0 //裁剪片头片尾 1是 0否 默认
    var extractFrameOn:Int = 0 //视频抽帧 1是 0否 默认
    var randomBorder=0 //设置随机边框 1是 0否 默认
    var needRescale=0  //1修改分辨率 0否 默认
    var needShift=0 //1画面轻微平移 0否 默认
    var modifyMd5=0 //修改视频md5值 1修改 0否 默认
    /**
     * Defaults to 7, not 0 like the other flags; per the codes below, 7 masks the first three
     * seconds.
     */
    var needMask=7 //画面打码 示例值(1没打码 2打码)1各个时间通用没打码 2各个时间通用打码3打码4没打码5前十秒打码6前五秒打码7前三秒打码
    var speedupOn:Int=0 //设置加速 0、不加速 1、加速1.05 1.07 1.1 1.15
    var cutCode:String="ghostCut"
}
