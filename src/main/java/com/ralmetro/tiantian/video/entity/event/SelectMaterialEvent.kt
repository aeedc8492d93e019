/*
 * Event class carrying a reassignable list of ProductLensEntity items.
 */
package com.ralmetro.tiantian.video.entity.event

import com.ralmetro.tiantian.video.entity.ProductLensEntity

class SelectMaterialEvent(var list: List<ProductLensEntity>) {
}
