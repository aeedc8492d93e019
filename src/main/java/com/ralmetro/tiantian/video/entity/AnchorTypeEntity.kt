/*
 * One anchor category with a numeric id; isChecked is mutable selection state.
 */
package com.ralmetro.tiantian.video.entity

class AnchorTypeEntity {
    val typeName = ""
    val id = 0
    var isChecked = false
}
