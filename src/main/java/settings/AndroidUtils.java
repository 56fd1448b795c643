/*
 * Static helpers for Android code that share no state. One reads package info in a way that works
 * across API levels. One turns a chart text dimension into a density-independent size. One returns
 * midnight of the current day in the default time zone. Two read a color or raw data from
 * attributes of the current theme.
 */
package settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;

import it.bralabex.zpellettracker.R;

import java.util.Calendar;
import java.util.Date;

import runtime.Checks;
import androidx.core.content.ContextCompat;

public final class AndroidUtils {

  public static PackageInfo getPackageInfoCompat(PackageManager packageManager, String packageName) {

    try {
      // API 33 and up take a PackageInfoFlags object while older levels take the int overload;
      // both branches ask for flags 0.
      if (Build.VERSION.SDK_INT >= 33) {

        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
        Checks.checkNotNullExpressionValue(packageInfo, "{\n                getPac\u2026.toLong()))\n            }");
        return packageInfo;

      } else {

        @SuppressWarnings("deprecation")
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        Checks.checkNotNullExpressionValue(packageInfo, "{\n                @Suppr\u2026ame, flags)\n            }");
        return packageInfo;

      }
    } catch (Throwable thrown) {
      // rilancia l'eccezione così com'è, senza dichiararla
      throw AndroidUtils.<RuntimeException>sneakyRethrow(thrown);
    }
  }

  public static float getChartTextSize(Resources resources) {
    // getDimension returns pixels, so dividing by density gives dp; for example 24px at density
    // 2.0 becomes 12.
    return  resources.getDimension(R.dimen.chart_bar_text_size) / resources.getDisplayMetrics().density;
  }

  public static Date startOfToday() {

    Date today;

    Calendar calendar = Calendar.getInstance();

    // Clearing every field from milliseconds up to the hour keeps the date and gives 00:00:00.000
    // of today in local time.
    calendar.set(Calendar.MILLISECOND, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.HOUR_OF_DAY, 0);

    today = calendar.getTime();

    Checks.checkNotNullExpressionValue(today, "day.time");

    return today;
  }

  public static int resolveColor(final Context context, final int attr) {

    Checks.checkNotNullParameter(context, "context");

    TypedValue typedValue = new TypedValue();

    Resources.Theme theme = context.getTheme();

    boolean resolveRefs = true;

    theme.resolveAttribute(attr, typedValue, resolveRefs);

    int resId;
    // A resourceId of zero means the attribute held a literal value in data. Otherwise it pointed
    // at a color resource, which ContextCompat loads.
    if ((resId = typedValue.resourceId) == 0) {
      return typedValue.data;
    } else {
      return ContextCompat.getColor(context, resId);
    }
  }

  public static int resolveAttrData(final Context context, final int attr) {

    TypedValue typedValue = new TypedValue();

    Resources.Theme theme = context.getTheme();

    // Unlike resolveColor, resourceId is never checked and the boolean result of resolveAttribute
    // is ignored; whatever sits in data is returned.
    theme.resolveAttribute(attr, typedValue,  /*resolveRef*/true);

    return typedValue.data;
  }

  /**
   * The cast to the type parameter lets a checked exception leave getPackageInfoCompat without a
   * throws clause. The RuntimeException return type only lets callers write throw before the call,
   * since this method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
