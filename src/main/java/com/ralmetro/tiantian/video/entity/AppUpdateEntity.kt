package com.ralmetro.tiantian.video.entity

/**
 * isUpdate and isConstraint are 0/1 flags, not booleans.
 */
data class AppUpdateEntity(
    var isUpdate: Int=0,//是否有新版本 1有新版本 0最新版本
    var versionCode: Int=0,//版本号
    var versionName: String="",//版本名称
    var androidUrl: String="",//下载地址
    var updateBody: String="",//版本更新内容
    var appSize: String="",//文件大小
    var isConstraint: Int=0//是否强制更新 1强制更新 0不强制更新
)
