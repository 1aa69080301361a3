/*
 * Gives typed access to the three buttons of the command_buttons layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each button by ID and builds the
 * instance, and it can also wrap a tree inflated elsewhere, as ContentBaseBinding does for an
 * included layout. The root must be a LinearLayout, and it is exposed twice: through getRoot and
 * through linearLayoutBTN.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class CommandButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCommand;

  @NonNull
  public final AppCompatButton btnConfig;

  @NonNull
  public final AppCompatButton btnFirmware;

  @NonNull
  public final LinearLayout linearLayoutBTN;

  /**
   * Private, so every instance comes from bind, and only after all three buttons have been found.
   */
  private CommandButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCommand, @NonNull AppCompatButton btnConfig,
      @NonNull AppCompatButton btnFirmware, @NonNull LinearLayout linearLayoutBTN) {
    this.rootView = rootView;
    this.btnCommand = btnCommand;
    this.btnConfig = btnConfig;
    this.btnFirmware = btnFirmware;
    this.linearLayoutBTN = linearLayoutBTN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the view is inflated without parent layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. Attaching stays false here so
    // inflate returns the layout's own root and not the parent. The root is added by hand below
    // only when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.command_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null test, so breaking out leaves id naming the
    // first missing view. For example, a tree lacking btnConfig exits at the second check with id
    // equal to R.id.btnConfig.
    missingId: {
      id = R.id.btnCommand;
      AppCompatButton btnCommand = ViewBindings.findChildViewById(rootView, id);
      if (btnCommand == null) {
        break missingId;
      }

      id = R.id.btnConfig;
      AppCompatButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.btnFirmware;
      AppCompatButton btnFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmware == null) {
        break missingId;
      }

      // The root itself carries this ID, so no lookup is made. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout linearLayoutBTN = (LinearLayout) rootView;

      return new CommandButtonsBinding((LinearLayout) rootView, btnCommand, btnConfig, btnFirmware,
          linearLayoutBTN);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
