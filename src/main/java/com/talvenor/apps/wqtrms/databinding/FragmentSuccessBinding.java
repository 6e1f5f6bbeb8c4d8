/*
 * Gives typed access to the fragment_success layout: its root LinearLayout and the backToHomeBtn
 * MaterialButton. Callers can inflate the layout here or bind a view that is already inflated, and
 * both routes go through bind. bind throws NullPointerException with the resource name when the
 * button is absent.
 */
package com.talvenor.apps.wqtrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references for the fragment_success layout.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backToHomeBtn;

  private FragmentSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backToHomeBtn) {
    this.rootView = rootView;
    this.backToHomeBtn = backToHomeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind casts to LinearLayout. When attachToParent is true, the caller must pass a parent.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.backToHomeBtn;
      MaterialButton backToHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToHomeBtn == null) {
        break missingId;
      }

      return new FragmentSuccessBinding((LinearLayout) rootView, backToHomeBtn);
    }
    // This is reached only through break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
