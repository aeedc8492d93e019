package com.example.base.widget

enum class PageStatus {
    ERROR,//加载失败
    NO_DATA,//加载无数据
    LOADING,//加载中
    /**
     * Hides the EmptyView entirely.
     */
    GONG//隐藏
}
