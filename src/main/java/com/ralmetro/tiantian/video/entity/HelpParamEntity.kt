/*
 * Simple mutable key/value string pair, both fields empty by default.
 */
package com.ralmetro.tiantian.video.entity

class HelpParamEntity {
    var key = ""
    var value = ""
}
