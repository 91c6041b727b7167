/*
 * Groups Android helpers for screen metrics, theme attributes, keyboard, connectivity, sharing and
 * the rate prompt, as static members usable from Java. Most public names are aliases that forward
 * to one implementation. The mask overloads let Java callers pick Kotlin defaults per parameter.
 * performRate ties RateDialog to two preference stores and AdRemoteConfig to decide whether the
 * prompt is shown. It then reports the decision through its callbacks.
 */
package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import app.ads.AdRemoteConfig
import app.prefs.switchmap.PreferenceStore
import app.repository.ActivityHost
import app.ui.RateDialog
import com.evlavia.player.R
import com.evlavia.player.basemodules.sharepreference.PreferenceStore as AppSharePreference
import java.io.File

object DisplayUtils {
    @JvmStatic
    fun dipToPx(context: Context, dip: Float): Float {
        // Scales by the display density, so 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.resources.displayMetrics)
    }

    @JvmStatic
    fun resolveThemeAttribute(context: Context, resId: Int, typedValue: TypedValue = TypedValue(), resolveRefs: Boolean = true): Int {
        // The Boolean result is ignored, so an unresolved attribute returns whatever data
        // typedValue already held (0 for a fresh TypedValue).
        context.theme.resolveAttribute(resId, typedValue, resolveRefs)
        return typedValue.data
    }

    @JvmStatic
    fun getDrawableResourceId(context: Context, name: String): Int? {
        val id = context.resources.getIdentifier(name, "drawable", context.packageName)
        // getIdentifier returns 0 for an unknown name, which becomes null here.
        return if (id == 0) null else id
    }

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        // The height is reported only when the system's own config says a navigation bar is shown;
        // otherwise, or when either resource is missing, the result is 0.
        val id: Int = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        if (id > 0) {
            val hasNav = resources.getBoolean(id)
            if (hasNav) {
                var navigationBarHeight = 0
                val rid = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (rid > 0) {
                    navigationBarHeight = resources.getDimensionPixelSize(rid)
                }
                return navigationBarHeight
            }
        }
        return 0
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, a new detached View is used, whose window token is null.
        val view: View = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= 23) {
            return if (cm != null) {
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_ETHERNET
                ))
            } else {
                false
            }
        } else {
            val networkInfo = cm?.activeNetworkInfo
            return networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
    }

    @JvmStatic
    fun openAppInStore(context: Context) {
        // The market scheme needs a store app; without one startActivity throws
        // ActivityNotFoundException and a toast is shown instead.
        val uri = Uri.parse("market://details?id=" + context.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showText(context, context.getString(R.string.common_unable_find_market), ToastDuration.SHORT)
        }
    }

    @JvmStatic
    fun performRate(activity: Activity, forceShow: Boolean = false,
                    onRate: (willShowRate: Boolean) -> Unit = {},
                    onOpenRate: () -> Unit = {}) {

        // With forceShow the dialog always appears and onRate(true) is reported. onOpenRate then
        // runs only if the user confirms.
        if (forceShow) {
            // The dialog's confirm button rates, its cancel button only closes it.
            RateDialog.showRateDialog(activity, {
                    openAppInStore(activity)
                    onOpenRate.invoke()
            }, {
            })
            // Resets the download counter when the dialog is shown; this key is in
            // PreferenceStore, while the check below reads downloadCount from AppSharePreference.
            PreferenceStore.getInstance().write("key_count_file_download", 0)
            onRate(true)
        } else {
            val downloadCount: Int = AppSharePreference.instance.downloadCount
            // Example: with downloadCount 3 and rateOfItem 3, no dialog appears and both callbacks
            // run at once with onRate(false).
            if (downloadCount <= AdRemoteConfig.instance.rateOfItem) {
                onRate.invoke(false)
                onOpenRate.invoke()
                return
            }
            // The auto-show flag defaults to true when it was never written.
            if (PreferenceStore.getInstance().readOrDefault("key_auto_show_rate", Boolean::class.java, true) == true) {
                PreferenceStore.getInstance().write("key_count_file_download", 0)
                // In this branch both buttons call onOpenRate, and confirm also opens the store.
                // onRate(true) below runs right after showing, before the user picks.
                RateDialog.showRateDialog(activity, {
                        openAppInStore(activity)
                        onOpenRate.invoke()
                }, {
                        onOpenRate.invoke()
                })
                onRate(true)
            } else {
                onRate(false)
                onOpenRate.invoke()
            }
        }
    }

    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        // Always posts, even from the main thread, so runnable runs on a later loop pass rather
        // than inline.
        Handler(Looper.getMainLooper()).post(runnable)
    }

    @JvmStatic
    fun shareAudioFile(context: ActivityHost, path: String) {
        try {
            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "audio/*"
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
            } else {
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // A null host context makes !! throw, which the catch below turns into the generic
                // error toast like any other failure.
                val uri = FileProvider.getUriForFile(context.getHostContext()!!, "com.evlavia.player.fileProvider", File(path))
                share.putExtra(Intent.EXTRA_STREAM, uri)
            }
            context.startActivity(Intent.createChooser(share, "Share"))
        } catch (e: Exception) {
            ToastHelper.showTextRes(context.getHostContext(), R.string.generic_error, ToastDuration.SHORT)
        }
    }

    // The names and forms the callers use for the helpers above. In the forms with a mask, a set
    // bit leaves that parameter at its default, counting from bit 0 the parameters after the first
    // (context or activity): in getAttrColor bit 1 is typedValue and bit 2 resolveRefs, in
    // showDialog bit 0 is forceShow.
    @JvmStatic fun dpToPx(context: Context, dip: Float) = dipToPx(context, dip)
    @JvmStatic fun screenWidth(context: Context) = getScreenWidth(context)
    @JvmStatic fun getDisplayScreenWidth(context: Context) = getScreenWidth(context)
    @JvmStatic fun getDrawableId(context: Context, name: String) = getDrawableResourceId(context, name)
    @JvmStatic fun getDrawableResId(context: Context, name: String) = getDrawableResourceId(context, name)
    @JvmStatic fun isNetworkConnected(context: Context) = isOnline(context)
    @JvmStatic fun isNetworkAvailable(context: Context) = isOnline(context)
    @JvmStatic fun share(context: ActivityHost, path: String) = shareAudioFile(context, path)
    @JvmStatic fun shareFile(context: ActivityHost, path: String) = shareAudioFile(context, path)
    @JvmStatic fun shareSong(context: ActivityHost, path: String) = shareAudioFile(context, path)

    @JvmStatic
    fun getAttrColor(context: Context, resId: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int) =
        resolveThemeAttribute(context, resId, if (mask and 2 != 0 || typedValue == null) TypedValue() else typedValue,
            if (mask and 4 != 0) true else resolveRefs)
    @JvmStatic fun getThemeColor(context: Context, resId: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int) =
        getAttrColor(context, resId, typedValue, resolveRefs, mask)
    @JvmStatic fun resolveAttrColor(context: Context, resId: Int, typedValue: TypedValue?, resolveRefs: Boolean, mask: Int) =
        getAttrColor(context, resId, typedValue, resolveRefs, mask)

    @JvmStatic
    fun showDialog(activity: Activity, forceShow: Boolean, onRate: ((Boolean) -> Unit)?, onOpenRate: (() -> Unit)?, mask: Int) =
        performRate(activity, if (mask and 1 != 0) false else forceShow, if (mask and 2 != 0 || onRate == null) { _ -> } else onRate,
            if (mask and 4 != 0 || onOpenRate == null) { {} } else onOpenRate)
    @JvmStatic fun setLoading(activity: Activity, forceShow: Boolean, onRate: ((Boolean) -> Unit)?, onOpenRate: (() -> Unit)?, mask: Int) =
        showDialog(activity, forceShow, onRate, onOpenRate, mask)
    @JvmStatic fun showAd(activity: Activity, forceShow: Boolean, onRate: ((Boolean) -> Unit)?, onOpenRate: (() -> Unit)?, mask: Int) =
        showDialog(activity, forceShow, onRate, onOpenRate, mask)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform dimension is not found.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

// The helpers above as top-level functions, in the forms Kotlin callers use.

fun isNetworkAvailable(context: Context) = DisplayUtils.isOnline(context)

fun hideKeyboard(activity: Activity) = DisplayUtils.hideKeyboard(activity)

/**
 * Without this JVM name the extension would compile to the same static isNetworkAvailable(Context)
 * as the function above and clash.
 */
@JvmName("isContextNetworkAvailable")
fun Context.isNetworkAvailable() = DisplayUtils.isOnline(this)
