package com.qualaro.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * Texts configured in static_strings.properties beside this class.
 */
public final class StaticStrings {
    private static final Properties TEXTS = new Properties();

    static {
        try (InputStream in = StaticStrings.class.getResourceAsStream("static_strings.properties")) {
            TEXTS.load(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The configured text, or "" when none is set.
     */
    public static String get(String key) {
        return TEXTS.getProperty(key, "");
    }

    public static String getOrDefault(String key, String defaultText) {
        String text = get(key);
        return text.isEmpty() ? defaultText : text;
    }
}
