/*
 * Extends JCommonService without adding members, giving the app its JPush common service.
 */
package com.ralmetro.tiantian.video.push

import cn.jpush.android.service.JCommonService

class PushService : JCommonService()
