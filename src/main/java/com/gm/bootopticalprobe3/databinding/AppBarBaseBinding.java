/*
 * Binds the app bar layout: a CoordinatorLayout root holding a toolbar and the content_base view,
 * which is wrapped in its own ContentBaseBinding. ActivityBaseBinding calls bind here for its
 * nested app bar. inflate also feeds bind, which throws a NullPointerException naming the first
 * missing view.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class AppBarBaseBinding implements ViewBinding {
    public final ContentBaseBinding contentBase;
    private final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    private AppBarBaseBinding(CoordinatorLayout rootView, ContentBaseBinding contentBase, Toolbar toolbar) {
        this.rootView = rootView;
        this.contentBase = contentBase;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static AppBarBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to parent only when attachToParent is true, which
     * requires a non-null parent.
     */
    public static AppBarBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * content_base is bound through ContentBaseBinding.bind before the toolbar lookup. Any
     * exception from that nested bind propagates uncaught and ends this bind.
     */
    public static AppBarBaseBinding bind(View rootView) {
        int id = R.id.content_base;
        View contentBaseView = ViewBindings.findChildViewById(rootView, id);
        if (contentBaseView != null) {
            ContentBaseBinding contentBase = ContentBaseBinding.bind(contentBaseView);
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast to CoordinatorLayout only after both children are found, so a
                // wrong root type shows up as ClassCastException rather than the missing-view
                // message.
                return new AppBarBaseBinding((CoordinatorLayout) rootView, contentBase, toolbar);
            }
        }
        // id still holds content_base or toolbar, whichever lookup returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
