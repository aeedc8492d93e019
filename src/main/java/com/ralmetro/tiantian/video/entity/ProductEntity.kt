/*
 * Holds a product's listing, pricing, commission, shop and rating data in mutable fields, with a
 * check flag that starts false. Most values are strings with empty defaults, even prices, ratios
 * and times.
 */
package com.ralmetro.tiantian.video.entity

class ProductEntity {
    var check=false
    /**
     * These five val fields have no setter, so Kotlin code cannot change their empty strings.
     */
    val id = ""
    val mainImg = ""
    val name = ""
    val productUrl = ""
    val title = ""
    var images = ""
    var autoMergeCount = ""
    var awemeList = ""
    var awemesInfo = ""
    var brandCode = ""
    var category = ""
    var categoryId = ""

    var cmmCname = ""
    var cosRatio = ""
    var cover = ""
    var detailUrl = ""
    /**
     * The three list fields are nullable and start null, unlike the string fields, so callers must
     * handle null before iterating.
     */
    var detailImageList: List<String>? = null
    var extraList: List<ExtraEntity>? = null

    //商品卖点
    var sellPoint = ""
    var gain = ""
    var imageList: List<String>? = null
    var isUpToDate = 0
    var kolCosRatio = ""
    var originPrice = ""
    var productTypeId = 0
        private set
    var promotionEndTime = ""
    var promotionStartTime = ""
    var publishTime = ""
    var activityCosRatio = ""
    var price = ""
    var sales = 0
    var servScore = 0.0
    var shopIcon = ""
    var shopId = ""
    var shopName = ""
    var skus = ""
    var sortNo = 0
    var spec = ""
    var exprScore = 0.0
    var descScore = 0.0
    var postScore = 0.0
    var usedNum = ""
}
