/*
 * Binds fragment_clone_example: a FrameLayout root with a RecyclerView, an ImageView, a TextView
 * and a LinearLayoutCompat. bind finds the four children in the order btn_create, iv_add,
 * rv_clone_example, tv_add. It stops at the first one missing and throws NullPointerException
 * naming it; otherwise it passes all four to the private constructor. The inflate overloads
 * inflate the layout, optionally add it to a parent, then call bind.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import binding.ItemBinding;

public final class FragmentCloneExampleBinding implements ItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayoutCompat, not a button class, so the layout must place exactly that class at
   * btn_create or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat btnCreate;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvCloneExample;

  @NonNull
  public final TextView tvAdd;

  private FragmentCloneExampleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat btnCreate, @NonNull ImageView ivAdd,
      @NonNull RecyclerView rvCloneExample, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.ivAdd = ivAdd;
    this.rvCloneExample = rvCloneExample;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloneExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloneExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.fragment_clone_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloneExampleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // If btn_create and tv_add are both absent, the message names btn_create, since lookups stop
      // at the first miss.
      id = R.id.btn_create;
      LinearLayoutCompat btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_clone_example;
      RecyclerView rvCloneExample = ViewBindings.findChildViewById(rootView, id);
      if (rvCloneExample == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException even when all
      // four ids were found.
      return new FragmentCloneExampleBinding((FrameLayout) rootView, btnCreate, ivAdd,
          rvCloneExample, tvAdd);
    }
    // Turns the failing id into its full resource name, for example one ending in ":id/iv_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
