/*
 * Holds typed references to the ten child views of one item_view_sample_lists row, plus its root
 * LinearLayout. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order and builds the object only when every lookup succeeds. A missing view stops the lookups
 * and throws a NullPointerException that names that view's resource. The public fields are final
 * and set once in the private constructor, so a binding never changes after it is created.
 */
package com.talvenor.apps.wqtrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references for one assigned-sample row of the item_view_sample_lists layout.
 */
public final class ItemViewSampleListsBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView assignSampleNo;

  @NonNull
  public final TextView caretakerMobile;

  @NonNull
  public final TextView caretakerName;

  @NonNull
  public final TextView caretakerNid;

  @NonNull
  public final LinearLayout expandedView;

  @NonNull
  public final ConstraintLayout mainListCardLayout;

  @NonNull
  public final TextView sampleId;

  @NonNull
  public final TextView slNo;

  private ItemViewSampleListsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionBtn, @NonNull ImageView arrowIcon, @NonNull TextView assignSampleNo, @NonNull TextView caretakerMobile, @NonNull TextView caretakerName, @NonNull TextView caretakerNid, @NonNull LinearLayout expandedView, @NonNull ConstraintLayout mainListCardLayout, @NonNull TextView sampleId, @NonNull TextView slNo) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.arrowIcon = arrowIcon;
    this.assignSampleNo = assignSampleNo;
    this.caretakerMobile = caretakerMobile;
    this.caretakerName = caretakerName;
    this.caretakerNid = caretakerNid;
    this.expandedView = expandedView;
    this.mainListCardLayout = mainListCardLayout;
    this.sampleId = sampleId;
    this.slNo = slNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSampleListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSampleListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent can still supply layout params, and so the
    // root returned is the inflated row rather than the parent. The view is added by hand below
    // only when asked.
    View root = inflater.inflate(R.layout.item_view_sample_lists, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSampleListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A null result breaks out with id still naming
    // that view. For example, if assignSampleNo is absent, id holds R.id.assignSampleNo and
    // caretakerMobile is never searched.
    missingId: {
      id = R.id.actionBtn;
      MaterialButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.assignSampleNo;
      TextView assignSampleNo = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleNo == null) {
        break missingId;
      }

      id = R.id.caretakerMobile;
      TextView caretakerMobile = ViewBindings.findChildViewById(rootView, id);
      if (caretakerMobile == null) {
        break missingId;
      }

      id = R.id.caretakerName;
      TextView caretakerName = ViewBindings.findChildViewById(rootView, id);
      if (caretakerName == null) {
        break missingId;
      }

      id = R.id.caretakerNid;
      TextView caretakerNid = ViewBindings.findChildViewById(rootView, id);
      if (caretakerNid == null) {
        break missingId;
      }

      id = R.id.expandedView;
      LinearLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.mainListCardLayout;
      ConstraintLayout mainListCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainListCardLayout == null) {
        break missingId;
      }

      id = R.id.sampleId;
      TextView sampleId = ViewBindings.findChildViewById(rootView, id);
      if (sampleId == null) {
        break missingId;
      }

      id = R.id.slNo;
      TextView slNo = ViewBindings.findChildViewById(rootView, id);
      if (slNo == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ItemViewSampleListsBinding((LinearLayout) rootView, actionBtn, arrowIcon, assignSampleNo, caretakerMobile, caretakerName, caretakerNid, expandedView, mainListCardLayout, sampleId, slNo);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
