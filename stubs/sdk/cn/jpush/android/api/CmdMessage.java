/* Stand-in for JPush's CmdMessage (see JPushInterface.java). */
package cn.jpush.android.api;

public class CmdMessage {
}
