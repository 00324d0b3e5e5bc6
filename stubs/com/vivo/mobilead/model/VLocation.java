/* Stand-in for vivo's ad SDK (the ad service is not part of this project): a location that the app may hand to the SDK. */
package com.vivo.mobilead.model;

public class VLocation {
}
