/*
 * Shows the themes in a three-column grid, opens ThemeDetailActivity for a tapped item or for each
 * theme-change event, and adds new themes from a picked image. onLoadData wires the back and
 * add-theme clicks, the adapter, two LiveData observers and a load request. A result under request
 * 34 sends the picked image to CropImageActivity with a cache-file output. The crop result under
 * request 203 goes to AddThemeCoroutine with the view model. The view model and adapter are built
 * lazily on first access and shared by all these callbacks.
 */
package com.evlavia.player.ui.uitheme;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdActivity;

import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;
import com.evlavia.player.ui.uitheme.torbezo.ThemeDetailActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import base.BaseAdapter;

import databinding.ActivityThemeBinding;

import kotlin.Lazy;

import kotlin.LazyThreadSafetyMode;

import java.io.File;
import java.util.List;
import java.util.Objects;

import navigation.ActivityLauncher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.theme.AddThemeCoroutine;
import app.theme.ThemeAdapter;

import app.extensions.CoroutineLauncher;
import app.extensions.DisplayUtils;
import app.extensions.ViewUtils;

/**
 * A [AdActivity] that displays a list of available themes and allows the user to
 * select and apply one.
 */
public final class ThemeActivity extends AdActivity {

    // Lazily obtains the [ThemeViewModel].
    public final Lazy viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new ThemeViewModelProvider(this, null, null, new ActivityOwnerProvider(this), null));

    // Lazily initialize the [ThemeAdapter] for the RecyclerView.
    public final Lazy adapter = kotlin.LazyKt.lazy(ThemeAdapterFactory.INSTANCE);

    /**
     * Initializes the views, the observers and the click listeners.
     */
    @Override
    public void onLoadData() {
        // Set up a click listener on the back button to finish the activity.
        ViewUtils.setOnSafeClickListener(((ActivityThemeBinding) getBinding()).iconFirst, new Function1() {
            @Override
            public Object invoke(Object view) {
                finish();
                return kotlin.Unit.INSTANCE;
            }
        });

        // Configure the RecyclerView as a grid in which special themes take a whole row.
        RecyclerView themesView = ((ActivityThemeBinding) getBinding()).listView;
        // Three spans per row; getSpanSize below decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                ThemeMusic music = getAdapter().items.get(position);
                // A special theme fills the row and others take one cell, so items [special,
                // normal, normal, normal] give two rows: the special alone, then the three normals
                // side by side.
                return music != null && music.isSpecial() ? 3 : 1;
            }
        });
        themesView.setLayoutManager(layoutManager);
        // Set the ThemeAdapter as the adapter for the RecyclerView.
        RecyclerView adapterView = ((ActivityThemeBinding) getBinding()).listView;
        // This is the same lazy adapter the span lookup reads, so the span sizes and the drawn
        // cells come from one item list.
        adapterView.setAdapter(getAdapter());

        // Observe the list of themes from the ViewModel and submit it to the adapter.
        getViewModel().themeLiveData.observe(this, new Observer() {
            // Typed overload reached through the Object bridge below; setItems hands the emitted
            // list to the adapter.
            public void onChanged(List list) {
                BaseAdapter themeAdapter = getAdapter();
                themeAdapter.setItems(list);
            }

            @Override
            public void onChanged(Object value) {
                // LiveData delivers an Object, so the cast depends on themeLiveData carrying a
                // List.
                this.onChanged((List) value);
            }
        });

        // Observe theme change events from the ViewModel and navigate to the theme detail screen.
        getViewModel().themeChanges.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                ThemeMusic item = (ThemeMusic) value;
                // When invoked, this handler calls applyTheme on the activity and then asks the
                // view model to reload the themes.
                ThemeDetailResultHandler handler = new ThemeDetailResultHandler(ThemeActivity.this);
                Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                // putExtra resolves at compile time to the Parcelable or Serializable overload, so
                // ThemeMusic must be one of those for the theme to reach the detail screen.
                intent.putExtra("EXTRA_THEME", item);
                ActivityLauncher.Companion.launch(ThemeActivity.this, intent, 26, handler, null, 8, null);
            }
        });
        // Load the list of themes.
        getViewModel().loadTheme();
        // Set up a click listener for the theme items in the adapter.
        getAdapter().onItemClick = new Function2() {
            @Override
            public Object invoke(Object position, Object item) {
                // The untyped Function2 call is unboxed here and forwarded to the typed overload
                // below.
                this.invoke(((Number) position).intValue(), (ThemeMusic) item);
                return kotlin.Unit.INSTANCE;
            }

            // Same launch as the theme-change observer, but with ThemeItemResultHandler, whose
            // invoke also applies the theme and reloads the list.
            public final void invoke(int position, ThemeMusic item) {
                ThemeItemResultHandler handler = new ThemeItemResultHandler(ThemeActivity.this);
                Intent intent = new Intent(ThemeActivity.this, ThemeDetailActivity.class);
                intent.putExtra("EXTRA_THEME", item);
                ActivityLauncher.Companion.launch(ThemeActivity.this, intent, 26, handler, null, 8, null);
            }
        };
        // Set up a click listener for the "Add Theme" text view.
        ViewUtils.setOnSafeClickListener(((ActivityThemeBinding) getBinding()).titleText, new Function1() {
            @Override
            public Object invoke(Object view) {
                // Adding a theme goes through the storage permission check, with a callback bound
                // to this activity.
                checkStoragePermission(new AddThemePermissionCallback(ThemeActivity.this));
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * Handles the result of the image selection and cropping activities.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This stays null when the intent is null or carries no data URI, and then no crop is
        // started.
        Uri imageUri = null;

        // The base class sees every result first, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 34) { // When result of selected-image is returned
            // -1 is Activity.RESULT_OK, so a cancelled pick does nothing here.
            if (resultCode == -1) {
                if (data != null) {
                    imageUri = data.getData();
                }

                if (imageUri != null) {
                    // Crop the picked image to the size of the screen.
                    CropImageOptions cropOptions = new CropImageOptions();

                    cropOptions.C = true;
                    cropOptions.D = DisplayUtils.getScreenWidth(this);

                    Resources res = this.getResources();
                    // The status bar height is added to heightPixels, e.g. 2280 + 60 = 2340.
                    cropOptions.E = res.getDisplayMetrics().heightPixels + DisplayUtils.getStatusBarHeight(this);
                    cropOptions.C = true;

                    int windowWidth = DisplayUtils.getScreenWidth(this);
                    res = this.getResources();

                    // With a 1080-pixel-wide screen this gives 1080 / 1.5 = 720.0.
                    float aspectRatioX = windowWidth / 1.5F;

                    int windowHeight = res.getDisplayMetrics().heightPixels + DisplayUtils.getStatusBarHeight(this);
                    // With the 2340 total above, this gives 2340 / 1.5 = 1560.0.
                    float aspectRatioY = windowHeight / 1.5F;

                    // The int casts drop any fraction, e.g. 1000 / 1.5 = 666.67 becomes 666.
                    cropOptions.Z = (int) aspectRatioX;
                    cropOptions.a0 = (int) aspectRatioY;
                    // RESIZE_INSIDE keeps the cropped output within the requested size while
                    // keeping its proportions.
                    cropOptions.b0 = CropImageView.RequestSizeOptions.RESIZE_INSIDE;

                    // The millisecond timestamp in the name gives each crop its own file in the
                    // app cache.
                    Uri saveImageUri = Uri.fromFile(new File(this.getCacheDir(),
                            "theme_" + System.currentTimeMillis() + ".jpg"));

                    cropOptions.W = saveImageUri;
                    cropOptions.a();
                    cropOptions.a();

                    Intent intent = new Intent();
                    intent.setClass(this, CropImageActivity.class);
                    Bundle bundle = new Bundle();
                    // CropImageActivity reads the source URI and the options from this bundle,
                    // which is nested under CROP_IMAGE_EXTRA_BUNDLE.
                    bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                    bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropOptions);
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                    // 203 is the request code that the branch below matches to pick up the cropped
                    // image.
                    this.startActivityForResult(intent, 203);
                }

                Objects.toString(imageUri);
                StackTraceElement caller = (new Throwable()).getStackTrace()[1];
            }
        } else if (requestCode == 203 && resultCode == -1) {
            CropImageView.CropResult cropResult;
            if (data != null) {
                // The cropper returns its result as a parcelable under CROP_IMAGE_EXTRA_RESULT.
                cropResult = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            } else {
                cropResult = null;
            }

            if (resultCode == -1) {
                // Field b of the result holds the URI of the cropped image, which becomes the new
                // theme's source.
                Uri croppedImageUri = cropResult.b;

                ThemeViewModel model = getViewModel();
                // The new theme is added inside a coroutine that receives this activity's view
                // model and the cropped URI.
                CoroutineLauncher.launch(new AddThemeCoroutine(model, croppedImageUri, null));
            } else if (resultCode == 204) {
                // A failed crop leaves the themes unchanged.
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // The view is inflated with no parent; the activity's base class decides where the binding
        // root is attached.
        View view = inflater.inflate(R.layout.activity_theme, null, false);
        // missingId always holds the ID being checked, so a failed lookup reports exactly the
        // first absent view.
        int missingId = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                R.id.actionBar);
        if (actionBar != null) {
            missingId = R.id.ivBack;
            AppCompatImageView backView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                    R.id.ivBack);
            if (backView != null) {
                missingId = R.id.ivBackground;
                AppCompatImageView backgroundView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.ivBackground);
                if (backgroundView != null) {
                    missingId = R.id.ivBackgroundForeground;
                    AppCompatImageView foregroundView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                            R.id.ivBackgroundForeground);
                    if (foregroundView != null) {
                        missingId = R.id.rcvThemes;
                        RecyclerView themesView = (RecyclerView) ViewBindings.findChildViewById(view,
                                R.id.rcvThemes);
                        if (themesView != null) {
                            missingId = R.id.tvAddTheme;
                            TextView addThemeView = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tvAddTheme);
                            if (addThemeView != null) {
                                missingId = R.id.tvTitle;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tvTitle);
                                if (titleView != null) {
                                    // All seven children were found; the root must be a
                                    // FrameLayout for this cast to succeed.
                                    return new ActivityThemeBinding((FrameLayout) view, actionBar, backView,
                                            backgroundView, foregroundView, themesView, addThemeView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivBackground is missing, the checks stop there with missingId =
        // R.id.ivBackground, and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutResId() {
        // This must name the same layout that inflateBinding inflates.
        return R.layout.activity_theme;
    }

    @Override
    public boolean isAdEnabled() {
        // Both ad switches return false, so this screen turns off ads and interstitials.
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    public final ThemeAdapter getAdapter() {
        // The first call creates the adapter through the shared ThemeAdapterFactory.INSTANCE;
        // later calls return that same instance.
        return (ThemeAdapter) this.adapter.getValue();
    }

    public final ThemeViewModel getViewModel() {
        // The first call runs ThemeViewModelProvider, which does the Koin lookup.
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must come from a single
        // thread.
        return (ThemeViewModel) viewModel.getValue();
    }

    static {
        new ThemeActivity.Companion(null);
    }

    @Override
    public AppCompatImageView getBackgroundImage() {
        // The base class's background hook gets this binding view.
        return ((ActivityThemeBinding) getBinding()).iconSecond;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        // The base class's overlay hook gets this binding view.
        return ((ActivityThemeBinding) getBinding()).iconThird;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
