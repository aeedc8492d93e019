/*
 * Shows the VIP dialog to logged-out users and to logged-in users whose vipLv is 0; a logged-in
 * user with no current user gets no dialog.
 */
package com.ralmetro.tiantian.video.ui.home

import com.download.library.c_2
import com.ralmetro.tiantian.video.manager.LoginManager
import com.ralmetro.tiantian.video.manager.UserManager

// 等待 2 秒后，未登录或非 VIP 用户弹出 VIP 对话框
internal suspend fun HomeFragment.checkVip() {
    c_2.c(2000L)
    if (LoginManager.isLoggedIn()) {
        val user = UserManager.currentUser()
        if (user != null && user.vipLv == 0) showVipDialog()
    } else {
        showVipDialog()
    }
}
