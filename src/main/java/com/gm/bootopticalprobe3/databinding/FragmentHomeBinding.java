/*
 * Binds the fragment_home layout: three buttons, a LinearLayout, a Spinner and a TextView under a
 * ConstraintLayout root. inflate creates the tree, and bind resolves each of the six views by ID
 * in the order they are declared. If any lookup returns null, bind throws a NullPointerException
 * naming that view, so a returned binding always has every field non-null. The class shares no
 * state between instances; each one only references the views of the tree it was bound to.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConnectBluetooth;

  @NonNull
  public final AppCompatButton btnDisConnectBluetooth;

  @NonNull
  public final AppCompatButton btnRefresh;

  @NonNull
  public final LinearLayout llBluetoothDevice;

  @NonNull
  public final Spinner spinnerDevices;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers cannot build an instance from views that were not checked by bind.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConnectBluetooth,
      @NonNull AppCompatButton btnDisConnectBluetooth, @NonNull AppCompatButton btnRefresh,
      @NonNull LinearLayout llBluetoothDevice, @NonNull Spinner spinnerDevices,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConnectBluetooth = btnConnectBluetooth;
    this.btnDisConnectBluetooth = btnDisConnectBluetooth;
    this.btnRefresh = btnRefresh;
    this.llBluetoothDevice = llBluetoothDevice;
    this.spinnerDevices = spinnerDevices;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand: no parent is given, so the view gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done by hand right after,
    // only when attachToParent is true, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the failure path can report it. If btnRefresh is the
    // first missing view, the block is left at the third check with id equal to R.id.btnRefresh.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so later views are not searched once
      // one is missing.
      id = R.id.btnConnectBluetooth;
      AppCompatButton btnConnectBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectBluetooth == null) {
        break missingId;
      }

      id = R.id.btnDisConnectBluetooth;
      AppCompatButton btnDisConnectBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnDisConnectBluetooth == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      AppCompatButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.llBluetoothDevice;
      LinearLayout llBluetoothDevice = ViewBindings.findChildViewById(rootView, id);
      if (llBluetoothDevice == null) {
        break missingId;
      }

      id = R.id.spinnerDevices;
      Spinner spinnerDevices = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDevices == null) {
        break missingId;
      }

      // Checked last; a missing tvTitle is reported only if all five earlier views were found.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnConnectBluetooth,
          btnDisConnectBluetooth, btnRefresh, llBluetoothDevice, spinnerDevices, tvTitle);
    }
    // Converts the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
