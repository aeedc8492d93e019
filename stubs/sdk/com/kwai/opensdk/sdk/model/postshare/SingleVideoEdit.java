/* Stand-in for the Kuaishou open SDK's SingleVideoEdit (see com/kwai/auth/KwaiAuthAPI.java). */
package com.kwai.opensdk.sdk.model.postshare;

public class SingleVideoEdit {
    public static class Req {
        public String sessionId;
        public String transaction;
        public PostShareMediaInfo mediaInfo;
        private String[] platformArray;

        public void setPlatformArray(String[] platformArray) {
            this.platformArray = platformArray;
        }
    }
}
