/*
 * Compares the country codes the phone reports in several ways. Each public check builds a fresh
 * list from fields(): the SIM country, the network country, then the default locale's country, all
 * trimmed and lower-cased. A missing telephony service gives empty strings. agree never treats an
 * empty value as a match, so two absent codes never agree. fields() reads WallpaperApp.appContext,
 * so the checks only work once the application's onCreate has set it.
 */
package app.analytics;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorvabex.wallpaper.WallpaperApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Checks on the region the device reports, which LaunchActivity uses to pick a VIP page.
 * The fields, in order: the SIM's country, the network's country and the locale's country.
 * A pair matches when two reported fields agree; a field matches when it agrees with the locale;
 * a token is a part of the locale's language tag (such as "de" in "de-DE").
 */
public final class DeviceChecker {

    private DeviceChecker() {
    }

    /** The SIM's and the network's country agree. */
    public static boolean isFirstPairMatch() {
        List<String> fields = fields();
        return agree(fields.get(0), fields.get(1));
    }

    /** Any two reported fields agree. */
    public static boolean isAnyPairMatch() {
        List<String> fields = fields();
        // Visits each unordered pair once, as (0,1), (0,2) and (1,2), and stops at the first pair
        // that agrees.
        for (int i = 0; i < fields.size(); i++) {
            for (int j = i + 1; j < fields.size(); j++) {
                if (agree(fields.get(i), fields.get(j))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The SIM's country agrees with the locale's. */
    public static boolean isFirstFieldMatch() {
        List<String> fields = fields();
        return agree(fields.get(0), fields.get(2));
    }

    /** The SIM's or the network's country agrees with the locale's. */
    public static boolean isAnyFieldMatch() {
        List<String> fields = fields();
        return agree(fields.get(0), fields.get(2)) || agree(fields.get(1), fields.get(2));
    }

    /** The first token of the locale's language tag (its language) agrees with any reported field. */
    public static boolean isFirstTokenAny() {
        // The tag's first part is a language code, yet it is compared with country codes. It
        // matches only when the two are spelled alike, as with "de" and a German SIM, and never
        // with "en" against "us".
        String first = normalize(Locale.getDefault().toLanguageTag().split("-")[0]);
        for (String field : fields()) {
            if (agree(first, field)) {
                return true;
            }
        }
        return false;
    }

    /** Any of the checks above (a field match is a pair match with the locale, so the pair check covers it). */
    public static boolean isAnyMatch() {
        return isAnyPairMatch() || isFirstTokenAny();
    }

    private static List<String> fields() {
        TelephonyManager telephony = (TelephonyManager) WallpaperApp.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        List<String> fields = new ArrayList<>();
        fields.add(telephony == null ? "" : normalize(telephony.getSimCountryIso()));
        fields.add(telephony == null ? "" : normalize(telephony.getNetworkCountryIso()));
        fields.add(normalize(Locale.getDefault().getCountry()));
        return fields;
    }

    private static String normalize(String value) {
        // Lower-casing with Locale.US avoids locale-specific case rules, such as the Turkish
        // dotless i.
        return value == null ? "" : value.trim().toLowerCase(Locale.US);
    }

    private static boolean agree(String a, String b) {
        // Checking a first keeps empty or missing codes from matching each other.
        return !a.isEmpty() && a.equals(b);
    }
}
