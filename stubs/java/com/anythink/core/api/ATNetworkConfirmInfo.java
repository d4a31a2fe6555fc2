// Stand-in for the ad SDK: what a download confirmation shows.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
