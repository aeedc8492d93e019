/*
 * Looks up resource IDs at runtime from a name. Each function passes the name and one fixed
 * resource type to Resources.getIdentifier, and searches only the calling context's own package.
 */
package com.ralmetro.tiantian.video.utils

import android.content.Context

/**
 * 根据资源名称获取资源ID
 */
object ResIdUtil {

    /**
     * 根据资源名称id获取资源ID
     * */
    fun id(context: Context,resName: String?): Int {
        // getIdentifier returns 0 when nothing matches, so callers should check for 0 before using
        // the result.
        return context.resources.getIdentifier(resName, "id", context.packageName)
    }

    fun getResourceId(context: Context, imageName: String?): Int {
        // This searches the mipmap type only, so an image stored under drawable gives 0 here and
        // needs drawable() instead.
        return context.resources.getIdentifier(imageName, "mipmap", context.packageName)
    }
    fun anim(context: Context, resName: String?): Int {
        return context.resources.getIdentifier(resName, "anim", context.packageName)
    }

    fun layout(context: Context, resName: String?): Int {
        return context.resources.getIdentifier(resName, "layout", context.packageName)
    }

    fun drawable(context: Context, resName: String?): Int{
        return context.resources.getIdentifier(resName, "drawable", context.packageName)
    }

    fun string(context: Context, resName: String?): Int{
        return context.resources.getIdentifier(resName, "string", context.packageName)
    }

    fun raw(context: Context, resName: String?): Int{
        return context.resources.getIdentifier(resName, "raw", context.packageName)
    }

    fun style(context: Context, resName: String?): Int{
        return context.resources.getIdentifier(resName, "style", context.packageName)
    }
}
