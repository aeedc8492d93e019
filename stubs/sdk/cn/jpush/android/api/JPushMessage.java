/* Stand-in for JPush's JPushMessage (see JPushInterface.java): the result of a tag, alias or mobile number operation. */
package cn.jpush.android.api;

import java.util.Collections;
import java.util.Set;

public class JPushMessage {
    private String alias;
    private String checkTag;
    private int errorCode;
    private String mobileNumber;
    private int sequence;
    private boolean tagCheckStateResult;
    private Set<String> tags = Collections.emptySet();

    /**
     * Nothing here ever sets these fields, so every getter gives null, 0, false or the empty set.
     */
    public String getAlias() {
        return alias;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public Set<String> getTags() {
        return tags;
    }
}
