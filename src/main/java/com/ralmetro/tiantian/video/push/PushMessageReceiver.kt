/*
 * Handles JPush SDK callbacks for the app. The tag, alias, mobile-number and notification-settings
 * callbacks each pass the result on to the JPushMessageReceiver implementation, and the settings
 * check also logs its state and source. Custom messages are rebroadcast inside the app under the
 * action com.jiguang.demo.message. A new registration id is stored before the
 * com.jiguang.demo.register broadcast goes out.
 */
package com.ralmetro.tiantian.video.push

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.example.base.utils.L
import com.example.base.utils.MMKVUtils
import com.ralmetro.tiantian.video.manager.UserGlobalManager

class PushMessageReceiver : JPushMessageReceiver() {
    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        val tag = javaClass
        val sequence = jPushMessage.sequence
        val tags = jPushMessage.tags.toString()
        val size = jPushMessage.tags.size
        context?.applicationContext
        // An errorCode other than 0 marks a failed tag operation; both outcomes still reach the
        // superclass call below.
        if (jPushMessage.errorCode != 0) {
            jPushMessage.errorCode
            jPushMessage.errorCode
        }
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        val tag = javaClass
        val sequence = jPushMessage.sequence
        val checkTag = jPushMessage.checkTag
        context?.applicationContext
        // errorCode 0 is the success case, where the checked tag and its check state are read; any
        // other code takes the else branch.
        if (jPushMessage.errorCode == 0) {
            jPushMessage.checkTag
            jPushMessage.tagCheckStateResult
        } else {
            jPushMessage.errorCode
        }

        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context, jPushMessage: JPushMessage) {
        val tag = javaClass
        val sequence = jPushMessage.sequence
        val alias = jPushMessage.alias
        context?.applicationContext
        if (jPushMessage.errorCode == 0) {
        } else {
            jPushMessage.errorCode
        }

        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMobileNumberOperatorResult(context: Context, jPushMessage: JPushMessage) {
        val tag = javaClass
        val sequence = jPushMessage.sequence
        val mobileNumber = jPushMessage.mobileNumber
        context?.applicationContext
        if (jPushMessage.errorCode == 0) {
        } else {
            jPushMessage.errorCode
        }
        super.onMobileNumberOperatorResult(context, jPushMessage)
    }


    override fun onNotificationSettingsCheck(context: Context, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        L.d("JPushMessageReceiver [onNotificationSettingsCheck] isOn:$isOn,source:$source")
    }


    override fun onMessage(context: Context, customMessage: CustomMessage) {
        customMessage.toString()
        // Receivers must register for this exact action string. Only the message body travels,
        // under the extra key msg, so other CustomMessage fields are not passed on.
        val intent = Intent("com.jiguang.demo.message")
        intent.putExtra("msg", customMessage.message)
        context.sendBroadcast(intent)
    }


    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        message.toString()
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // 这里点了通知跳转到app界面走这里
        message.toString()
    }

    override fun onCommandResult(context: Context, cmdMessage: CmdMessage) {
        cmdMessage.toString()
    }

    override fun onConnected(context: Context, isConnected: Boolean) {

    }

    override fun onNotifyMessageDismiss(context: Context, message: NotificationMessage) {
        message.toString()
    }

    /**
     * Stores the registration id both in MMKV and through UserGlobalManager, then broadcasts so
     * listeners can read it; keep the save before the broadcast so readers find the new id.
     */
    override fun onRegister(context: Context, registrationId: String) {
        // 在这里保存注册id
        MMKVUtils.put("registrationID", registrationId)
        UserGlobalManager.saveRegistrationId(registrationId)
        // The broadcast carries no extras, so a listener has to read the id back from MMKV or
        // UserGlobalManager.
        context.sendBroadcast(Intent("com.jiguang.demo.register"))
    }

    override fun onMultiActionClicked(context: Context, intent: Intent) {
        // The !! throws a NullPointerException when the intent has no extras at all. A missing
        // action key only yields null, which falls to the else branch.
        val nActionExtra = intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        when (nActionExtra) {
            "my_extra1" -> {
            }
            "my_extra2" -> {
            }
            "my_extra3" -> {
            }
            else -> {
            }
        }
    }
}
