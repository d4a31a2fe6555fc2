// Stand-in for the ad SDK: what a full-screen show is given.
package com.anythink.core.basead.params;

import com.anythink.core.common.entity.AdConfig;
import com.anythink.core.common.entity.AdRequest;

public class AdShowParams {
    public String placementId;
    public AdRequest<?> adRequest;
    public AdConfig adConfig;
    public boolean useMediationView;
}
