/*
 * Mutable holder for a VIP member prompt: display text, avatar image address and name, each
 * defaulting to an empty string.
 */
package com.ralmetro.tiantian.video.entity

class VipMemberEntity {
    /**
     * {
     *       "avatar": "https://static.vecteezy.com/packs/media/components/curated-free-photos/TY1-a7237af9.jpg",
     *       "name": "new",
     *       "text": "您VIP有效期已经过半，点击续费，当一名永久VIP会员，往后专属无忧价及时还享大额奖励"
     *       }
     */
    var text: String = ""
    var avatar: String = ""
    var name: String = ""


}
