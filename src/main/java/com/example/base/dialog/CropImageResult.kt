/*
 * Carries an image Uri plus crop aspect and output sizes, each defaulting to zero.
 */
package com.example.base.dialog

import android.net.Uri

class CropImageResult(
    val uri: Uri,
    val aspectX: Int = 0,
    val aspectY: Int = 0,
    val outputX: Int = 0,
    val outputY: Int = 0
)
