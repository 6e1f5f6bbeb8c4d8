/*
 * Wraps the view tree of the collected-samples layout, whose root is a CardView, and gives typed,
 * non-null references to 33 of its child views. Either inflate overload creates the tree and hands
 * it to bind, or a caller passes an already inflated tree to bind directly. bind looks up every
 * child by id in a fixed order and calls the private constructor only after that, so an instance
 * exists only when every lookup succeeded. A single missing view stops binding with a
 * NullPointerException naming its id. Each instance holds only final view references and never
 * changes them.
 */
package com.talvenor.apps.wqtrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCollectedSamplesBinding implements ViewBinding {
  /**
   * The root CardView is kept private and reached only through getRoot, which narrows
   * ViewBinding's View return type to CardView so callers can use card methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView addContactIcon;

  @NonNull
  public final TextView address;

  @NonNull
  public final AutoCompleteTextView assignBottleType;

  @NonNull
  public final AutoCompleteTextView assignPreservative;

  @NonNull
  public final TextInputLayout assignPreservativeLayout;

  @NonNull
  public final AutoCompleteTextView assignSampleCategory;

  @NonNull
  public final AutoCompleteTextView assignSampleSource;

  @NonNull
  public final TextInputLayout assignSampleSourceLayout;

  /**
   * The Barrier is looked up and null-checked like every other child, so bind needs it in the
   * layout whether or not anything reads this field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextInputLayout bottleTypeLayout;

  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final TextView careTakerInfoTitle;

  @NonNull
  public final TextView caretakerMobile;

  @NonNull
  public final TextView caretakerName;

  @NonNull
  public final TextView caretakerNid;

  @NonNull
  public final RadioGroup carriedBySampleBoxRadioGroup;

  @NonNull
  public final TextView carriedByTitle;

  @NonNull
  public final ConstraintLayout expandedView;

  /**
   * key0 through key5 are six independent TextView fields, each found by its own id; if any one of
   * them is absent from the layout, binding stops.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final RadioButton noBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout sampleCategoryLayout;

  @NonNull
  public final TextView sampleId;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final TextView waterPoint;

  @NonNull
  public final RadioButton yesBtn;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; arguments are stored as given, in the same order as the fields.
   */
  private FragmentCollectedSamplesBinding(@NonNull CardView rootView, @NonNull ImageView addContactIcon,
      @NonNull TextView address, @NonNull AutoCompleteTextView assignBottleType,
      @NonNull AutoCompleteTextView assignPreservative,
      @NonNull TextInputLayout assignPreservativeLayout,
      @NonNull AutoCompleteTextView assignSampleCategory,
      @NonNull AutoCompleteTextView assignSampleSource,
      @NonNull TextInputLayout assignSampleSourceLayout, @NonNull Barrier barrier,
      @NonNull TextInputLayout bottleTypeLayout, @NonNull LinearLayout cameraButton,
      @NonNull TextView careTakerInfoTitle, @NonNull TextView caretakerMobile,
      @NonNull TextView caretakerName, @NonNull TextView caretakerNid,
      @NonNull RadioGroup carriedBySampleBoxRadioGroup, @NonNull TextView carriedByTitle,
      @NonNull ConstraintLayout expandedView, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5,
      @NonNull RadioButton noBtn, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout sampleCategoryLayout, @NonNull TextView sampleId,
      @NonNull MaterialButton saveBtn, @NonNull View separator,
      @NonNull LinearLayout spinnerLayout, @NonNull TextView waterPoint,
      @NonNull RadioButton yesBtn) {
    this.rootView = rootView;
    this.addContactIcon = addContactIcon;
    this.address = address;
    this.assignBottleType = assignBottleType;
    this.assignPreservative = assignPreservative;
    this.assignPreservativeLayout = assignPreservativeLayout;
    this.assignSampleCategory = assignSampleCategory;
    this.assignSampleSource = assignSampleSource;
    this.assignSampleSourceLayout = assignSampleSourceLayout;
    this.barrier = barrier;
    this.bottleTypeLayout = bottleTypeLayout;
    this.cameraButton = cameraButton;
    this.careTakerInfoTitle = careTakerInfoTitle;
    this.caretakerMobile = caretakerMobile;
    this.caretakerName = caretakerName;
    this.caretakerNid = caretakerNid;
    this.carriedBySampleBoxRadioGroup = carriedBySampleBoxRadioGroup;
    this.carriedByTitle = carriedByTitle;
    this.expandedView = expandedView;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.noBtn = noBtn;
    this.recyclerView = recyclerView;
    this.sampleCategoryLayout = sampleCategoryLayout;
    this.sampleId = sampleId;
    this.saveBtn = saveBtn;
    this.separator = separator;
    this.spinnerLayout = spinnerLayout;
    this.waterPoint = waterPoint;
    this.yesBtn = yesBtn;
  }

  /**
   * Returns the same CardView that bind received, not a copy, so the tree a caller attaches is the
   * one the public fields point into.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes are not resolved
   * against any container, and the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static FragmentCollectedSamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentCollectedSamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always passing false for attachment lets the inflater build the root's
    // layout params from parent without adding it, so the only attachment is the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_collected_samples, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so when attachToParent is true and a child id is missing, the
    // exception is thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in field order and stops at the first one not found; nothing is constructed
   * until all 33 lookups have returned non-null views.
   */
  @NonNull
  public static FragmentCollectedSamplesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, and full
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is written before each lookup so that on a break it still holds the id that failed. For
      // example, if address is absent, addContactIcon passes, id is left at R.id.address, and the
      // message names that resource.
      id = R.id.addContactIcon;
      // The lookup returns null when no matching view is found, and the result is assigned to the
      // declared type with an implicit cast. A view with the right id but a different class
      // therefore fails with ClassCastException here rather than with the missing-id message.
      ImageView addContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (addContactIcon == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.assignBottleType;
      AutoCompleteTextView assignBottleType = ViewBindings.findChildViewById(rootView, id);
      if (assignBottleType == null) {
        break missingId;
      }

      id = R.id.assignPreservative;
      AutoCompleteTextView assignPreservative = ViewBindings.findChildViewById(rootView, id);
      if (assignPreservative == null) {
        break missingId;
      }

      id = R.id.assignPreservativeLayout;
      TextInputLayout assignPreservativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignPreservativeLayout == null) {
        break missingId;
      }

      id = R.id.assignSampleCategory;
      AutoCompleteTextView assignSampleCategory = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleCategory == null) {
        break missingId;
      }

      id = R.id.assignSampleSource;
      AutoCompleteTextView assignSampleSource = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleSource == null) {
        break missingId;
      }

      id = R.id.assignSampleSourceLayout;
      TextInputLayout assignSampleSourceLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleSourceLayout == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottleTypeLayout;
      TextInputLayout bottleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottleTypeLayout == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.careTakerInfoTitle;
      TextView careTakerInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (careTakerInfoTitle == null) {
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

      id = R.id.carriedBySampleBoxRadioGroup;
      RadioGroup carriedBySampleBoxRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (carriedBySampleBoxRadioGroup == null) {
        break missingId;
      }

      id = R.id.carriedByTitle;
      TextView carriedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (carriedByTitle == null) {
        break missingId;
      }

      id = R.id.expandedView;
      ConstraintLayout expandedView = ViewBindings.findChildViewById(rootView, id);
      if (expandedView == null) {
        break missingId;
      }

      id = R.id.key0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.noBtn;
      RadioButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sampleCategoryLayout;
      TextInputLayout sampleCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sampleCategoryLayout == null) {
        break missingId;
      }

      id = R.id.sampleId;
      TextView sampleId = ViewBindings.findChildViewById(rootView, id);
      if (sampleId == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.waterPoint;
      TextView waterPoint = ViewBindings.findChildViewById(rootView, id);
      if (waterPoint == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      RadioButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so a layout whose root is
      // another view type passes all lookups and then fails here with ClassCastException.
      return new FragmentCollectedSamplesBinding((CardView) rootView, addContactIcon, address,
          assignBottleType, assignPreservative, assignPreservativeLayout, assignSampleCategory,
          assignSampleSource, assignSampleSourceLayout, barrier, bottleTypeLayout, cameraButton,
          careTakerInfoTitle, caretakerMobile, caretakerName, caretakerNid,
          carriedBySampleBoxRadioGroup, carriedByTitle, expandedView, key0, key1, key2, key3, key4,
          key5, noBtn, recyclerView, sampleCategoryLayout, sampleId, saveBtn, separator,
          spinnerLayout, waterPoint, yesBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, because the method's result and
    // every field are marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
