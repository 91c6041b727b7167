// Stand-in for androidx.annotation.RecentlyNonNull, the nullness annotation that the Android SDK's
// android.jar carries and no served package holds; it marks a value as not null and does nothing else.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull {
}
