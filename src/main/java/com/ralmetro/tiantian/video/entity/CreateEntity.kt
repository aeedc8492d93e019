/*
 * Provides fixed, in-memory choice lists for the create screen: video materials, fonts, voices and
 * music tracks. Each factory builds a new ArrayList on every call, so a caller that changes an
 * entry or the list does not affect later calls. The lists use the fields differently. Materials
 * carry a URL in value plus a duration, fonts use only icon, voices put the label in value and an
 * image URL in name, and music puts the title in value.
 */
package com.ralmetro.tiantian.video.entity

import com.ralmetro.tiantian.video.R

/**
 * Every field is mutable. duration defaults to an empty string, so only material entries carry
 * one.
 */
class CreateEntity(
    var icon: Int,
    var value: String,
    var name: String,
    var duration: String = ""
) {
    companion object {
        /**
         * Returns five entries, each with icon 0 and an empty name. value holds a video URL with
         * an auth_key query parameter. duration is text with an "s" suffix, such as "1.87s", so a
         * caller must strip the suffix and parse it before doing any arithmetic.
         */
        fun addMaterial(): List<CreateEntity> {
            var list = arrayListOf<CreateEntity>()
            list.add(
                CreateEntity(
                    0,
                    "http://vod.example/material1?auth_key=AUTH_KEY_PLACEHOLDER",
                    "",
                    "1.87s"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "http://vod.example/material2?auth_key=AUTH_KEY_PLACEHOLDER",
                    "",
                    "2.33s"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "http://vod.example/material3?auth_key=AUTH_KEY_PLACEHOLDER",
                    "",
                    "2.41s"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "http://vod.example/material4?auth_key=AUTH_KEY_PLACEHOLDER",
                    "",
                    "3.11s"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "http://vod.example/material5?auth_key=AUTH_KEY_PLACEHOLDER",
                    "",
                    "2.90s"
                )
            )

            return list
        }

        fun addFont(): List<CreateEntity> {
            var list = arrayListOf<CreateEntity>()
            // The entry at index 0 has no drawable id and empty strings. The list therefore holds
            // six items, and only indexes 1 to 5 map to font icons.
            list.add(CreateEntity(0, "", ""))
            list.add(CreateEntity(R.mipmap.font_ico1, "", ""))
            list.add(CreateEntity(R.mipmap.font_ico2, "", ""))
            list.add(CreateEntity(R.mipmap.font_ico3, "", ""))
            list.add(CreateEntity(R.mipmap.font_ico4, "", ""))
            list.add(CreateEntity(R.mipmap.font_ico5, "", ""))

            return list
        }

        fun addSound(): List<CreateEntity> {
            var list = arrayListOf<CreateEntity>()
            // value and name are swapped compared with the material list: value holds the display
            // label and name holds the image URL. Readers must take the label from value.
            list.add(
                CreateEntity(
                    0,
                    "广西老表",
                    "https://assets.example/oral/img/voice1.png"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "重庆小妹",
                    "https://assets.example/oral/img/voice2.png"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "小团团",
                    "https://assets.example/oral/img/voice3.png"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "熊二",
                    "https://assets.example/oral/img/voice4.png"
                )
            )
            list.add(
                CreateEntity(
                    0,
                    "悟空",
                    "https://assets.example/oral/img/voice5.png"
                )
            )

            return list
        }

        fun addMusic(): List<CreateEntity> {
            var list = arrayListOf<CreateEntity>()
            // Only the title in value is set. name is empty and no audio source is stored.
            list.add(CreateEntity(0, "Big Snowman", ""))
            list.add(CreateEntity(0, "Breath and Life", ""))
            list.add(CreateEntity(0, "Cantina Band", ""))
            list.add(CreateEntity(0, "Happy Tree Friends", ""))
            list.add(CreateEntity(0, "Sunny Jim", ""))

            return list
        }
    }
}
