/*
 * Binds the select_frame_dialog layout: two buttons and four spinners under a LinearLayout root.
 * Either inflate overload builds the tree and hands its root to bind. bind looks up the six views
 * by ID in a fixed order and stops at the first missing one, throwing with its name. A returned
 * binding therefore always has all six fields set and keeps only references to the bound views.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class SelectFrameDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Spinner spBaudrate;

  @NonNull
  public final Spinner spDataBit;

  @NonNull
  public final Spinner spParity;

  @NonNull
  public final Spinner spStopBit;

  /**
   * Private: instances exist only after bind has checked every view.
   */
  private SelectFrameDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOK, @NonNull Spinner spBaudrate, @NonNull Spinner spDataBit,
      @NonNull Spinner spParity, @NonNull Spinner spStopBit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.spBaudrate = spBaudrate;
    this.spDataBit = spDataBit;
    this.spParity = spParity;
    this.spStopBit = spStopBit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFrameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets default layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectFrameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. The root is attached by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.select_frame_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFrameDialogBinding bind(@NonNull View rootView) {
    // Receives each ID just before its lookup, so a break leaves it naming the missing view.
    // Missing spParity, for example, gives id equal to R.id.spParity.
    int id;
    missingId: {
      // The two buttons are checked before the spinners, so if both a button and a spinner are
      // absent, the button is reported.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.spBaudrate;
      Spinner spBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (spBaudrate == null) {
        break missingId;
      }

      id = R.id.spDataBit;
      Spinner spDataBit = ViewBindings.findChildViewById(rootView, id);
      if (spDataBit == null) {
        break missingId;
      }

      id = R.id.spParity;
      Spinner spParity = ViewBindings.findChildViewById(rootView, id);
      if (spParity == null) {
        break missingId;
      }

      id = R.id.spStopBit;
      Spinner spStopBit = ViewBindings.findChildViewById(rootView, id);
      if (spStopBit == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new SelectFrameDialogBinding((LinearLayout) rootView, btnCancel, btnOK, spBaudrate,
          spDataBit, spParity, spStopBit);
    }
    // getResourceName throws Resources.NotFoundException if these resources do not know the ID.
    // Otherwise the message ends with the view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
