/*
 * Binds the drawer activity layout: the root DrawerLayout, the NavigationView, and the app bar,
 * which is wrapped in its own AppBarBaseBinding. inflate feeds bind, and a missing required view
 * ends in a NullPointerException naming its ID.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityBaseBinding implements ViewBinding {
    /**
     * Nested binding, so the toolbar and content views are reached through this field rather than
     * directly on this class.
     */
    public final AppBarBaseBinding appBarBase;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    private final DrawerLayout rootView;

    private ActivityBaseBinding(DrawerLayout rootView, AppBarBaseBinding appBarBase, DrawerLayout drawerLayout, NavigationView navView) {
        this.rootView = rootView;
        this.appBarBase = appBarBase;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching and is added to parent only when attachToParent is
     * true. In that case parent must be non-null.
     */
    public static ActivityBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The app bar is bound before nav_view is looked up, so an exception from
     * AppBarBaseBinding.bind for a view missing inside the app bar surfaces first.
     */
    public static ActivityBaseBinding bind(View rootView) {
        int id = R.id.app_bar_base;
        View appBarBaseView = ViewBindings.findChildViewById(rootView, id);
        if (appBarBaseView != null) {
            AppBarBaseBinding appBarBase = AppBarBaseBinding.bind(appBarBaseView);
            // drawerLayout is the root itself rather than a child lookup, so it and rootView refer
            // to the same object.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView != null) {
                return new ActivityBaseBinding((DrawerLayout) rootView, appBarBase, drawerLayout, navView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
