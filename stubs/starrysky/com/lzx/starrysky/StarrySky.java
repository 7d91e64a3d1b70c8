/** Stand-in for StarrySky (not served here): init returns the settings builder; the stand-in plays no
 *  audio itself. */
package com.lzx.starrysky;

import android.content.Context;

public final class StarrySky {

    private StarrySky() {
    }

    public static StarrySkyInstall init(Context context) {
        return new StarrySkyInstall();
    }
}
