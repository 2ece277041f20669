// Stand-in for the StartApp ad SDK (an ad service, not rebuilt): an ad that is never loaded.
package com.startapp.sdk.adsbase;

public class Ad {
}
