/*
 * Lets the user browse themes in a pager, adjust the shown theme's alpha, blur and night mode,
 * then save it. onLoadData reads the EXTRA_THEME extra into pendingTheme, wires the controls and
 * starts LoadThemeCoroutine; when the view model's themes value changes, the adapter takes the
 * list and the pager jumps to the pending theme. The controls edit the current ThemeMusic object
 * in place and refresh its page, while onPageSelected copies each newly shown theme back into the
 * controls. Saving runs SaveThemeCoroutine, and the loadState observer shows progress or finishes
 * the activity.
 */
package com.evlavia.player.ui.uitheme.torbezo;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ads.AdActivity;
import ads.BaseActivity;

import app.ui.binding.SettingsBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evlavia.player.R;
import com.evlavia.player.basemodules.sharepreference.ThemeMusic;

import app.torbezo.LoadThemeCoroutine;
import app.torbezo.SaveThemeCoroutine;
import app.torbezo.ThemeAdapter;
import app.torbezo.ThemePageTransformer;

import app.extensions.CoroutineLauncher;
import app.extensions.ViewUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;

import app.resource.ResourceData;
import app.resource.ResourceState;

import app.util2.StackTraceUtils;

public final class ThemeDetailActivity extends AdActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Resolved through Koin on the first getViewModel() call, with this activity as store owner
     * via ActivityStoreOwner; LazyThreadSafetyMode.NONE does no locking, so the first access must
     * not race across threads.
     */
    public final Lazy<TorbeZoViewModel> viewModelLazy;
    /**
     * Created once on first access and then shared by the pager and every listener below, which
     * all read its items list.
     */
    public final Lazy<ThemeAdapter> adapterLazy;
    /**
     * Theme handed in through EXTRA_THEME, null when the extra is absent, and kept only until the
     * first themes emission has selected a page.
     */
    public ThemeMusic pendingTheme;

    public ThemeDetailActivity() {
        // Both lazies only store factories here, so nothing is resolved or built until onLoadData
        // first touches them.
        ActivityStoreOwner storeProducer = new ActivityStoreOwner(this);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new TorbeZoViewModelInitializer(this, null, null, storeProducer, null));
        this.adapterLazy = LazyKt.lazy(ThemeAdapterFactory.ADAPTER_FACTORY);
    }

    public static final ThemeAdapter getAdapter(ThemeDetailActivity activity) {
        return (ThemeAdapter) activity.adapterLazy.getValue();
    }

    /**
     * Returns the item under the pager's current position, or null when that position is outside
     * the list, e.g. before any themes arrive (empty list, position 0); callers skip their edit on
     * null.
     */
    private ThemeMusic getCurrentTheme() {
        List items = getAdapter(this).items;
        int index = ((SettingsBinding) this.getBinding()).pager.getCurrentItem();
        return index >= 0 && index < items.size() ? (ThemeMusic) items.get(index) : null;
    }

    @Override
    public void onLoadData() {
        AppCompatImageView backButton = ((SettingsBinding) this.getBinding()).icon;
        final class OnBackClick extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                ThemeDetailActivity.this.finish();
                return Unit.INSTANCE;
            }

            OnBackClick() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(backButton, new OnBackClick());
        Parcelable extraTheme = this.getIntent().getParcelableExtra("EXTRA_THEME");
        this.pendingTheme = (ThemeMusic) extraTheme;
        ((SettingsBinding) this.getBinding()).pager.setPageTransformer((ViewPager2.PageTransformer) (new ThemePageTransformer()));
        ViewPager2 themePager = ((SettingsBinding) this.getBinding()).pager;
        themePager.setAdapter((ThemeAdapter) this.adapterLazy.getValue());
        ((SettingsBinding) this.getBinding()).pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                try {
                    TextView indicator = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).label;
                    StringBuilder text = new StringBuilder();
                    indicator.setText(text.append(position + 1).append("/").append(ThemeDetailActivity.getAdapter(ThemeDetailActivity.this).getItemCount()).toString());
                    // Reads the item at the pager's current item rather than the callback
                    // position; an index outside the list throws and lands in the catch below,
                    // leaving the controls unchanged.
                    ThemeMusic theme = (ThemeMusic) ThemeDetailActivity.getAdapter(ThemeDetailActivity.this).items.get(((SettingsBinding) ThemeDetailActivity.this.getBinding()).pager.getCurrentItem());
                    if (theme == null) {
                        return;
                    }

                    // Both bars run 0..100: alpha 0..1 maps as alpha*100 (0.4 gives 40) and blur
                    // radius 0..25 as radius/25*100 (10 gives 40), with the int cast truncating.
                    // These programmatic setProgress calls don't write back, since the alpha
                    // listener needs fromUser and the blur listener acts only when tracking stops.
                    int value = 100;
                    SeekBar seekBar = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).seekBarA;
                    seekBar.setProgress((int) (theme.getAlpha() * (float) value));
                    seekBar = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).seekBar;
                    seekBar.setProgress((int) ((float) theme.getBlurRadius() / (float) 25 * (float) value));
                    // setChecked fires the switch listener only when the state changes, which
                    // writes the same value back into this theme and refreshes its page.
                    SwitchCompat nightModeSwitch = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).toggle;
                    nightModeSwitch.setChecked(theme.isNightMode());
                } catch (Exception e) {
                    // The exception is swallowed; only a stack frame is read and nothing else
                    // happens.
                    StackTraceElement callerClass = StackTraceUtils.getStackTrace2(e)[1];
                }

            }
        });
        // Each new theme list replaces the adapter's items, then a page is selected.
        this.getViewModel().themes.observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                List items = (List) value;
                ThemeAdapter adapter = getAdapter(ThemeDetailActivity.this);
                adapter.setItems(items);
                adapter = getAdapter(ThemeDetailActivity.this);
                ThemeMusic pickTheme = ThemeDetailActivity.this.pendingTheme;
                // Position of the theme passed in the intent, -1 when it is not in the list
                int foundIndex = -1;
                int index = 0;

                // Compares ids with null-tolerant equality and stops at the first match. With
                // pendingTheme null the target id is null, so a null item or an item with a null
                // id still matches; with no match foundIndex stays -1.
                for (Iterator iterator = adapter.items.iterator(); iterator.hasNext(); ++index) {
                    ThemeMusic item = (ThemeMusic) iterator.next();
                    if (Intrinsics.areEqual(item != null ? item.getId() : null, pickTheme != null ? pickTheme.getId() : null)) {
                        foundIndex = index;
                        break;
                    }
                }

                Integer candidate = foundIndex;
                // Maps -1 to page 0 and any found index to itself: a match at 3 selects page 3, no
                // match selects page 0.
                Integer position = candidate > -1 ? candidate : null;
                int selectedPosition = position != null ? position : 0;
                ((SettingsBinding) ThemeDetailActivity.this.getBinding()).pager.setCurrentItem(selectedPosition, false);
                // Cleared so later emissions no longer search for the intent's theme.
                ThemeDetailActivity.this.pendingTheme = null;
            }
        });
        // Alpha bar spans 0..100 and starts at 40 until a page selection overwrites it;
        // maxProgress is shared with the blur bar below.
        SeekBar seekBar = ((SettingsBinding) this.getBinding()).seekBarA;
        int maxProgress = 100;
        seekBar.setMax(maxProgress);
        seekBar = ((SettingsBinding) this.getBinding()).seekBarA;
        seekBar.setProgress(40);
        ((SettingsBinding) this.getBinding()).seekBarA.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // Only user drags change the theme, so the programmatic updates from
                // onPageSelected don't write back.
                if (fromUser) {
                    ThemeMusic theme = ThemeDetailActivity.this.getCurrentTheme();
                    if (theme != null) {
                        SeekBar alphaBar = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).seekBarA;
                        // Alpha is progress over max, e.g. 40 of 100 gives 0.4.
                        float newAlpha = (float) progress / (float) alphaBar.getMax();
                        theme.setAlpha(newAlpha);
                    }

                    // The page is refreshed even when no theme was found; the non-null
                    // Unit.INSTANCE payload lets RecyclerView rebind the same holder in place
                    // rather than running a full change animation.
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) ThemeDetailActivity.getAdapter(ThemeDetailActivity.this);
                    ViewPager2 pager = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).pager;
                    adapter.notifyItemChanged(pager.getCurrentItem(), Unit.INSTANCE);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        }));
        seekBar = ((SettingsBinding) this.getBinding()).seekBar;
        seekBar.setMax(maxProgress);
        seekBar = ((SettingsBinding) this.getBinding()).seekBar;
        // Blur bar spans 0..100 and starts at 50.
        seekBar.setProgress(50);
        ((SettingsBinding) this.getBinding()).seekBar.setOnSeekBarChangeListener((SeekBar.OnSeekBarChangeListener) (new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            // Blur is committed only when the drag ends, unlike alpha, which follows every user
            // change.
            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                ThemeMusic theme = ThemeDetailActivity.this.getCurrentTheme();
                if (theme != null) {
                    SeekBar blurBar = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).seekBar;
                    float newBlur = blurBar.getProgress();
                    blurBar = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).seekBar;
                    // Progress is rescaled to a radius of 0..25 and rounded: 40 gives 10.0, so 10,
                    // and 50 gives 12.5, which rounds to 13.
                    int blurRadius = MathKt.roundToInt(newBlur / (float) blurBar.getMax() * (float) 25);
                    theme.setBlurRadius(blurRadius);
                }

                RecyclerView.Adapter adapter = (RecyclerView.Adapter) ThemeDetailActivity.getAdapter(ThemeDetailActivity.this);
                ViewPager2 pager = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).pager;
                adapter.notifyItemChanged(pager.getCurrentItem(), Unit.INSTANCE);
            }
        }));
        TorbeZoViewModel viewModel = this.getViewModel();
        // Loading runs through CoroutineLauncher.launchIO; the pager fills only when the themes
        // observer above sees a new list.
        CoroutineLauncher.launchIO(new LoadThemeCoroutine(viewModel, null));
        MaterialButton setThemeButton = ((SettingsBinding) this.getBinding()).button;
        final class OnSetThemeClick extends Lambda<Unit> implements Function1<View, Unit> {
            @Override
            public Unit invoke(View it) {
                // Does nothing without a current theme. Otherwise the save is launched on IO and
                // night mode is applied app-wide at once, without waiting for it: 2 is
                // AppCompatDelegate.MODE_NIGHT_YES and 1 is MODE_NIGHT_NO.
                ThemeMusic theme = ThemeDetailActivity.this.getCurrentTheme();
                if (theme != null) {
                    TorbeZoViewModel selectedViewModel = ThemeDetailActivity.this.getViewModel();
                    CoroutineLauncher.launchIO(new SaveThemeCoroutine(selectedViewModel, theme, null));
                    AppCompatDelegate.setDefaultNightMode(theme.isNightMode() ? 2 : 1);
                }
                return Unit.INSTANCE;
            }

            OnSetThemeClick() {
                super(1);
            }
        }
        ViewUtils.setOnClickNoDoubleClick(setThemeButton, new OnSetThemeClick());
        // Maps save progress to the UI: loading shows a progress-only dialog, success returns
        // RESULT_OK (-1) to the caller and closes the screen, and any other status is ignored
        // here.
        this.getViewModel().loadState.observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                ResourceData result = (ResourceData) value;
                ResourceState state = result.status;
                switch (state) {
                    case STATE_LOADING:
                        ThemeDetailActivity.this.showLoadingDialog(BaseActivity.DialogMode.ONLY_PROGRESS);
                        break;
                    case STATE_SUCCESS:
                        ThemeDetailActivity.this.setResult(-1);
                        ThemeDetailActivity.this.finish();
                        break;
                    default:
                        break;
                }

            }
        });
        ((SettingsBinding) this.getBinding()).toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Stores the switch state on the current theme, if any, and refreshes its page the
                // same way the alpha bar does.
                ThemeMusic theme = ThemeDetailActivity.this.getCurrentTheme();
                if (theme != null) {
                    theme.setNightMode(isChecked);
                }

                RecyclerView.Adapter adapter = (RecyclerView.Adapter) ThemeDetailActivity.getAdapter(ThemeDetailActivity.this);
                ViewPager2 pager = ((SettingsBinding) ThemeDetailActivity.this.getBinding()).pager;
                adapter.notifyItemChanged(pager.getCurrentItem(), Unit.INSTANCE);
            }
        });
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater) {
        // Inflates without a parent, then looks up each required child in a fixed order; missingId
        // always holds the id being checked, so the first absent view is the one named in the
        // exception, e.g. a layout without btSetTheme reports btSetTheme.
        View root = inflater.inflate(R.layout.activity_detail_theme, null, false);
        // Id of the first required child view that is missing from the layout
        int missingId = R.id.actionBar;
        LinearLayoutCompat actionBar = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.actionBar);
        if (actionBar != null) {
            missingId = R.id.btSetTheme;
            MaterialButton btSetTheme = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btSetTheme);
            if (btSetTheme != null) {
                missingId = R.id.ivBack;
                AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.ivBack);
                if (ivBack != null) {
                    missingId = R.id.lnAlpha;
                    LinearLayoutCompat lnAlpha = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.lnAlpha);
                    if (lnAlpha != null) {
                        missingId = R.id.lnBlur;
                        LinearLayoutCompat lnBlur = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.lnBlur);
                        if (lnBlur != null) {
                            missingId = R.id.seekBarAlpha;
                            AppCompatSeekBar seekBarAlpha = (AppCompatSeekBar) ViewBindings.findChildViewById(root, R.id.seekBarAlpha);
                            if (seekBarAlpha != null) {
                                missingId = R.id.seekBarBlur;
                                AppCompatSeekBar seekBarBlur = (AppCompatSeekBar) ViewBindings.findChildViewById(root, R.id.seekBarBlur);
                                if (seekBarBlur != null) {
                                    missingId = R.id.swNightMode;
                                    SwitchMaterial swNightMode = (SwitchMaterial) ViewBindings.findChildViewById(root, R.id.swNightMode);
                                    if (swNightMode != null) {
                                        missingId = R.id.tvIndicator;
                                        TextView tvIndicator = (TextView) ViewBindings.findChildViewById(root, R.id.tvIndicator);
                                        if (tvIndicator != null) {
                                            missingId = R.id.tvTitle;
                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvTitle);
                                            if (tvTitle != null) {
                                                missingId = R.id.vpTheme;
                                                ViewPager2 vpTheme = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vpTheme);
                                                if (vpTheme != null) {
                                                    return new SettingsBinding((FrameLayout) root, actionBar, btSetTheme, ivBack,
                                                            lnAlpha, lnBlur, seekBarAlpha, seekBarBlur, swNightMode, tvIndicator, tvTitle, vpTheme);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The first call resolves the view model through TorbeZoViewModelInitializer; later calls
     * return the cached instance.
     */
    public final TorbeZoViewModel getViewModel() {
        return (TorbeZoViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_theme;
    }

    /**
     * This screen gives the base class no background or overlay image view.
     */
    @Override
    public AppCompatImageView getBackgroundImage() {
        return null;
    }

    @Override
    public AppCompatImageView getOverlayImage() {
        return null;
    }

    /**
     * Empty holder with no members; the marker constructor is only called with null, from the
     * static field.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
