package app.ads2;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

// The callback only reads the caller's stack frame; the result is not used further.
public abstract class ImpressionAdapter implements ImpressionDataListener {
    @Override
    public void onImpressionSuccess(ImpressionData impressionData) {
        String.valueOf(impressionData);
        // Index 0 is this method, so index 1 is whoever invoked the callback.
        StackTraceElement element = new Throwable().getStackTrace()[1];
    }
}
