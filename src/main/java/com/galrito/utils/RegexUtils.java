package com.galrito.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of phone numbers and ID card numbers.
 */
public class RegexUtils {
    /**
     * Weight i applies to body digit i, for the 17 digits before the check character.
     */
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11, which runs 0..10, so a remainder of 2 expects 'X'.
     */
    private static final String ID_CHECK = "10X98765432";

    /** Mainland mobile number: 11 digits, 13x to 19x. */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches("^1[3-9]\\d{9}$", input);
    }

    /** 1 followed by 10 digits. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }

    /** 18-character resident ID: 17 digits with a real birth date (chars 7-14), then the ISO 7064 MOD 11-2 check char. */
    public static boolean isIDCard18(CharSequence input) {
        // The regex fixes the century (18, 19 or 20) and allows only digits in the body, which
        // keeps the '0' subtraction below in 0..9.
        if (input == null || !Pattern.matches("^[1-9]\\d{5}(18|19|20)\\d{9}[\\dXx]$", input)) {
            return false;
        }
        // Upper-cases the check character so a trailing 'x' matches 'X'.
        String id = input.toString().toUpperCase(Locale.ROOT);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            // Birth dates after now fail. The comparison uses the device clock and default time
            // zone.
            if (format.parse(id.substring(6, 14)).after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Example: a weighted sum of 189 gives 189 % 11 = 2, so the last character must be 'X'.
        return id.charAt(17) == ID_CHECK.charAt(sum % 11);
    }
}
