// Stand-in for the ad SDK: one ad request.
package com.anythink.core.common.entity;

public class AdRequest<T> {
}
