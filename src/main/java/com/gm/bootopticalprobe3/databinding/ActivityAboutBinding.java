/*
 * Binds the about-screen layout to typed fields. The inflate methods turn R.layout.activity_about
 * into a view tree and pass it to bind. bind looks up five LinearLayout and four TextView
 * descendants by ID and stores them, with the root, in final fields. Callers may also call bind
 * directly on a view they inflated themselves. Both paths end in bind, which throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class ActivityAboutBinding implements ViewBinding {
    public final LinearLayout llAbout;
    public final LinearLayout llApp;
    public final LinearLayout llPublisher;
    public final LinearLayout llRelDate;
    public final LinearLayout llVersion;
    /**
     * The root is private and reached only through getRoot, as ViewBinding requires. bind casts
     * the passed view to ConstraintLayout only after every child is found, so a root of another
     * type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final TextView tvPublisher;
    public final TextView tvRelDate;
    public final TextView tvSoftName;
    public final TextView tvVersion;

    private ActivityAboutBinding(ConstraintLayout rootView, LinearLayout llAbout, LinearLayout llApp, LinearLayout llPublisher, LinearLayout llRelDate, LinearLayout llVersion, TextView tvPublisher, TextView tvRelDate, TextView tvSoftName, TextView tvVersion) {
        this.rootView = rootView;
        this.llAbout = llAbout;
        this.llApp = llApp;
        this.llPublisher = llPublisher;
        this.llRelDate = llRelDate;
        this.llVersion = llVersion;
        this.tvPublisher = tvPublisher;
        this.tvRelDate = tvRelDate;
        this.tvSoftName = tvSoftName;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut that passes a null parent and no attachment, so the root comes back detached and
     * the caller must add it to a hierarchy, for example with setContentView.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand only when
     * attachToParent is true. parent still provides the root's layout params. If attachToParent is
     * true with a null parent, addView throws a NullPointerException.
     */
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step assigns id before its lookup, so when a lookup returns null the nested ifs fall
     * through with id still holding that view's ID. For example, if llPublisher is absent, id
     * stays R.id.llPublisher and the message names it, even if later views are missing too.
     */
    public static ActivityAboutBinding bind(View rootView) {
        int id = R.id.llAbout;
        LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
        if (llAbout != null) {
            id = R.id.llApp;
            LinearLayout llApp = ViewBindings.findChildViewById(rootView, id);
            if (llApp != null) {
                id = R.id.llPublisher;
                LinearLayout llPublisher = ViewBindings.findChildViewById(rootView, id);
                if (llPublisher != null) {
                    id = R.id.llRelDate;
                    LinearLayout llRelDate = ViewBindings.findChildViewById(rootView, id);
                    if (llRelDate != null) {
                        id = R.id.llVersion;
                        LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
                        if (llVersion != null) {
                            id = R.id.tvPublisher;
                            TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
                            if (tvPublisher != null) {
                                id = R.id.tvRelDate;
                                TextView tvRelDate = ViewBindings.findChildViewById(rootView, id);
                                if (tvRelDate != null) {
                                    id = R.id.tvSoftName;
                                    TextView tvSoftName = ViewBindings.findChildViewById(rootView, id);
                                    if (tvSoftName != null) {
                                        id = R.id.tvVersion;
                                        TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                                        if (tvVersion != null) {
                                            return new ActivityAboutBinding((ConstraintLayout) rootView, llAbout, llApp, llPublisher, llRelDate, llVersion, tvPublisher, tvRelDate, tvSoftName, tvVersion);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric ID into a
        // package:id/name string, so the crash message is readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
