/*
 * Binds the fragment_commands layout: two spinners, an EditText, three buttons, three
 * LinearLayouts and two TextViews under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind looks up eleven views by ID in a fixed order and stops at the first one
 * absent, so either all fields are set or no instance exists. The object only holds final
 * references and adds no behaviour of its own.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class FragmentCommandsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the interface's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReadCommand;

  @NonNull
  public final Button btnSelFrame;

  @NonNull
  public final Button btnWriteCommand;

  @NonNull
  public final EditText etCommandForWrite;

  @NonNull
  public final LinearLayout llCommand;

  @NonNull
  public final LinearLayout llParams;

  @NonNull
  public final LinearLayout llWrite;

  @NonNull
  public final Spinner spinnerCommands;

  @NonNull
  public final Spinner spinnerParams;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvReadCommandValue;

  /**
   * Private, so instances come only from bind, once every lookup has returned non-null.
   */
  private FragmentCommandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReadCommand, @NonNull Button btnSelFrame, @NonNull Button btnWriteCommand,
      @NonNull EditText etCommandForWrite, @NonNull LinearLayout llCommand,
      @NonNull LinearLayout llParams, @NonNull LinearLayout llWrite,
      @NonNull Spinner spinnerCommands, @NonNull Spinner spinnerParams,
      @NonNull TextView tvFileName, @NonNull TextView tvReadCommandValue) {
    this.rootView = rootView;
    this.btnReadCommand = btnReadCommand;
    this.btnSelFrame = btnSelFrame;
    this.btnWriteCommand = btnWriteCommand;
    this.etCommandForWrite = etCommandForWrite;
    this.llCommand = llCommand;
    this.llParams = llParams;
    this.llWrite = llWrite;
    this.spinnerCommands = spinnerCommands;
    this.spinnerParams = spinnerParams;
    this.tvFileName = tvFileName;
    this.tvReadCommandValue = tvReadCommandValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root that bind expects. The manual
    // addView below runs only when attachToParent is true, so parent must be non-null then.
    View root = inflater.inflate(R.layout.fragment_commands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommandsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path can name it. With btnReadCommand present
    // and btnSelFrame absent, the block exits at the second check with id equal to
    // R.id.btnSelFrame.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.btnReadCommand;
      Button btnReadCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnReadCommand == null) {
        break missingId;
      }

      id = R.id.btnSelFrame;
      Button btnSelFrame = ViewBindings.findChildViewById(rootView, id);
      if (btnSelFrame == null) {
        break missingId;
      }

      id = R.id.btnWriteCommand;
      Button btnWriteCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteCommand == null) {
        break missingId;
      }

      id = R.id.etCommandForWrite;
      EditText etCommandForWrite = ViewBindings.findChildViewById(rootView, id);
      if (etCommandForWrite == null) {
        break missingId;
      }

      id = R.id.llCommand;
      LinearLayout llCommand = ViewBindings.findChildViewById(rootView, id);
      if (llCommand == null) {
        break missingId;
      }

      id = R.id.llParams;
      LinearLayout llParams = ViewBindings.findChildViewById(rootView, id);
      if (llParams == null) {
        break missingId;
      }

      id = R.id.llWrite;
      LinearLayout llWrite = ViewBindings.findChildViewById(rootView, id);
      if (llWrite == null) {
        break missingId;
      }

      id = R.id.spinnerCommands;
      // Each result is typed by the variable it is assigned to. A view with this ID but another
      // class would fail with ClassCastException, not with the missing-view exception.
      Spinner spinnerCommands = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCommands == null) {
        break missingId;
      }

      id = R.id.spinnerParams;
      Spinner spinnerParams = ViewBindings.findChildViewById(rootView, id);
      if (spinnerParams == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvReadCommandValue;
      TextView tvReadCommandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCommandValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentCommandsBinding((ConstraintLayout) rootView, btnReadCommand, btnSelFrame,
          btnWriteCommand, etCommandForWrite, llCommand, llParams, llWrite, spinnerCommands,
          spinnerParams, tvFileName, tvReadCommandValue);
    }
    // getResourceName turns the numeric ID into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
