/*
 * Binds the recent-apps fragment layout to typed fields. inflate expands frag_recent and hands the
 * root to bind, which requires six children: the empty-state image, text and container, the
 * divider line, the list and the tab label. It builds the binding only when every one of them is
 * found. Every view it looks up is also kept as a field, and recentLine stays a plain View because
 * no cast is applied to it.
 */
package com.zallezo.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.apps.R;

public final class FragRecentBinding implements ViewBinding {

    @NonNull
    public final ImageView recentEmptyImg;

    @NonNull
    public final TextView recentEmptyTxt;

    @NonNull
    public final RelativeLayout recentEmptyView;

    @NonNull
    public final View recentLine;

    @NonNull
    public final RecyclerView recentList;

    @NonNull
    public final TextView recentTab;

    @NonNull
    public final RelativeLayout rootView;

    public FragRecentBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull RelativeLayout relativeLayout2, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.recentEmptyImg = imageView;
        this.recentEmptyTxt = textView;
        this.recentEmptyView = relativeLayout2;
        this.recentLine = view;
        this.recentList = recyclerView;
        this.recentTab = textView2;
    }

    @NonNull
    public static FragRecentBinding bind(@NonNull View view) {
        // Lookups run in a fixed order and stop at the first null. i is reassigned before each
        // search, so the thrown message names exactly the missing id; for example, a layout that
        // has the three empty-state views but lacks recent_line reports recent_line.
        int i = R.id.recent_empty_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.recent_empty_txt;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.recent_empty_view;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                if (relativeLayout != null) {
                    i = R.id.recent_line;
                    View recentLine = ViewBindings.findChildViewById(view, i);
                    if (recentLine != null) {
                        i = R.id.recent_list;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                        if (recyclerView != null) {
                            i = R.id.recent_tab;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                // The root is cast to RelativeLayout, so bind must be given a view
                                // whose type is RelativeLayout.
                                return new FragRecentBinding((RelativeLayout) view, imageView, textView, relativeLayout, recentLine, recyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragRecentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragRecentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches directly. With z true the view is added to viewGroup
        // afterwards, so viewGroup must be non-null in that case, while the one-argument overload
        // passes null and false and gets a detached view.
        View inflate = layoutInflater.inflate(R.layout.frag_recent, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
