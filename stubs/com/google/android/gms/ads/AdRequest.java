// Stand-in for Google Mobile Ads (not served by the registry): no ad is ever served; every load reports "no fill" to its failure callback.
package com.google.android.gms.ads;

public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
