// Stand-in for the ad SDK: a view that shows a mix ad.
package com.anythink.core.common.mix.view.api;

public interface MixAdView {
}
