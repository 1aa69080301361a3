/*
 * Binds the custom_toast layout: a RelativeLayout root that holds one TextView for the message.
 * bind needs just one lookup, because the root's own ID is bound by casting the root. getRoot and
 * rlCustomToast therefore return the same object.
 */
package com.gm.bootopticalprobe3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gm.bootopticalprobe3.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCustomToast;

  @NonNull
  public final TextView tvToastText;

  private CustomToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCustomToast, @NonNull TextView tvToastText) {
    this.rootView = rootView;
    this.rlCustomToast = rlCustomToast;
    this.tvToastText = tvToastText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is the view with this ID, so it is cast rather than searched for. The cast throws
      // ClassCastException on any root type other than RelativeLayout.
      RelativeLayout rlCustomToast = (RelativeLayout) rootView;

      // This is the single lookup that can fail, so a break here always leaves id equal to
      // R.id.tv_toast_text.
      id = R.id.tv_toast_text;
      TextView tvToastText = ViewBindings.findChildViewById(rootView, id);
      if (tvToastText == null) {
        break missingId;
      }

      return new CustomToastBinding((RelativeLayout) rootView, rlCustomToast, tvToastText);
    }
    // Names the missing TextView by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
