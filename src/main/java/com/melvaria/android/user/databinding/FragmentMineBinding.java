/*
 * Holds direct references to the views of the fragment_mine layout, so callers reach them without
 * repeated lookups. Callers either use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated root to bind themselves. bind looks up each required child by id in
 * a fixed order and casts it to its declared type. It builds the instance only when every child is
 * present; otherwise it throws, naming the first missing id. Fields never change after
 * construction, and getRoot returns the ConstraintLayout the other views sit under.
 */
package com.melvaria.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melvaria.android.user.R;
import com.melvaria.common.ui.view.FakeBoldTextView;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member here is
 * specific to this layout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardCoin;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final ImageView ivAbout;

  /**
   * Declared as ShapeableImageView, so bind throws ClassCastException if the layout's iv_avatar
   * element is a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCharacters;

  @NonNull
  public final LinearLayout llCheckIn;

  @NonNull
  public final LinearLayout llClone;

  @NonNull
  public final LinearLayout llDiscord;

  @NonNull
  public final LinearLayout llFaq;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llPcVersion;

  @NonNull
  public final LinearLayout llUpdate;

  /**
   * This field and the two touch fields below, like viewSeparator, are stored without any cast, so
   * the layout may use any view class for them.
   */
  @NonNull
  public final View permissionsViewSeparator;

  @NonNull
  public final View touchTvMonoFile;

  @NonNull
  public final View touchTvMultiFile;

  @NonNull
  public final TextView tvBuy;

  /**
   * bind casts tv_buy_now to FakeBoldTextView, so the layout element must be that class or a
   * subclass of it.
   */
  @NonNull
  public final FakeBoldTextView tvBuyNow;

  @NonNull
  public final TextView tvCharacters;

  @NonNull
  public final TextView tvCharactersUnit;

  @NonNull
  public final TextView tvCheckInCoin;

  @NonNull
  public final TextView tvClone;

  @NonNull
  public final TextView tvCloneUnit;

  @NonNull
  public final TextView tvDiscordCoin;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMonoFile;

  @NonNull
  public final TextView tvMonoFileNum;

  @NonNull
  public final TextView tvMultiFile;

  @NonNull
  public final TextView tvMultiFileNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Typed as ImageView, so bind requires view_banner to be an ImageView even though its name
   * suggests a generic view.
   */
  @NonNull
  public final ImageView viewBanner;

  @NonNull
  public final View viewSeparator;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The parameter order must match the argument list at the end of bind. Many neighbours share a
   * type, so swapping two of them would still compile but would attach fields to the wrong views.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardCoin, @NonNull CardView cardHistory, @NonNull ImageView ivAbout,
      @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivQuestion,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llCharacters,
      @NonNull LinearLayout llCheckIn, @NonNull LinearLayout llClone,
      @NonNull LinearLayout llDiscord, @NonNull LinearLayout llFaq,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llPcVersion,
      @NonNull LinearLayout llUpdate, @NonNull View permissionsViewSeparator,
      @NonNull View touchTvMonoFile, @NonNull View touchTvMultiFile, @NonNull TextView tvBuy,
      @NonNull FakeBoldTextView tvBuyNow, @NonNull TextView tvCharacters,
      @NonNull TextView tvCharactersUnit, @NonNull TextView tvCheckInCoin,
      @NonNull TextView tvClone, @NonNull TextView tvCloneUnit, @NonNull TextView tvDiscordCoin,
      @NonNull TextView tvHistory, @NonNull TextView tvMonoFile, @NonNull TextView tvMonoFileNum,
      @NonNull TextView tvMultiFile, @NonNull TextView tvMultiFileNum, @NonNull TextView tvName,
      @NonNull TextView tvUpdate, @NonNull ImageView viewBanner, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.cardCoin = cardCoin;
    this.cardHistory = cardHistory;
    this.ivAbout = ivAbout;
    this.ivAvatar = ivAvatar;
    this.ivQuestion = ivQuestion;
    this.llAbout = llAbout;
    this.llCharacters = llCharacters;
    this.llCheckIn = llCheckIn;
    this.llClone = llClone;
    this.llDiscord = llDiscord;
    this.llFaq = llFaq;
    this.llFeedback = llFeedback;
    this.llPcVersion = llPcVersion;
    this.llUpdate = llUpdate;
    this.permissionsViewSeparator = permissionsViewSeparator;
    this.touchTvMonoFile = touchTvMonoFile;
    this.touchTvMultiFile = touchTvMultiFile;
    this.tvBuy = tvBuy;
    this.tvBuyNow = tvBuyNow;
    this.tvCharacters = tvCharacters;
    this.tvCharactersUnit = tvCharactersUnit;
    this.tvCheckInCoin = tvCheckInCoin;
    this.tvClone = tvClone;
    this.tvCloneUnit = tvCloneUnit;
    this.tvDiscordCoin = tvDiscordCoin;
    this.tvHistory = tvHistory;
    this.tvMonoFile = tvMonoFile;
    this.tvMonoFileNum = tvMonoFileNum;
    this.tvMultiFile = tvMultiFile;
    this.tvMultiFileNum = tvMultiFileNum;
    this.tvName = tvName;
    this.tvUpdate = tvUpdate;
    this.viewBanner = viewBanner;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Covariant override: callers get the ConstraintLayout type directly instead of a View they
   * would have to cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params generated from a
   * container and is attached nowhere.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching. This keeps
    // root as the inflated layout itself rather than the parent, which inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each step writes its id first, then searches, then breaks out on null. The block ends in a
    // return, so control leaves it only by that return or by a break, and the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.card_coin;
      // A null result means no view below the root carries this id. If a view is found but has a
      // different class, the cast throws ClassCastException instead of breaking out.
      ConstraintLayout cardCoin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardCoin == null) {
        break missingId;
      }

      id = R.id.card_history;
      CardView cardHistory = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ShapeableImageView ivAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_characters;
      LinearLayout llCharacters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCharacters == null) {
        break missingId;
      }

      id = R.id.ll_check_in;
      LinearLayout llCheckIn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCheckIn == null) {
        break missingId;
      }

      id = R.id.ll_clone;
      LinearLayout llClone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClone == null) {
        break missingId;
      }

      id = R.id.ll_discord;
      LinearLayout llDiscord = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDiscord == null) {
        break missingId;
      }

      id = R.id.ll_faq;
      LinearLayout llFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFaq == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_pc_version;
      LinearLayout llPcVersion = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPcVersion == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.permissions_view_separator;
      // No cast, because the field is typed View, so a missing id is the only way this step can
      // fail.
      View permissionsViewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (permissionsViewSeparator == null) {
        break missingId;
      }

      id = R.id.touch_tv_mono_file;
      View touchTvMonoFile = ViewBindings.findChildViewById(rootView, id);
      if (touchTvMonoFile == null) {
        break missingId;
      }

      id = R.id.touch_tv_multi_file;
      View touchTvMultiFile = ViewBindings.findChildViewById(rootView, id);
      if (touchTvMultiFile == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      FakeBoldTextView tvBuyNow = (FakeBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tv_characters;
      TextView tvCharacters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacters == null) {
        break missingId;
      }

      id = R.id.tv_characters_unit;
      TextView tvCharactersUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharactersUnit == null) {
        break missingId;
      }

      id = R.id.tv_check_in_coin;
      TextView tvCheckInCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCoin == null) {
        break missingId;
      }

      id = R.id.tv_clone;
      TextView tvClone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClone == null) {
        break missingId;
      }

      id = R.id.tv_clone_unit;
      TextView tvCloneUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCloneUnit == null) {
        break missingId;
      }

      id = R.id.tv_discord_coin;
      TextView tvDiscordCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscordCoin == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_mono_file;
      TextView tvMonoFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonoFile == null) {
        break missingId;
      }

      id = R.id.tv_mono_file_num;
      TextView tvMonoFileNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonoFileNum == null) {
        break missingId;
      }

      id = R.id.tv_multi_file;
      TextView tvMultiFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiFile == null) {
        break missingId;
      }

      id = R.id.tv_multi_file_num;
      TextView tvMultiFileNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultiFileNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.view_banner;
      ImageView viewBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another class fails with ClassCastException only
      // after all the child lookups have passed.
      return new FragmentMineBinding((ConstraintLayout) rootView, cardCoin, cardHistory, ivAbout,
          ivAvatar, ivQuestion, llAbout, llCharacters, llCheckIn, llClone, llDiscord, llFaq,
          llFeedback, llPcVersion, llUpdate, permissionsViewSeparator, touchTvMonoFile,
          touchTvMultiFile, tvBuy, tvBuyNow, tvCharacters, tvCharactersUnit, tvCheckInCoin, tvClone,
          tvCloneUnit, tvDiscordCoin, tvHistory, tvMonoFile, tvMonoFileNum, tvMultiFile,
          tvMultiFileNum, tvName, tvUpdate, viewBanner, viewSeparator);
    }
    // getResourceName turns the numeric id into the package:type/entry form; a missing tv_buy, for
    // example, gives a name ending in id/tv_buy.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both tv_name and tv_update are
    // absent, the message names tv_name because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
