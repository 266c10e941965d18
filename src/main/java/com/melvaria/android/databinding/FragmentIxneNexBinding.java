/*
 * Binds the fragment_clone_voice layout: a ConstraintLayout root, a TabLayout at tab_top and a
 * ViewPager2 at vp_pages. container is not looked up by id; it is the root itself, so only the two
 * children can trigger the missing-view NullPointerException. inflate creates the tree and hands
 * it to bind, which builds the binding through the private constructor.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.android.R;

import binding.ItemBinding;

public final class FragmentIxneNexBinding implements ItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabTop;

  @NonNull
  public final ViewPager2 vpPages;

  private FragmentIxneNexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TabLayout tabTop,
      @NonNull ViewPager2 vpPages) {
    this.rootView = rootView;
    this.container = container;
    this.tabTop = tabTop;
    this.vpPages = vpPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxneNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxneNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_clone_voice, so bind expects that layout's ids tab_top and vp_pages.
    View root = inflater.inflate(R.layout.fragment_clone_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxneNexBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error below can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tab_top;
      TabLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      id = R.id.vp_pages;
      ViewPager2 vpPages = ViewBindings.findChildViewById(rootView, id);
      if (vpPages == null) {
        break missingId;
      }

      // Passes the one root reference twice, once as the private root and once as container.
      return new FragmentIxneNexBinding((ConstraintLayout) rootView, container, tabTop, vpPages);
    }
    // Only tab_top or vp_pages can reach this point, named by their full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
