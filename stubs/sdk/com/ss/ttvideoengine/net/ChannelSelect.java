/* Plain stand-in for TTVideoEngine's ChannelSelect (see com/ss/ttvideoengine/TTVideoEngine.java): hands out each list's hosts in turn. */
package com.ss.ttvideoengine.net;

import org.json.JSONArray;

import java.util.HashMap;
import java.util.Map;

public class ChannelSelect {
    private static final ChannelSelect INSTANCE = new ChannelSelect();

    private final Map<Integer, JSONArray> hostLists = new HashMap<>();
    private final Map<Integer, Integer> nextIndex = new HashMap<>();

    public static ChannelSelect getInstance() {
        return INSTANCE;
    }

    public synchronized void setHostList(int type, JSONArray hosts) {
        hostLists.put(type, hosts);
        nextIndex.put(type, 0);
    }

    /** The next host of the list of this type, skipping failedHost; null when the list has none. */
    public synchronized String selectNext(int type, String failedHost) {
        JSONArray hosts = hostLists.get(type);
        if (hosts == null) return null;
        int start = nextIndex.get(type);
        for (int i = 0; i < hosts.length(); i++) {
            int index = (start + i) % hosts.length();
            Object host = hosts.opt(index);
            if (host instanceof String && !host.equals(failedHost)) {
                nextIndex.put(type, index + 1);
                return (String) host;
            }
        }
        return null;
    }
}
