/*
 * Binds the fragment_select_bgm layout: six child views become typed fields, and one included
 * layout is wrapped in its own LayoutEmptyBinding. Callers either inflate through the two inflate
 * methods or pass an existing root to bind. bind checks the ids in a fixed order and throws on the
 * first missing one. The included layout is bound in the same pass, right after its view is found,
 * so a missing include stops the chain before iv_back is looked up.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.databinding.LayoutEmptyBinding;

import binding.ItemBinding;

public final class FragmentSelectBgmBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBottom;

  @NonNull
  public final FrameLayout flList;

  /**
   * Holds a nested binding object rather than a View, so the included layout's children are
   * reached through it.
   */
  @NonNull
  public final LayoutEmptyBinding includeEmpty;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectBgmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBottom, @NonNull FrameLayout flList,
      @NonNull LayoutEmptyBinding includeEmpty, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvClass, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.flList = flList;
    this.includeEmpty = includeEmpty;
    this.ivBack = ivBack;
    this.rvClass = rvClass;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBgmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBgmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides LayoutParams; adding to it happens on the next line
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_bgm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBgmBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id naming the view that was not found.
    missingId: {
      id = R.id.btn_bottom;
      AppCompatButton btnBottom = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.include_empty;
      // Looked up as a plain View with no cast, because the type of the included root is fixed by
      // the included layout, not by this one.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutEmptyBinding.bind never receives null.
      LayoutEmptyBinding binding_includeEmpty = LayoutEmptyBinding.bind(includeEmpty);

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw include view, so the includeEmpty field has the
      // binding type.
      return new FragmentSelectBgmBinding((ConstraintLayout) rootView, btnBottom, flList,
          binding_includeEmpty, ivBack, rvClass, rvList, tvTitle);
    }
    // Reports the first missing id in lookup order; btn_bottom is checked first and tv_title last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
