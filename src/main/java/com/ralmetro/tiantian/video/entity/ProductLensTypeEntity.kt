/*
 * Holds a lens type name for a product, with a mutable check flag.
 */
package com.ralmetro.tiantian.video.entity

/**
 * 产品镜头类型实体类
 */
class ProductLensTypeEntity {
    var id: String = ""
    var productId: String = ""
    var typeName: String = ""
    var check = false
}
