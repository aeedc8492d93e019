/*
 * Serializable option entry for title text, captions, sound effects or background music, told
 * apart by type. Its helper methods take a mixed list and return a new list holding only one type.
 * Some of them first prepend a synthetic blank entry. Some mark a default choice by setting check
 * on the shared model objects and passing the chosen entry to selectFun.
 */
package com.ralmetro.tiantian.video.entity

import java.io.Serializable

class ExtraEntity: Serializable {
    var id = ""
    var productId = ""
    var name = ""
    var imgUrl = ""
    var mp3Url = ""
    var playStatus = false //播放声音状态
    var type = 0 // 4:标题文字 1:字幕 3:音乐 2:音效
    var check = false

    /**
     * Keeps only type 4 items, in input order. An empty input gives an empty list.
     */
    fun addTitleText(list: List<ExtraEntity>): List<ExtraEntity> {
        val newList = arrayListOf<ExtraEntity>()
        for (model in list) {
            if (model.type == 4) { //标题文字
                newList.add(model)
            }
        }
        return newList
    }

    fun addContentText(list: List<ExtraEntity>): List<ExtraEntity> {
        val newList = arrayListOf<ExtraEntity>()
        for (model in list) {
            if (model.type == 4) { //标题文字
                newList.add(model)
            }
        }
        return newList
    }

    /**
     * The result starts with a blank, unchecked type 1 entry, followed by the input's captions in
     * order. Every caption named "基础文字" is set to checked and reported through selectFun, so
     * several matches cause several callbacks and no match selects nothing. Example: [caption A,
     * music M, caption 基础文字] gives [blank, A, 基础文字] with one callback.
     */
    fun addCaption(list: List<ExtraEntity>, selectFun: (ExtraEntity) -> Unit): List<ExtraEntity> {

        val newList = arrayListOf<ExtraEntity>()
        var bean = ExtraEntity()
        bean.id = ""
        bean.name = ""
        bean.type = 1
        bean.check = false
        newList.add(bean)

        for (model in list) {
            if (model.type == 1) { //字幕
                if (model.name == "基础文字") {
                    model.check = true   //基础文字将默认选中
                    selectFun.invoke(model)
                }
               newList.add(model)
            }

        }
        return newList
    }

    fun addSound(list: List<ExtraEntity>, selectFun: (ExtraEntity) -> Unit): List<ExtraEntity> {
        val newList = arrayListOf<ExtraEntity>()
        var bean = ExtraEntity()
        bean.type = 2
        bean.name = "无口播人声"
        bean.id = ""
        bean.check = false
        newList.add(bean)

        for (model in list) {
            if (model.type == 2) { //音效
                newList.add(model)
            }
        }
        // Index 1 is the first real sound effect after the prepended "无口播人声" entry. If the input
        // has no type 2 items, the list has size 1 and nothing is checked or reported.
        for ((index, item) in newList.withIndex()) {
            if (index == 1) {
                item.check = true
                selectFun.invoke(item)
            }
        }
        return newList
    }

    fun addMusic(list: List<ExtraEntity>, selectFun: (ExtraEntity) -> Unit): List<ExtraEntity> {
        val newList = arrayListOf<ExtraEntity>()
        var bean = ExtraEntity()
        bean.type = 3
        bean.name = "无背景音乐"
        bean.id = ""
        bean.check = true
        newList.add(bean)

        for (model in list) {
            if (model.type == 3) {
                newList.add(model)
            }
        }

        // The prepended "无背景音乐" entry is always the reported default. Check flags already set on
        // the input models are left unchanged.
        selectFun.invoke(bean)
        return newList
    }
}
