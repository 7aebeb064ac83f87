/*
 * Keeps app settings and training progress in memory, backed by the private SharedPreferences file
 * "storage". The first getInstance call runs loadPreferences, which reads every key once with
 * defaults; afterwards getters read only the cached fields. Each setter updates its field and then
 * writes its key with apply, which persists asynchronously. Setters for the current level, current
 * day and last training date also call every registered PreferenceListener, synchronously on the
 * caller's thread.
 */
package com.midabex.squats.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.midabex.squats.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.joda.time.LocalDate;

public class PreferencesStore {
    private static PreferencesStore instance;
    private SharedPreferences prefs;

    /**
     * Duplicates are allowed, so a listener added twice is called twice; a listener must not add
     * or remove listeners from inside onPreferencesChanged, since the for-each loop would throw
     * ConcurrentModificationException.
     */
    private List<PreferenceListener> listeners = new ArrayList<>();

    /**
     * Each date is null when its stored value is missing or readDate could not parse it.
     */
    private LocalDate lastNotificationDate;
    private LocalDate lastRateAppDialogDate;
    private LocalDate lastTrainingDate;

    private boolean notificationEnabled;
    private boolean trainingInstructionsEnabled;
    private boolean firstRun;
    private boolean levelConfirmed;

    private boolean userRatedApp;
    private int rateAppDialogShownTimes;

    private String userId;

    /**
     * Null means not set yet; on disk that is an absent key or any negative number.
     */
    private Integer currentDay;
    private Integer currentLevel;
    private Integer initialSquatsAmount;

    private PreferencesStore() {
    }

    /**
     * Only the first call's context is used to load; later calls return the cached store.
     */
    public static PreferencesStore getInstance(Context applicationContext) {
        if (instance == null) {
            instance = loadPreferences(applicationContext);
        }
        return instance;
    }

    public String getUserId() {
        return userId;
    }

    public LocalDate getLastNotificationDate() {
        return lastNotificationDate;
    }

    public void setLastNotificationDate(LocalDate lastNotificationDate) {
        this.lastNotificationDate = lastNotificationDate;
        persistLastNotificationDate();
    }

    public LocalDate getLastRateAppDialogDate() {
        return lastRateAppDialogDate;
    }

    public void setLastRateAppDialogDate(LocalDate lastRateAppDialogDate) {
        this.lastRateAppDialogDate = lastRateAppDialogDate;
        persistLastRateAppDialogDate();
    }

    public LocalDate getLastTrainingDate() {
        return lastTrainingDate;
    }

    public void setLastTrainingDate(LocalDate lastTrainingDate) {
        this.lastTrainingDate = lastTrainingDate;
        persistLastTrainingDate();
    }

    public boolean isLevelConfirmed() {
        return levelConfirmed;
    }

    public void setLevelConfirmed(boolean levelConfirmed) {
        this.levelConfirmed = levelConfirmed;
        prefs.edit().putBoolean("isLevelConfirmed", levelConfirmed).apply();
    }

    public boolean isFirstRun() {
        return firstRun;
    }

    public void setFirstRun(boolean firstRun) {
        this.firstRun = firstRun;
        prefs.edit().putBoolean("firstRun", firstRun).apply();
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
        prefs.edit().putBoolean("notificationEnabled", this.notificationEnabled).apply();
    }

    public boolean isUserRatedApp() {
        return userRatedApp;
    }

    public void setUserRatedApp(boolean userRatedApp) {
        this.userRatedApp = userRatedApp;
        prefs.edit().putBoolean("isUserRatedApp", userRatedApp).apply();
    }

    public boolean isTrainingInstructionsEnabled() {
        return trainingInstructionsEnabled;
    }

    public void setTrainingInstructionsEnabled(boolean trainingInstructionsEnabled) {
        this.trainingInstructionsEnabled = trainingInstructionsEnabled;
        prefs.edit().putBoolean("trainingInstructionsEnabled", trainingInstructionsEnabled).apply();
    }

    public int getRateAppDialogShownTimes() {
        return rateAppDialogShownTimes;
    }

    public void setRateAppDialogShownTimes(int rateAppDialogShownTimes) {
        this.rateAppDialogShownTimes = rateAppDialogShownTimes;
        prefs.edit().putInt("rateAppDialogShownTimes", rateAppDialogShownTimes).apply();
    }

    /**
     * The value is unboxed for putInt, so null throws; a negative amount is stored but reads back
     * as null after the next load.
     */
    public void setInitialSquatsAmount(Integer amount) {
        this.initialSquatsAmount = amount;
        prefs.edit().putInt("initialSquatsAmount", amount).apply();
    }

    public Integer getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Persisted before notifying, so listeners reading the store see the new level; same null and
     * negative rules as the initial amount.
     */
    public void setCurrentLevel(Integer level) {
        this.currentLevel = level;
        prefs.edit().putInt("currentLevel", level).apply();
        notifyListeners();
    }

    public Integer getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(Integer day) {
        this.currentDay = day;
        prefs.edit().putInt("currentDay", day).apply();
        notifyListeners();
    }

    /**
     * Absent keys read as -1 and become null; e.g. a stored 3 yields 3, a stored -5 yields null.
     */
    private static Integer getOptionalInt(SharedPreferences prefs, String key) {
        int value = prefs.getInt(key, -1);
        return value < 0 ? null : value;
    }

    public void addListener(PreferenceListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(PreferenceListener listener) {
        this.listeners.remove(listener);
    }

    private void notifyListeners() {
        for (PreferenceListener listener: listeners) {
            listener.onPreferencesChanged();
        }
    }

    private void persistLastNotificationDate() {
        prefs.edit().putString("lastNotificationDate", DateUtils.formatDate(lastNotificationDate)).apply();
    }

    private void persistLastRateAppDialogDate() {
        prefs.edit().putString("lastRateAppDialogDate", DateUtils.formatDate(lastRateAppDialogDate)).apply();
    }

    /**
     * Of the three dates, only the training date notifies listeners.
     */
    private void persistLastTrainingDate() {
        prefs.edit().putString("lastTrainingDate", DateUtils.formatDate(lastTrainingDate)).apply();
        notifyListeners();
    }

    private void persistUserId() {
        prefs.edit().putString("userId",  userId).apply();
    }


    /**
     * The user id is resolved and saved first, so it exists before anything else reads the store.
     */
    private static PreferencesStore loadPreferences(Context applicationContext) {
        PreferencesStore result = new PreferencesStore();
        SharedPreferences prefs = applicationContext.getSharedPreferences("storage", Context.MODE_PRIVATE);
        result.prefs = prefs;
        result.userId = prefs.getString("userId", null);
        if (result.userId == null) {
            result.userId = generateUserId();
            result.persistUserId();
        }
        result.lastRateAppDialogDate = readDate(prefs, "lastRateAppDialogDate", "");
        // Falls back to a fixed past date rather than a blank string, unlike the other two dates.
        result.lastNotificationDate = readDate(prefs, "lastNotificationDate", "1900-01-01");
        result.lastTrainingDate = readDate(prefs, "lastTrainingDate", "");
        result.notificationEnabled = prefs.getBoolean("notificationEnabled", true);
        result.trainingInstructionsEnabled = prefs.getBoolean("trainingInstructionsEnabled", true);
        // Defaults to true so a fresh install is reported once by Analytics.trackFirstInstall.
        result.firstRun = prefs.getBoolean("firstRun", true);
        result.levelConfirmed = prefs.getBoolean("isLevelConfirmed", false);
        result.userRatedApp = prefs.getBoolean("isUserRatedApp", false);
        result.rateAppDialogShownTimes = prefs.getInt("rateAppDialogShownTimes", 0);
        result.initialSquatsAmount = getOptionalInt(prefs, "initialSquatsAmount");
        result.currentLevel = getOptionalInt(prefs, "currentLevel");
        result.currentDay = getOptionalInt(prefs, "currentDay");
        return result;
    }

    /**
     * Any exception from reading or parsing is swallowed and yields null.
     */
    private static LocalDate readDate(SharedPreferences prefs, String key, String defVal) {
        LocalDate result = null;
        try {
            result = DateUtils.parseDate(prefs.getString(key, defVal));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds 20 characters, each 'a' plus 0–25, so the id is always 20 lowercase letters a–z.
     */
    private static String generateUserId() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i=0; i<20; i++) {
            char symbol = (char)(97 + random.nextInt(26));
            builder.append(symbol);
        }
        return builder.toString();
    }
}
