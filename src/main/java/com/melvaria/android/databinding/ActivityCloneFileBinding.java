/*
 * Wraps the clone-file screen layout, a ConstraintLayout holding a title bar include, an import
 * image, a RecyclerView and two text views, in typed references. Both inflate overloads end in
 * bind, which resolves each required child by id before the private constructor stores them. A
 * missing child stops binding with a NullPointerException naming that id, so a half-filled
 * instance is never returned.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.IncludeTitleBarBinding;

import androidx.viewbinding.ViewBinding;

public final class ActivityCloneFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included title bar, so the title bar's own child views are
   * reached through this object rather than through fields here.
   */
  @NonNull
  public final IncludeTitleBarBinding includeHead;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvClone;

  @NonNull
  public final TextView tvHint;

  /**
   * Only bind calls this, and only after every argument has been found, which is what keeps all
   * fields non-null.
   */
  private ActivityCloneFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBarBinding includeHead, @NonNull ImageView ivImport,
      @NonNull RecyclerView rv, @NonNull TextView tvClone, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.includeHead = includeHead;
    this.ivImport = ivImport;
    this.rv = rv;
    this.tvClone = tvClone;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() in the hierarchy
   * itself.
   */
  @NonNull
  public static ActivityCloneFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloneFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attach is false here and the
    // view is added below only on request, so the inflated root, not the parent, is what reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_clone_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloneFileBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the first view that was not found.
    int id;
    missingId: {
      id = R.id.include_head;
      View includeHead = ViewBindings.findChildViewById(rootView, id);
      if (includeHead == null) {
        break missingId;
      }
      // The include's root view is wrapped by IncludeTitleBarBinding.bind before the remaining
      // lookups continue.
      IncludeTitleBarBinding binding_includeHead = IncludeTitleBarBinding.bind(includeHead);

      id = R.id.iv_import;
      ImageView ivImport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_clone;
      TextView tvClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClone == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new ActivityCloneFileBinding((ConstraintLayout) rootView, binding_includeHead,
          ivImport, rv, tvClone, tvHint);
    }
    // Example: if iv_import is absent, id still equals R.id.iv_import here and the message ends
    // with its resource name, of the form package:id/iv_import.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
