/*
 * Holds the app-wide settings in one lazily created shared instance. The application calls
 * configure at start and other code reads the values back through the getters, so each getter
 * returns what configure last received, or null and zero before it runs.
 */
package com.cs.tools;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Singleton that the application configures at start: the main class and icon, the store, the
 * three promoted packages and the ad configuration.
 */
public class AppConfig {

    public enum Store { GOOGLE, SAMSUNG }

    private static AppConfig instance = null;

    private Class<?> mainClass = null;
    private int mainIconRes;
    private Store store;
    private AppPackage firstPackage;
    private AppPackage secondPackage;
    private AppPackage thirdPackage;
    private AdConfig adConfig;

    /**
     * Synchronized on the class so two threads calling first cannot each create an instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Replaces every field at once; calling it again overwrites the earlier configuration.
     */
    public void configure(Class<?> mainClass, int mainIconRes, Store store, AppPackage firstPackage,
            AppPackage secondPackage, AppPackage thirdPackage, AdConfig adConfig) {
        this.mainClass = mainClass;
        this.mainIconRes = mainIconRes;
        this.store = store;
        this.firstPackage = firstPackage;
        this.secondPackage = secondPackage;
        this.thirdPackage = thirdPackage;
        this.adConfig = adConfig;
    }

    public boolean isConfigured() {
        // Only the main class is tested, so a configure call passing a null main class still reads
        // as unconfigured.
        return mainClass != null;
    }

    public Class<?> getMainClass() {
        return mainClass;
    }

    public int getMainIconRes() {
        return mainIconRes;
    }

    public Store getStore() {
        return store;
    }

    public AppPackage getFirstPackage() {
        return firstPackage;
    }

    public AppPackage getSecondPackage() {
        return secondPackage;
    }

    public AppPackage getThirdPackage() {
        return thirdPackage;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    /**
     * The versionName of the installed application.
     */
    public String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields an empty string instead of an exception.
            return "";
        }
    }
}
