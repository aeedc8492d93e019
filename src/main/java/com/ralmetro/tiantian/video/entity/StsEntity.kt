/*
 * Holds serializable temporary access credentials, with a path, a security token and an expiration
 * string.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class StsEntity : Serializable {
    val path: String = ""
    val accessKeyId: String = ""
    val accessKeySecret: String = ""
    val securityToken: String = ""
    val Expiration: String = ""
}
