package app.bridge;

import java.util.regex.Pattern;

/** Number-string checks. */
public final class ValidationUtils {
    /**
     * Accepts "5", "+5.", ".5" and "-0.25". Rejects exponents, a lone "." and the empty string.
     */
    private static final Pattern DECIMAL = Pattern.compile("[+-]?(\\d+\\.?|\\d*\\.\\d+)");

    private ValidationUtils() {
    }

    /** True when s is a plain decimal of at most 310 characters, so new BigDecimal(s) succeeds. */
    public static boolean isNumericString(String s) {
        return s != null && s.length() <= 310 && DECIMAL.matcher(s).matches();
    }
}
