/*
 * Mutable media item record whose fields default to false or empty strings.
 */
package com.ralmetro.tiantian.video.entity

class MaterialEntity {
    var check=false
    var id=""
    var mediaType=""
    var mediaUrl=""
    var productId=""
    var productLensTypeId=""
}
