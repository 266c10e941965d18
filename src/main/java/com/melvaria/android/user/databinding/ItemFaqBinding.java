/*
 * Binds the item_faq layout, a LinearLayout holding a question, an answer and a split line, so an
 * item's views can be set through fields. inflate adds the root to the parent only when asked and
 * hands it to bind. bind looks up the three ids in order and throws, naming the first one absent.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.user.R;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView question;

  @NonNull
  public final View splitLine;

  private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
      @NonNull TextView question, @NonNull View splitLine) {
    this.rootView = rootView;
    this.answer = answer;
    this.question = question;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; a parent passed in only supplies layout params unless
    // attachToParent is also true.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer;
      TextView answer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Kept as a plain View with no cast, so any view class can serve as the split line.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout.
      return new ItemFaqBinding((LinearLayout) rootView, answer, question, splitLine);
    }
    // Because answer is checked before question, a layout lacking both reports answer; if only
    // question is missing, the message ends with id/question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
