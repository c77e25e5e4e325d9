// Stands in for the ad SDK's ad types.
package com.drateno.advert.entity;

public enum AdvertType {
    Interstitial, Video, Banner, Splash, Native
}
