/*
 * Gives typed, non-null access to thirteen child views of the dashboard layout, whose root is a
 * ConstraintLayout: image views, text views, three nested ConstraintLayouts and a progress bar.
 * inflate builds the tree from R.layout.fragment_dashboard and passes it to bind. bind looks up
 * every child by id in a fixed order and constructs the binding only when all are present. The
 * first absent id ends binding with a NullPointerException that names it, and the root is cast
 * only after all the lookups.
 */
package com.talvenor.apps.wqtrms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvenor.apps.wqtrms.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than as a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView assignSampleIcon;

  @NonNull
  public final ConstraintLayout assignSampleLayout;

  @NonNull
  public final TextView assignSampleTitle;

  @NonNull
  public final ImageView collectedSampleIcon;

  @NonNull
  public final ConstraintLayout collectedSampleLayout;

  @NonNull
  public final TextView collectedSampleTitle;

  /**
   * countAssignSample and countCollectedSample are plain TextViews, so any count shown in them has
   * to be set as text by the caller.
   */
  @NonNull
  public final TextView countAssignSample;

  @NonNull
  public final TextView countCollectedSample;

  @NonNull
  public final TextView emailAddress;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userPic;

  /**
   * Only bind calls this, after every lookup has succeeded; the fourteen parameters are stored
   * unchanged, root first.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView assignSampleIcon, @NonNull ConstraintLayout assignSampleLayout,
      @NonNull TextView assignSampleTitle, @NonNull ImageView collectedSampleIcon,
      @NonNull ConstraintLayout collectedSampleLayout, @NonNull TextView collectedSampleTitle,
      @NonNull TextView countAssignSample, @NonNull TextView countCollectedSample,
      @NonNull TextView emailAddress, @NonNull ConstraintLayout profileLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView userName, @NonNull ImageView userPic) {
    this.rootView = rootView;
    this.assignSampleIcon = assignSampleIcon;
    this.assignSampleLayout = assignSampleLayout;
    this.assignSampleTitle = assignSampleTitle;
    this.collectedSampleIcon = collectedSampleIcon;
    this.collectedSampleLayout = collectedSampleLayout;
    this.collectedSampleTitle = collectedSampleTitle;
    this.countAssignSample = countAssignSample;
    this.countCollectedSample = countCollectedSample;
    this.emailAddress = emailAddress;
    this.profileLayout = profileLayout;
    this.progressBar = progressBar;
    this.userName = userName;
    this.userPic = userPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller places getRoot() in its
   * own hierarchy.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout params; attachment is always done by the addView
    // below, never by the inflater.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a failed lookup leaves the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Runs the thirteen lookups in field order. A view with a matching id but the wrong class fails
   * with ClassCastException at its assignment, not with the missing-id message.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside this block, so falling out of it means a lookup broke out and id
    // holds the id that failed. For example, with userPic absent, the twelve earlier lookups pass
    // and the message names R.id.userPic's resource.
    missingId: {
      id = R.id.assignSampleIcon;
      ImageView assignSampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleIcon == null) {
        break missingId;
      }

      id = R.id.assignSampleLayout;
      ConstraintLayout assignSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleLayout == null) {
        break missingId;
      }

      id = R.id.assignSampleTitle;
      TextView assignSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (assignSampleTitle == null) {
        break missingId;
      }

      id = R.id.collectedSampleIcon;
      ImageView collectedSampleIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectedSampleIcon == null) {
        break missingId;
      }

      id = R.id.collectedSampleLayout;
      ConstraintLayout collectedSampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectedSampleLayout == null) {
        break missingId;
      }

      id = R.id.collectedSampleTitle;
      TextView collectedSampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectedSampleTitle == null) {
        break missingId;
      }

      id = R.id.countAssignSample;
      TextView countAssignSample = ViewBindings.findChildViewById(rootView, id);
      if (countAssignSample == null) {
        break missingId;
      }

      id = R.id.countCollectedSample;
      TextView countCollectedSample = ViewBindings.findChildViewById(rootView, id);
      if (countCollectedSample == null) {
        break missingId;
      }

      id = R.id.emailAddress;
      TextView emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPic;
      ImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, assignSampleIcon,
          assignSampleLayout, assignSampleTitle, collectedSampleIcon, collectedSampleLayout,
          collectedSampleTitle, countAssignSample, countCollectedSample, emailAddress,
          profileLayout, progressBar, userName, userPic);
    }
    // getResourceName gives the package:type/entry form of the failing id, which the message then
    // carries instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
