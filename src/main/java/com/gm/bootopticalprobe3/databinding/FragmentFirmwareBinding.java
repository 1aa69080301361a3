/*
 * Binds the fragment_firmware layout: two buttons, a LinearLayout, a ProgressBar and two TextViews
 * under a ConstraintLayout root. Callers get an instance from either inflate overload, or from
 * bind on a tree they already have. bind resolves six views by ID in a fixed order and throws on
 * the first one missing, naming it. All fields are final and set once, so a binding stays tied to
 * the tree it was built from.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class FragmentFirmwareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBoot;

  @NonNull
  public final AppCompatButton btnOpenFile;

  @NonNull
  public final LinearLayout llHexFile;

  @NonNull
  public final ProgressBar progBoot;

  @NonNull
  public final TextView tvFileInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after every argument has been checked for null.
   */
  private FragmentFirmwareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBoot, @NonNull AppCompatButton btnOpenFile,
      @NonNull LinearLayout llHexFile, @NonNull ProgressBar progBoot,
      @NonNull TextView tvFileInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBoot = btnBoot;
    this.btnOpenFile = btnOpenFile;
    this.llHexFile = llHexFile;
    this.progBoot = progBoot;
    this.tvFileInfo = tvFileInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that inflate returns the layout root rather than the parent. The root
    // is attached below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_firmware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before the null test, so after a break id names the view that
    // was not found. For example, missing progBoot gives id equal to R.id.progBoot.
    int id;
    missingId: {
      // The order here fixes which view is reported when several are absent: btnBoot is checked
      // first.
      id = R.id.btnBoot;
      AppCompatButton btnBoot = ViewBindings.findChildViewById(rootView, id);
      if (btnBoot == null) {
        break missingId;
      }

      id = R.id.btnOpenFile;
      AppCompatButton btnOpenFile = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenFile == null) {
        break missingId;
      }

      id = R.id.llHexFile;
      LinearLayout llHexFile = ViewBindings.findChildViewById(rootView, id);
      if (llHexFile == null) {
        break missingId;
      }

      id = R.id.progBoot;
      ProgressBar progBoot = ViewBindings.findChildViewById(rootView, id);
      if (progBoot == null) {
        break missingId;
      }

      id = R.id.tvFileInfo;
      TextView tvFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFileInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found. The root is cast, which throws ClassCastException if it is not a
      // ConstraintLayout.
      return new FragmentFirmwareBinding((ConstraintLayout) rootView, btnBoot, btnOpenFile,
          llHexFile, progBoot, tvFileInfo, tvTitle);
    }
    // Only reachable through a break out of the labelled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
