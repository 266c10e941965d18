/*
 * Binds the dialog_lottie layout, a LinearLayoutCompat root holding a Lottie animation view and a
 * content text view. inflate produces the tree and hands it to bind, and bind finds both children
 * before it creates the binding, so both public fields are always non-null and never change.
 */
package com.melvaria.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.melvaria.common.R;

import binding.ItemBinding;

public final class DialogLottieBinding implements ItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as LottieAnimationView; if the layout uses another class under lottie_view, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, once both children have been found.
   */
  private DialogLottieBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
  }

  /**
   * Returns the root as LinearLayoutCompat, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout parameters are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // lottie_view is checked first; if both ids are missing, only lottie_view is reported.
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException.
      return new DialogLottieBinding((LinearLayoutCompat) rootView, lottieView, tvContent);
    }
    // Gives the failed id's qualified name, for example package:id/tv_content when only the text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
