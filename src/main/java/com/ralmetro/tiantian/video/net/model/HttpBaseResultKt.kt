/*
 * Converts a wrapped server reply into Kotlin's Result: success carries the payload, or just its
 * row list for list replies, and failure wraps message in a RuntimeException.
 */
@file:JvmName("HttpBaseResultKt")

package com.ralmetro.tiantian.video.net.model

// 扩展函数 把 HttpBaseResult<T> --> Result<T>
fun <T> HttpBaseResult<T>.toResult(): Result<T> {
    if (status) {
        return Result.success(data)
    } else {
        return Result.failure(RuntimeException(message))
    }
}

// 把 HttpBaseResult<HttpListResult<T>> --> Result<List<T>>
fun <T> HttpBaseResult<HttpListResult<T>>.toListResult(): Result<List<T>> {
    if (status) {
        return Result.success(data.rows)
    } else {
        return Result.failure(RuntimeException(message))
    }
}
