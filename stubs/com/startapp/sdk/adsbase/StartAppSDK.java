// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): no ad network is reached here.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
