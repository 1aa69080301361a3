/*
 * Binds the content_base layout, whose one named child is the root of an included command_buttons
 * layout. bind finds that child by the lyBtns ID and passes it to CommandButtonsBinding.bind. The
 * returned object therefore nests the button binding under lyBtns instead of holding a plain view.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class ContentBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommandButtonsBinding lyBtns;

  private ContentBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommandButtonsBinding lyBtns) {
    this.rootView = rootView;
    this.lyBtns = lyBtns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root. It is added to parent afterwards
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.content_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyBtns;
      // Found as a plain View, because its type is checked by the nested bind.
      View lyBtns = ViewBindings.findChildViewById(rootView, id);
      if (lyBtns == null) {
        break missingId;
      }
      // If a button inside the included tree is missing, CommandButtonsBinding.bind throws naming
      // that button rather than lyBtns. It throws ClassCastException if this child is not a
      // LinearLayout.
      CommandButtonsBinding binding_lyBtns = CommandButtonsBinding.bind(lyBtns);

      return new ContentBaseBinding((ConstraintLayout) rootView, binding_lyBtns);
    }
    // Only lyBtns can trigger this path, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
