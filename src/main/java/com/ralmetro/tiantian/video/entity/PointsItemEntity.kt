/*
 * Mutable record pairing a code, id, name and type with a points amount.
 */
package com.ralmetro.tiantian.video.entity

class PointsItemEntity {
    var code = ""
    var points = 0
     var id = ""
    var name = ""
    var   type = 0
}
