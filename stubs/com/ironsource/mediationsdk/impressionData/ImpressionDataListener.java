// Stand-in for the IronSource mediation SDK (not served by the registry): no ad is ever served; every load and show reports its failure callback.
package com.ironsource.mediationsdk.impressionData;

public interface ImpressionDataListener {
    void onImpressionSuccess(ImpressionData impressionData);
}
