/*
 * Holds a dialog's visibility flag and message, defaulting to shown with a loading text.
 */
package com.example.base.bean

/**
 * dialog显示过渡类
 */
class DialogBean {
    var isShow = true
    var msg = "正在加载..."
}
