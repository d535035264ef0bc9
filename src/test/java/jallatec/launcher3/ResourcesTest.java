/*
 * Checks that ids compiled into other packages' R classes name the expected entries of the app's
 * package in the app's resources.
 */
package jallatec.launcher3;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** public.xml pins what a given R.java names; attr and anim trade type ids in the link and are put back. */
    @Test
    public void pinnedResourcesResolveUnderTheIdsTheGivenRNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // getResourceName throws Resources.NotFoundException for an id missing from the table, so
        // an id that moved fails either by throwing or by naming another entry.
        assertEquals("jallatec.launcher3:string/app_name", res.getResourceName(com.zallezo.component.R.string.app_name));
        assertEquals("jallatec.launcher3:attr/textAppearanceButton",
                res.getResourceName(com.zallezo.theme.tv.R.attr.textAppearanceButton));
        assertEquals("jallatec.launcher3:anim/abc_fade_in", res.getResourceName(androidx.appcompat.R.anim.abc_fade_in));
    }
}
