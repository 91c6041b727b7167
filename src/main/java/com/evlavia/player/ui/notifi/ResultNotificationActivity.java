/*
 * Shows the splash layout while waiting for its ViewModel to report a result, then replaces the
 * whole task with the main screen. The ViewModel is created lazily on first access in onLoadData,
 * through ViewModelCreator with ScopeOwnerProvider supplying the owner. This screen has no
 * background or overlay image, so both image getters return null.
 */
package com.evlavia.player.ui.notifi;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.evlavia.player.R;
import com.evlavia.player.ui.uimain.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import app.ui.binding.SplashBinding;

import ads.AdActivity;

public final class ResultNotificationActivity extends AdActivity {
    /**
     * NONE mode does no locking, so the first read must happen on one thread; onLoadData is the
     * only reader here.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, null, new ScopeOwnerProvider(this), null));

    public ResultNotificationActivity() {
        super();
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Reuses the splash binding; getLayoutResId names the same layout, and the two must stay
        // in step.
        return SplashBinding.inflate(inflater);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    /**
     * Observing with this activity as lifecycle owner delivers values only while it is at least
     * started and drops the observer when it is destroyed.
     */
    @Override
    public void onLoadData() {
        ((ResultNotificationViewModel) viewModelLazy.getValue()).getResultReady().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Any emission opens the main screen as a fresh task
                Activity activity = ResultNotificationActivity.this;
                Intent intent = new Intent(activity, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
                // back from MainActivity does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                ResultNotificationActivity.this.finish();
            }
        });
    }
}
