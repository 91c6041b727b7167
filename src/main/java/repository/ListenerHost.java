package repository;

import android.content.Context;

/**
 * A fragment as the context of its listeners (BaseViewBindingFragment).
 */
public interface ListenerHost {
    Context getHostContext();
}
