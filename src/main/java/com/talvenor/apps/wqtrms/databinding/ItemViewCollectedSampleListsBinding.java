/*
 * Holds typed references to every view of one collected-sample row built from the
 * item_view_collected_sample_lists layout. A caller either calls inflate with the row's parent or
 * calls bind on a view it already has. In both cases bind finds all eighteen child views by id and
 * passes them, with the root LinearLayout, to the private constructor. If any id is missing, no
 * binding is built and a NullPointerException names that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references for one collected-sample row of the item_view_collected_sample_lists layout.
 */
public final class ItemViewCollectedSampleListsBinding implements ViewBinding {
  /**
   * The row's outer LinearLayout, returned by getRoot. bind casts the view it is given to this
   * type, so the layout's root must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView assignSampleNo;

  @NonNull
  public final TextView bottleTypeName;

  @NonNull
  public final TextView caretakerMobile;

  @NonNull
  public final TextView caretakerName;

  @NonNull
  public final TextView caretakerNid;

  @NonNull
  public final TextView carriedByBox;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final MaterialButton editBtn;

  /**
   * This field is typed as LinearLayout to match the layout. If the view's class changes in the
   * XML, this type must change too, or bind fails with a ClassCastException at runtime.
   */
  @NonNull
  public final LinearLayout expandedView;

  /**
   * A RecyclerView nested in the row. This class only finds it and sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView imageRecyclerView;

  /**
   * The row's card is a ConstraintLayout child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mainListCardLayout;

  @NonNull
  public final TextView sampleCategory;

  @NonNull
  public final TextView sampleId;

  @NonNull
  public final TextView samplePreservative;

  @NonNull
  public final TextView sampleSource;

  @NonNull
  public final TextView slNo;

  @NonNull
  public final MaterialButton syncBtn;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it has
   * found and checked for null.
   */
  private ItemViewCollectedSampleListsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon, @NonNull TextView assignSampleNo, @NonNull TextView bottleTypeName, @NonNull TextView caretakerMobile, @NonNull TextView caretakerName, @NonNull TextView caretakerNid, @NonNull TextView carriedByBox, @NonNull MaterialButton deleteBtn, @NonNull MaterialButton editBtn, @NonNull LinearLayout expandedView, @NonNull RecyclerView imageRecyclerView, @NonNull ConstraintLayout mainListCardLayout, @NonNull TextView sampleCategory, @NonNull TextView sampleId, @NonNull TextView samplePreservative, @NonNull TextView sampleSource, @NonNull TextView slNo, @NonNull MaterialButton syncBtn) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.assignSampleNo = assignSampleNo;
    this.bottleTypeName = bottleTypeName;
    this.caretakerMobile = caretakerMobile;
    this.caretakerName = caretakerName;
    this.caretakerNid = caretakerNid;
    this.carriedByBox = carriedByBox;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.expandedView = expandedView;
    this.imageRecyclerView = imageRecyclerView;
    this.mainListCardLayout = mainListCardLayout;
    this.sampleCategory = sampleCategory;
    this.sampleId = sampleId;
    this.samplePreservative = samplePreservative;
    this.sampleSource = sampleSource;
    this.slNo = slNo;
    this.syncBtn = syncBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCollectedSampleListsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout_ attributes from the
    // XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewCollectedSampleListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false, so the returned View is the row's
    // LinearLayout. The optional addView afterwards needs a non-null parent, and bind then reads
    // that same root.
    View root = inflater.inflate(R.layout.item_view_collected_sample_lists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewCollectedSampleListsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name. The first absent view breaks out with id set
    // to it, so the error names only that first missing view even if others are also absent.
    missingId: {
      id = R.id.arrowIcon;
      // findChildViewById searches the views below the root but not the root itself, so views
      // nested inside the card or expandedView are still found.
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.assignSampleNo;
      TextView assignSampleNo = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleNo == null) {
        break missingId;
      }

      id = R.id.bottleTypeName;
      TextView bottleTypeName = ViewBindings.findChildViewById(rootView, id);
      if (bottleTypeName == null) {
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

      id = R.id.carriedByBox;
      TextView carriedByBox = ViewBindings.findChildViewById(rootView, id);
      if (carriedByBox == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.expandedView;
      LinearLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.imageRecyclerView;
      RecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainListCardLayout;
      ConstraintLayout mainListCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainListCardLayout == null) {
        break missingId;
      }

      id = R.id.sampleCategory;
      TextView sampleCategory = ViewBindings.findChildViewById(rootView, id);
      if (sampleCategory == null) {
        break missingId;
      }

      id = R.id.sampleId;
      TextView sampleId = ViewBindings.findChildViewById(rootView, id);
      if (sampleId == null) {
        break missingId;
      }

      id = R.id.samplePreservative;
      TextView samplePreservative = ViewBindings.findChildViewById(rootView, id);
      if (samplePreservative == null) {
        break missingId;
      }

      id = R.id.sampleSource;
      TextView sampleSource = ViewBindings.findChildViewById(rootView, id);
      if (sampleSource == null) {
        break missingId;
      }

      id = R.id.slNo;
      TextView slNo = ViewBindings.findChildViewById(rootView, id);
      if (slNo == null) {
        break missingId;
      }

      id = R.id.syncBtn;
      MaterialButton syncBtn = ViewBindings.findChildViewById(rootView, id);
      if (syncBtn == null) {
        break missingId;
      }

      // This line is reached only when all eighteen lookups succeed. The cast throws
      // ClassCastException if the given view is not a LinearLayout.
      return new ItemViewCollectedSampleListsBinding((LinearLayout) rootView, arrowIcon, assignSampleNo, bottleTypeName, caretakerMobile, caretakerName, caretakerNid, carriedByBox, deleteBtn, editBtn, expandedView, imageRecyclerView, mainListCardLayout, sampleCategory, sampleId, samplePreservative, sampleSource, slNo, syncBtn);
    }
    // The resource name of the first missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
