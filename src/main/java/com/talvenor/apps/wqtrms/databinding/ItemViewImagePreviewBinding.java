/*
 * Binds one photo preview cell of the item_view_image_preview layout: a FrameLayout root that
 * holds an ImageView and a TextView named remove. Creation always goes through bind, which
 * requires both children and checks imagePreview before remove. If a child is missing, bind throws
 * a NullPointerException that names the first one it cannot find.
 */
package com.talvenor.apps.wqtrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;

/**
 * Typed references for one photo preview of the item_view_image_preview layout.
 */
public final class ItemViewImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final TextView remove;

  private ItemViewImagePreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePreview, @NonNull TextView remove) {
    this.rootView = rootView;
    this.imagePreview = imagePreview;
    this.remove = remove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the FrameLayout root, not the parent, reaches bind. With
    // attachToParent set to true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_view_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewImagePreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.remove;
      TextView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      // The cast ties this class to a FrameLayout root, so changing the root element in the layout
      // means changing this type too.
      return new ItemViewImagePreviewBinding((FrameLayout) rootView, imagePreview, remove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
