/*
 * Holds an image scan result: a confidence score, a risk level and a description.
 */
package com.ralmetro.tiantian.video.entity

class ScanImageEntity {
    var confidence = 0.0
    var riskLevel: String = ""
    var description: String = ""
}
