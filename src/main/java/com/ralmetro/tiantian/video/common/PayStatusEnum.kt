/*
 * The three payment outcomes: success, user cancel and error.
 */
package com.ralmetro.tiantian.video.common

/**
 * 支付结果
 */
enum class PayStatusEnum {
    PAY_SUCCESS, PAY_CANCEL, PAY_ERROR
}
