/*
 * Formatting helpers for byte sizes, download progress, dates, durations and file names, plus a
 * Koin view-model lookup for activities. formatSize and formatProgress both depend on roundTo,
 * which rounds through BigDecimal with half-up rounding. formatDuration depends on padTwoDigits
 * for its minute and second fields.
 */
package app.util2;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;

import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.internal.Intrinsics;
import org.koin.androidx.viewmodel.ViewModelOwner;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.text.Regex;
import org.koin.androidx.viewmodel.koin.KoinExtKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class FormatUtilsKt {

    // given a bytes file size return a formated file size
    // that looks like 10.1MB or 1.5GB
    public static final String formatSize(long bytes) {
        double kiloBytes = bytes / 1024.0;
        double megaBytes = kiloBytes / 1024.0;
        double gigaBytes = megaBytes / 1024.0;

        // Each unit step divides by 1024, so 1,572,864 bytes gives 1.5 MB and the result is 1.5MB.
        double megaBytesRounded = roundTo(roundTo(megaBytes, 1), 1);
        double kiloBytesRounded = roundTo(roundTo(kiloBytes, 1), 1);
        double gigaBytesRounded = roundTo(roundTo(gigaBytes, 1), 1);

        // The GB form needs strictly more than 1.0 after rounding, so exactly 1,073,741,824 bytes
        // prints as 1024.0MB. A rounded MB value below 1.0 switches to KB, so 900,000 bytes prints
        // as 878.9KB.
        if (gigaBytesRounded > 1) {
            return gigaBytesRounded + "GB";
        }

        if (megaBytesRounded < 1) {
            return kiloBytesRounded + "KB";
        }

        return megaBytesRounded + "MB";
    }

    // returns progress string of downloaded/total
    // e.g 10.1MB/29.0MB
    public static final String formatProgress(long downloaded, long total) {
        // When the total is zero or negative, only the downloaded size is shown, without a slash.
        if (total > 0) {
            return formatSize(downloaded) + "/" + formatSize(total);
        }
        return formatSize(downloaded);
    }

    public static final String formatDate(Calendar cal, String pattern) {
        // An invalid pattern makes SimpleDateFormat throw; the exception is swallowed and the
        // method returns an empty string.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(cal.getTime());
        } catch (Exception e) {
            StackTraceElement caller = StackTraceUtils.getStackTrace2(e)[1];
        }
        return "";
    }

    public static final <T extends ViewModel> T getViewModel(
            ComponentActivity componentActivity,
            Qualifier qualifier,
            Function0<Bundle> extras,
            Function0<ViewModelOwner> owner,
            KClass<T> clazz,
            Function0<? extends DefinitionParameters> parameters
    ) {
        Intrinsics.checkNotNullParameter(componentActivity, "$this$getViewModel");
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Resolves the Koin instance from the activity and passes every other argument through
        // unchanged.
        return KoinExtKt.getViewModel(ComponentCallbackExtKt.getKoin(componentActivity), qualifier, extras, owner, clazz, parameters);
    }

    public static final String toValidFileName(String str) {
        Intrinsics.checkNotNullParameter(str, "$this$makeValidFileName");
        // Backslash, slash, colon, asterisk, question mark, double quote, angle brackets, pipe and
        // dot each become an underscore, so a/b.mp3 becomes a_b_mp3.
        Regex regexPattern = new Regex("[\\\\/:*?\"<>|.]");
        String replacement = "_";
        Intrinsics.checkNotNullParameter(str, "input");
        Intrinsics.checkNotNullParameter(replacement, "replacement");
        String replaceAll = regexPattern.replace(str, replacement);
        Intrinsics.checkNotNullExpressionValue(replaceAll, "regexPattern.replace(str, replacement)");
        return replaceAll;
    }

    public static final String formatDuration(long millis) {
        // 3,725,000 ms gives 1:02:05. Under an hour the hour part is left out, so 65,000 ms gives
        // 01:05.
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / 60000) % 60;
        long hours   = millis / 3600000;

        StringBuilder timeFormatted = new StringBuilder();
        if (hours > 0) {
            timeFormatted.append(hours).append(":");
        }
        timeFormatted.append(padTwoDigits(minutes)).append(":").append(padTwoDigits(seconds));

        return timeFormatted.toString();
    }

    public static final double roundTo(double value, int n) {
        // Rounding the printed decimal means 0.15 rounds to 0.2, whereas the exact binary value,
        // which is just below 0.15, would round to 0.1.
        return new BigDecimal(String.valueOf(value)).setScale(n, RoundingMode.HALF_UP).doubleValue();
    }

    public static final String padTwoDigits(long num) {
        return (num >= 10) ? String.valueOf(num) : "0" + num;
    }

    public static final long minutesToMillis(long minutes) {
        // The multiplication uses long arithmetic, so 5 minutes gives 300,000.
        return minutes * 60 * 1000; // 60 seconds, 1000 milliseconds
    }
}
