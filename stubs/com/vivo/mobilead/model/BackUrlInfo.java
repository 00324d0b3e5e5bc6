/* Stand-in for vivo's ad SDK (the ad service is not part of this project): the link back to the app; the placeholders open nothing. */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
