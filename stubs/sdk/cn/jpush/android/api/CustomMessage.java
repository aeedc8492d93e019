/* Stand-in for JPush's CustomMessage (see JPushInterface.java). */
package cn.jpush.android.api;

public class CustomMessage {
    /**
     * JPush's CustomMessage also carries a title, extras and content type, which this one lacks.
     */
    public String message;
}
