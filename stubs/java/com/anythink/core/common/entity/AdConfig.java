// Stand-in for the ad SDK: a placement's ad configuration.
package com.anythink.core.common.entity;

public class AdConfig {
    public int adFormat;
    public ExtraConfig extraConfig;

    /** Extra settings of the configuration; bg is the template background. */
    public static class ExtraConfig {
        private final String bg;

        public ExtraConfig(String bg) {
            this.bg = bg;
        }

        public String bg() {
            return bg;
        }
    }
}
