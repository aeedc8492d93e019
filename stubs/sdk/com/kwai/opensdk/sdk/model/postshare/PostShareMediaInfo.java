/* Stand-in for the Kuaishou open SDK's PostShareMediaInfo (see com/kwai/auth/KwaiAuthAPI.java). */
package com.kwai.opensdk.sdk.model.postshare;

import java.util.ArrayList;

public class PostShareMediaInfo {
    public ArrayList<String> mMultiMediaAssets;
}
