/*
 * Reads an OkHttp request's body into a string, decoding it with the charset from its content
 * type, or UTF-8 when none is given.
 */
package com.example.base.extensions

import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Request

import okio.Buffer

@Throws(EOFException::class)
fun Request.bodyStr(): String {
    val requestBody = this.body
    val buffer = Buffer()
    try {
        // A null body leaves the buffer empty, which gives an empty string; a failing write also
        // returns an empty string.
        requestBody?.writeTo(buffer)
    } catch (e: IOException) {
        e.printStackTrace()
        return ""
    }

    var charset: Charset? = Charset.forName("UTF-8")
    val contentType = requestBody?.contentType()
    contentType?.let { charset = contentType.charset(charset) }
    return buffer.readString(charset!!)
}
