// Stand-in for the IronSource mediation SDK (not served by the registry): no ad is ever served; every load and show reports its failure callback.
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() {
        return "";
    }

    public String getRewardName() {
        return "";
    }

    public int getRewardAmount() {
        return 0;
    }
}
