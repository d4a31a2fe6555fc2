// Stand-in for the ad SDK: a third-party ad's material.
package com.anythink.core.api;

public interface IATThirdPartyMaterial {
}
