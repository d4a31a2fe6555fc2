/*
 * Bundles what a mix ad view needs into one object built by MixAdParamsBuilder, whose fields the
 * private constructor copies. The config, request, scene type and placement id are not stored but
 * read through the data source and load config on every call, so they follow those objects. The
 * mediation view is the only field that can change after build.
 */
package com.anythink.basead.mixad.view.params;

import android.content.Context;
import android.view.View;

import com.anythink.basead.mixad.config.MixAdDataSource;
import com.anythink.basead.mixad.config.MixAdLoadConfig;
import com.anythink.core.api.ATNativeAdInfo;
import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;
import com.anythink.core.common.mix.view.api.MixNativeEventListener;

/**
 * What MixAdViewFactory builds its views from. The config and request come from the data source,
 * the scene type and placement id from the load config.
 */
public final class MixAdParams {
    private final Context context;
    private final ATNativeAdInfo nativeAdInfo;
    private final MixAdDataSource dataSource;
    private final MixAdLoadConfig loadConfig;
    private final boolean dontCountDown;
    private final MixNativeEventListener nativeEventListener;
    private final int templateWidth;
    private final int templateHeight;
    /**
     * Null until setMediationView is called; it is the one field the builder does not set.
     */
    private View mediationView;

    /**
     * Private, so instances come only from build(); each build() makes a new object, so later
     * builder calls do not reach params already built.
     */
    private MixAdParams(MixAdParamsBuilder builder) {
        this.context = builder.context;
        this.nativeAdInfo = builder.nativeAdInfo;
        this.dataSource = builder.dataSource;
        this.loadConfig = builder.loadConfig;
        this.dontCountDown = builder.dontCountDown;
        this.nativeEventListener = builder.nativeEventListener;
        this.templateWidth = builder.templateWidth;
        this.templateHeight = builder.templateHeight;
    }

    /**
     * Delegates on each call; a null data source throws NullPointerException here, not at build
     * time.
     */
    public AdConfig getAdConfig() {
        return dataSource.getAdConfig();
    }

    public AdRequest<?> getAdRequest() {
        return dataSource.getAdRequest();
    }

    /**
     * Read from the load config on each call, which therefore must not be null.
     */
    public int getSceneType() {
        return loadConfig.getSceneType();
    }

    public String getPlacementId() {
        return loadConfig.getPlacementId();
    }

    public Context getContext() {
        return context;
    }

    public ATNativeAdInfo getNativeAdInfo() {
        return nativeAdInfo;
    }

    public boolean isDontCountDown() {
        return dontCountDown;
    }

    public MixNativeEventListener getNativeEventListener() {
        return nativeEventListener;
    }

    public int getTemplateWidth() {
        return templateWidth;
    }

    public int getTemplateHeight() {
        return templateHeight;
    }

    /** The custom render's view, kept by show() for createView to reuse. */
    public View getMediationView() {
        return mediationView;
    }

    /**
     * No check or copy: the same view passed in is what getMediationView returns, and a later call
     * replaces it.
     */
    public void setMediationView(View mediationView) {
        this.mediationView = mediationView;
    }

    public static final class MixAdParamsBuilder {
        /**
         * Unset fields keep Java defaults: null for references, false for dontCountDown and 0 for
         * both template sizes.
         */
        private Context context;
        private ATNativeAdInfo nativeAdInfo;
        private MixAdDataSource dataSource;
        private MixAdLoadConfig loadConfig;
        private boolean dontCountDown;
        private MixNativeEventListener nativeEventListener;
        private int templateWidth;
        private int templateHeight;

        public MixAdParamsBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public MixAdParamsBuilder setNativeAdInfo(ATNativeAdInfo nativeAdInfo) {
            this.nativeAdInfo = nativeAdInfo;
            return this;
        }

        public MixAdParamsBuilder setDataSource(MixAdDataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public MixAdParamsBuilder setLoadConfig(MixAdLoadConfig loadConfig) {
            this.loadConfig = loadConfig;
            return this;
        }

        public MixAdParamsBuilder setDontCountDown(boolean dontCountDown) {
            this.dontCountDown = dontCountDown;
            return this;
        }

        public MixAdParamsBuilder setNativeEventListener(MixNativeEventListener nativeEventListener) {
            this.nativeEventListener = nativeEventListener;
            return this;
        }

        public MixAdParamsBuilder setTemplateWidth(int templateWidth) {
            this.templateWidth = templateWidth;
            return this;
        }

        public MixAdParamsBuilder setTemplateHeight(int templateHeight) {
            this.templateHeight = templateHeight;
            return this;
        }

        /**
         * Nothing is checked here, so a missing data source or load config shows up only when a
         * delegating getter runs.
         */
        public MixAdParams build() {
            return new MixAdParams(this);
        }
    }
}
