/* Stand-in for vivo's ad SDK (the ad service is not part of this project): the init callback. */
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
