package base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * A screen seen as the context it runs in, with a start-activity helper.
 */
public interface ActivityContext {
    default Context getContext() {
        return (Context) this;
    }

    final class DefaultImpls {
        /**
         * Starts the intent with its options; bit 2 of mask leaves options at null.
         */
        public static void startActivity$default(ActivityContext activityContext, Intent intent, int requestCode, Bundle options, Object extra, int mask, Object marker) {
            activityContext.getContext().startActivity(intent, (mask & 4) != 0 ? null : options);
        }
    }
}
