/*
 * Switches the app's resources to US English when the device language is not English, Russian or
 * Ukrainian. The locale is read once when the single instance is created, and the first context
 * passed in is the one kept.
 */
package com.midabex.squats.services;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleManager {

    private static LocaleManager instance;

    private Context context;
    private Locale locale;
    private List<String> supportedLanguages;

    private LocaleManager(Context context) {
        supportedLanguages = Arrays.asList("en", "ru", "uk");
        this.context = context;
        locale = Locale.getDefault();
    }

    public static LocaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleManager(context);
        }
        return instance;
    }

    /**
     * Does nothing for a supported language; the check uses the locale captured at construction,
     * not the current default.
     */
    public void applyDefaultLocale() {
        if (!isSupportedLanguage()) {
            setLocale(Locale.US);
        }
    }

    public boolean isSupportedLanguage() {
        String lang = locale.getLanguage();
        return supportedLanguages.contains(lang);
    }


    private void setLocale(Locale newLocale) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        // Both the JVM default and the resource configuration are changed, so Locale.getDefault()
        // callers and resource lookups agree.
        Locale.setDefault(newLocale);
        config.locale = newLocale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
