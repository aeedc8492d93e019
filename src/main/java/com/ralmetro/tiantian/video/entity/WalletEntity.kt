/*
 * Read-only wallet summary whose balances, earnings and referral counts are all strings defaulting
 * to empty, so callers must parse them before doing any arithmetic.
 */
package com.ralmetro.tiantian.video.entity

class WalletEntity {
    val id: String = ""
    val balance:String =""
    val frozenBalance: String=""
    val todayMoney: String=""
    val totalMoney:String=""
    val yesterdayMoney: String=""
    val currMonthMoney: String=""
    val referralsToday: String=""
    val referralsTotal: String=""
    val settledMoney: String=""
    val waitMoney: String=""
    val todayValidTotal: String=""
    val validTotal: String=""

}
