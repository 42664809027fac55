/*
 * Checks uidHasPackageName against the test application's own uid and package. The matching pair
 * gives true, and a neighbouring uid or an unknown package name gives false.
 */
package app.wrappers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import wrappers.PackageManagerWrappers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageManagerWrappersTest {

    /** AppOpsManager's SecurityException becomes false. */
    @Test
    public void uidHasPackageNameOnlyForThePackagesOwnUid() {
        Application app = RuntimeEnvironment.getApplication();
        // This is the uid Robolectric assigned the test application, which owns its package name.
        int uid = app.getApplicationInfo().uid;
        PackageManagerWrappers wrappers = PackageManagerWrappers.get(app);
        assertTrue(wrappers.uidHasPackageName(uid, app.getPackageName()));
        assertFalse(wrappers.uidHasPackageName(uid + 1, app.getPackageName()));
        assertFalse(wrappers.uidHasPackageName(uid, "no.such.pkg"));
    }
}
