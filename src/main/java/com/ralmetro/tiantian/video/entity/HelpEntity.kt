/*
 * Help item with a title and a nullable list of typed key/URL entries.
 */
package com.ralmetro.tiantian.video.entity

class HelpEntity {
    var title = ""
    var content: List<ValueEntity>? = null

    class ValueEntity {

        var type: Int = 0
        var key: String = ""
        var url: String = ""
    }

}
