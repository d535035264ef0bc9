/*
 * Checks that an IconListItemRunnable, posted on an item shown in an activity, sets the title's
 * end margin from whether the end icon is visible. The test builds the item by hand, adding a
 * title and an end icon under the ids the item looks up, and makes it the activity's content view.
 * It posts the runnable once with the icon shown and once after hiding it, idling the looper after
 * each post. The expected margins are 144 with the icon shown and 40 with it gone.
 */
package com.zallezo.component.list.item;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallezo.component.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListItemRunnableTest {

    /** Posted on a shown icon item, the runnable leaves room at the title's end while the end icon shows, and less once it is gone. */
    @Test
    public void iconItemRunnableFitsTheTitleToTheEndIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The item is built with null attributes, so it has no XML attributes.
        IconListItem item = new IconListItem(activity, null);
        TextView title = new TextView(activity);
        // The title and end icon take the ids the item looks them up by.
        title.setId(R.id.title);
        item.addView(title);
        ImageView endIcon = new ImageView(activity);
        endIcon.setId(com.zallezo.common.R.id.end_icon_1);
        item.addView(endIcon);
        activity.setContentView(item);

        // Posting runs the runnable after the layout pass, once the views have sizes.
        item.post(new IconListItemRunnable(item, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(144, ((ConstraintLayout.LayoutParams) title.getLayoutParams()).getMarginEnd());

        endIcon.setVisibility(View.GONE);
        item.post(new IconListItemRunnable(item, 1));
        ShadowLooper.idleMainLooper();
        assertEquals(40, ((ConstraintLayout.LayoutParams) title.getLayoutParams()).getMarginEnd());
    }
}
