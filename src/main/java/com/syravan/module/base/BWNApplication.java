/*
 * Entry application class whose only job is to configure Tinker's loader and delegate.
 */
package com.syravan.module.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The application the manifest names. Tinker loads any installed patch first, then hands every
 * life-cycle call over to BWNApplicationLike, which it creates from its name.
 */
public class BWNApplication extends TinkerApplication {

    public BWNApplication() {
        // The delegate name must stay in step with BWNApplicationLike's full class name, because
        // Tinker creates it from this string.
        super(ShareConstants.TINKER_ENABLE_ALL, "com.syravan.module.base.BWNApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
