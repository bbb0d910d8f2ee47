/*
 * Returns the Application that utilcode's Utils class holds.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class SdkContext {
    public static Application getApplication() {
        return Utils.getApp();
    }
}
