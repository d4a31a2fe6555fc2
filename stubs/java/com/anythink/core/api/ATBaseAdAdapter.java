// Stand-in for the ad SDK: a network adapter.
package com.anythink.core.api;

public class ATBaseAdAdapter {
}
