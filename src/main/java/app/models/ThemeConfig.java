package app.models;

/**
 * The app's theme colours, as "#RRGGBB" strings.
 */
public final class ThemeConfig {
    public static String ACCENT_COLOR = "#FF4081";
}
