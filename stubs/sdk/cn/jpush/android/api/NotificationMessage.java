/* Stand-in for JPush's NotificationMessage (see JPushInterface.java). */
package cn.jpush.android.api;

/**
 * JPush's NotificationMessage carries the notification's title, content and extras; this one is
 * empty.
 */
public class NotificationMessage {
}
