/*
 * Formats numbers with exactly two decimals, as strings, either cut off with FLOOR or rounded
 * half-up. It also rounds a Float to two digits by way of US-locale text.
 */
package com.example.base.extensions

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

fun Double.toTwoDecimal(): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.applyPattern("#0.00")
    // FLOOR rounds toward negative infinity: 2.679 gives "2.67" and -2.671 gives "-2.68". The
    // pattern keeps one integer digit, so 0.5 gives "0.50". The separator follows the default
    // locale.
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(this)
}
fun Double.toTwoDecimalUP(): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.applyPattern("#0.00")
    // HALF_UP rounds 2.675 to "2.68".
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return decimalFormat.format(this)
}

fun Float.toTwoDecimal(): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.applyPattern("#0.00")
    decimalFormat.roundingMode = RoundingMode.FLOOR
    return decimalFormat.format(this)
}
fun Float.toTwoDecimalUP(): String {
    val decimalFormat = DecimalFormat()
    decimalFormat.applyPattern("#0.00")
    decimalFormat.roundingMode = RoundingMode.HALF_UP
    return decimalFormat.format(this)
}
fun Float.roundTo2Digits() : Float {
    // Locale.US fixes '.' as the decimal point so that toFloat can parse the text back.
    return String.format(Locale.US, "%.2f", this).toFloat()
}
