// Stands in for the ad SDK's ad error; the callers only pass it along.
package com.drateno.advert.entity;

public class AdErrorCode {
}
