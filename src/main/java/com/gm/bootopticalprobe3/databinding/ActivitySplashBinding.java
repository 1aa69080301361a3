/*
 * Binds the splash-screen layout: an ImageView, a LinearLayout and two TextViews found under a
 * ConstraintLayout root. inflate creates the tree from R.layout.activity_splash and hands it to
 * bind. bind checks the four views in a fixed order and builds the holder only when all are
 * present. Otherwise it throws a NullPointerException with the missing view's resource name.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class ActivitySplashBinding implements ViewBinding {
    public final ImageView imgSplash;
    public final LinearLayout llVersion;
    private final ConstraintLayout rootView;
    public final TextView tvReleaseDate;
    public final TextView tvVersion;

    private ActivitySplashBinding(ConstraintLayout rootView, ImageView imgSplash, LinearLayout llVersion, TextView tvReleaseDate, TextView tvVersion) {
        this.rootView = rootView;
        this.imgSplash = imgSplash;
        this.llVersion = llVersion;
        this.tvReleaseDate = tvReleaseDate;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The root is added to parent afterwards only when
     * attachToParent is true, so that flag with a null parent fails at addView.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so on the first null result it still holds the ID just
     * searched. For example, if tvReleaseDate is absent, the message names tvReleaseDate and
     * tvVersion is never looked up.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id = R.id.imgSplash;
        ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
        if (imgSplash != null) {
            id = R.id.llVersion;
            LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
            if (llVersion != null) {
                id = R.id.tvReleaseDate;
                TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
                if (tvReleaseDate != null) {
                    id = R.id.tvVersion;
                    TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
                    if (tvVersion != null) {
                        // The root cast happens last, so a missing child is reported before a
                        // wrong root type. A non-ConstraintLayout root fails with
                        // ClassCastException.
                        return new ActivitySplashBinding((ConstraintLayout) rootView, imgSplash, llVersion, tvReleaseDate, tvVersion);
                    }
                }
            }
        }
        // Only reached after a failed lookup, with id naming the first missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
