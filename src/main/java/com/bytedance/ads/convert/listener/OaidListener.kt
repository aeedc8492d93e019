/*
 * Callback interface whose single method receives a fetched OAID string.
 */
package com.bytedance.ads.convert.listener

interface OaidListener {
    fun onFetchOAID(oaid: String)
}
