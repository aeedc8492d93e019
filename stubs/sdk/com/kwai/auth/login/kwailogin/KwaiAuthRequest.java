/* Stand-in for the Kuaishou auth SDK's KwaiAuthRequest (see com/kwai/auth/KwaiAuthAPI.java): the sign-in stand-in needs none of its settings. */
package com.kwai.auth.login.kwailogin;

public class KwaiAuthRequest {
    private KwaiAuthRequest() {
    }

    public static class Builder {
        public Builder setState(String state) {
            return this;
        }

        public Builder setAuthMode(String authMode) {
            return this;
        }

        public Builder setLoginType(int loginType) {
            return this;
        }

        public Builder setPlatformArray(String[] platformArray) {
            return this;
        }

        public KwaiAuthRequest build() {
            return new KwaiAuthRequest();
        }
    }
}
