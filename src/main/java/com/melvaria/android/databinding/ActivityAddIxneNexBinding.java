/*
 * Collects the views of the activity_add_clone_voice layout into one immutable holder, including a
 * nested LayoutLanguageSelectorBinding for an included sub-layout. inflate creates the layout with
 * the inflater and passes the root to bind. bind looks up every required child by resource ID,
 * checks each for null before moving on, and calls the private constructor only when all are
 * present. Fields are public and final, so callers read views directly after construction and
 * cannot replace them. getRoot satisfies ItemBinding by returning the ConstraintLayout root that
 * bind cast from the given view.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;

import viewbinding.ItemBinding;

public final class ActivityAddIxneNexBinding implements ItemBinding {

    /**
     * Exposed only through getRoot, whose covariant return type lets callers use it as a
     * ConstraintLayout without casting.
     */
    private final ConstraintLayout rootView;

    /**
     * Typed TextView although named as a button; bind casts the found view to TextView, so the
     * layout element must be a TextView or a subclass such as Button.
     */
    public final TextView btnClone;

    public final ImageView btnNext;

    public final ImageView btnPlay;

    public final ImageView btnRecordAudio;

    public final ImageView btnRerecord;

    public final LinearLayoutCompat bubbleTip;

    /**
     * Typed as plain View because bind stores the found view without any cast, so any widget class
     * is accepted for this ID.
     */
    public final View coverSwitchDnoise;

    public final FrameLayout flTop;

    /**
     * A ConstraintLayout Group helper; setting its visibility applies to the views it references
     * rather than to a container of them.
     */
    public final Group groupRecord;

    public final Group groupRedoHint;

    public final ImageView ivBack;

    /**
     * Holds a binding object, not a view: bind wraps the included view through
     * LayoutLanguageSelectorBinding.bind before storing it.
     */
    public final LayoutLanguageSelectorBinding languageSelectContainer;

    public final ConstraintLayout llDnoise;

    public final LinearLayout llNext;

    public final LinearLayout llRedo;

    public final ProgressBar playProgressBar;

    public final ScrollView scRecordArea;

    public final SwitchCompat switchDnoise;

    public final TextView tvAllOverAgain;

    public final TextView tvNext;

    public final TextView tvRecord;

    public final TextView tvRecordTime;

    public final TextView tvRedoHint1;

    public final TextView tvRedoHint2;

    public final TextView tvSpeechText;

    public final TextView tvTime;

    public final TextView tvTopTip;

    /**
     * Private so instances come only from bind, which null-checks each looked-up view before
     * passing it; arguments are assigned in declaration order with no checks of their own.
     */
    private ActivityAddIxneNexBinding(ConstraintLayout rootView, TextView btnClone,
            ImageView btnNext, ImageView btnPlay, ImageView btnRecordAudio, ImageView btnRerecord,
            LinearLayoutCompat bubbleTip, View coverSwitchDnoise, FrameLayout flTop, Group groupRecord,
            Group groupRedoHint, ImageView ivBack, LayoutLanguageSelectorBinding languageSelectContainer,
            ConstraintLayout llDnoise, LinearLayout llNext, LinearLayout llRedo, ProgressBar playProgressBar,
            ScrollView scRecordArea, SwitchCompat switchDnoise, TextView tvAllOverAgain, TextView tvNext,
            TextView tvRecord, TextView tvRecordTime, TextView tvRedoHint1, TextView tvRedoHint2,
            TextView tvSpeechText, TextView tvTime, TextView tvTopTip) {
        // The root is stored as given; it is the same object bind received, cast to
        // ConstraintLayout.
        this.rootView = rootView;
        this.btnClone = btnClone;
        this.btnNext = btnNext;
        this.btnPlay = btnPlay;
        this.btnRecordAudio = btnRecordAudio;
        this.btnRerecord = btnRerecord;
        this.bubbleTip = bubbleTip;
        this.coverSwitchDnoise = coverSwitchDnoise;
        this.flTop = flTop;
        this.groupRecord = groupRecord;
        this.groupRedoHint = groupRedoHint;
        this.ivBack = ivBack;
        this.languageSelectContainer = languageSelectContainer;
        this.llDnoise = llDnoise;
        this.llNext = llNext;
        this.llRedo = llRedo;
        this.playProgressBar = playProgressBar;
        this.scRecordArea = scRecordArea;
        this.switchDnoise = switchDnoise;
        this.tvAllOverAgain = tvAllOverAgain;
        this.tvNext = tvNext;
        this.tvRecord = tvRecord;
        this.tvRecordTime = tvRecordTime;
        this.tvRedoHint1 = tvRedoHint1;
        this.tvRedoHint2 = tvRedoHint2;
        this.tvSpeechText = tvSpeechText;
        this.tvTime = tvTime;
        this.tvTopTip = tvTopTip;
    }

    /**
     * Walks the children in alphabetical order of their ID names, from btn_clone to tv_top_tip,
     * each step nested inside the previous null check. The order only decides which missing ID is
     * reported: if both tv_next and tv_time are absent, the message names tv_next because the
     * chain stops there.
     */
    public static ActivityAddIxneNexBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup and read only by the final throw, so when the throw
        // is reached it holds the ID of the lookup that failed.
        id = R.id.btn_clone;
        TextView btnClone = (TextView) ViewBindings.findChildViewById(rootView, id);
        // Each if nests the next lookup, so a null at any depth skips all later lookups and falls
        // out of the whole nest to the throw below.
        if (btnClone != null) {
            id = R.id.btn_next;
            ImageView btnNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext != null) {
                id = R.id.btn_play;
                ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (btnPlay != null) {
                    id = R.id.btn_record_audio;
                    ImageView btnRecordAudio = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (btnRecordAudio != null) {
                        id = R.id.btn_rerecord;
                        ImageView btnRerecord = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (btnRerecord != null) {
                            id = R.id.bubble_tip;
                            // LinearLayoutCompat is a separate AppCompat class, so the layout must
                            // declare this ID with that class or a subclass, or the cast throws
                            // ClassCastException.
                            LinearLayoutCompat bubbleTip = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                            if (bubbleTip != null) {
                                id = R.id.cover_switch_dnoise;
                                // No cast here, matching the plain View field, so only presence is
                                // checked for cover_switch_dnoise.
                                View coverSwitchDnoise = ViewBindings.findChildViewById(rootView, id);
                                if (coverSwitchDnoise != null) {
                                    id = R.id.fl_top;
                                    FrameLayout flTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (flTop != null) {
                                        id = R.id.group_record;
                                        // Group is a View subclass from ConstraintLayout, so it
                                        // can be found by ID like any widget.
                                        Group groupRecord = (Group) ViewBindings.findChildViewById(rootView, id);
                                        if (groupRecord != null) {
                                            id = R.id.group_redo_hint;
                                            Group groupRedoHint = (Group) ViewBindings.findChildViewById(rootView, id);
                                            if (groupRedoHint != null) {
                                                id = R.id.iv_back;
                                                ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivBack != null) {
                                                    id = R.id.language_select_container;
                                                    // The included layout's root is looked up as a plain
                                                    // View; its own children are then resolved by
                                                    // LayoutLanguageSelectorBinding.bind rather than
                                                    // here.
                                                    View languageSelectContainer = ViewBindings.findChildViewById(rootView, id);
                                                    if (languageSelectContainer != null) {
                                                        // The nested binding is built before ll_dnoise and
                                                        // the later views are checked, so if one of those is
                                                        // missing this binding is simply dropped when the
                                                        // throw is reached.
                                                        LayoutLanguageSelectorBinding binding = LayoutLanguageSelectorBinding.bind(languageSelectContainer);
                                                        id = R.id.ll_dnoise;
                                                        // Although typed ConstraintLayout, this is only a
                                                        // descendant of the root; lookups keep starting from
                                                        // rootView, so views nested inside it are still
                                                        // reachable by ID.
                                                        ConstraintLayout llDnoise = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llDnoise != null) {
                                                            id = R.id.ll_next;
                                                            LinearLayout llNext = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llNext != null) {
                                                                id = R.id.ll_redo;
                                                                LinearLayout llRedo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (llRedo != null) {
                                                                    id = R.id.play_progress_bar;
                                                                    ProgressBar playProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                                    if (playProgressBar != null) {
                                                                        id = R.id.sc_record_area;
                                                                        ScrollView scRecordArea = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (scRecordArea != null) {
                                                                            id = R.id.switch_dnoise;
                                                                            // SwitchCompat is the AppCompat switch, so the
                                                                            // layout must declare switch_dnoise with that class
                                                                            // for this cast to pass.
                                                                            SwitchCompat switchDnoise = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                            if (switchDnoise != null) {
                                                                                id = R.id.tv_all_over_again;
                                                                                TextView tvAllOverAgain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvAllOverAgain != null) {
                                                                                    id = R.id.tv_next;
                                                                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvNext != null) {
                                                                                        // tv_record is checked before tv_record_time because
                                                                                        // the shorter name is a prefix of the longer one in
                                                                                        // the alphabetical order.
                                                                                        id = R.id.tv_record;
                                                                                        TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvRecord != null) {
                                                                                            id = R.id.tv_record_time;
                                                                                            TextView tvRecordTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvRecordTime != null) {
                                                                                                // tv_redo_hint1 and tv_redo_hint2 sort before
                                                                                                // tv_speech_text because "r" comes before "s", and
                                                                                                // the trailing digits keep hint1 ahead of hint2.
                                                                                                id = R.id.tv_redo_hint1;
                                                                                                TextView tvRedoHint1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvRedoHint1 != null) {
                                                                                                    id = R.id.tv_redo_hint2;
                                                                                                    TextView tvRedoHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvRedoHint2 != null) {
                                                                                                        id = R.id.tv_speech_text;
                                                                                                        TextView tvSpeechText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvSpeechText != null) {
                                                                                                            id = R.id.tv_time;
                                                                                                            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTime != null) {
                                                                                                                id = R.id.tv_top_tip;
                                                                                                                TextView tvTopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvTopTip != null) {
                                                                                                                    // Reached only when all lookups succeeded; the root
                                                                                                                    // cast assumes the layout's top element is a
                                                                                                                    // ConstraintLayout, and the nested binding is passed
                                                                                                                    // in place of the raw included view.
                                                                                                                    return new ActivityAddIxneNexBinding((ConstraintLayout) rootView, btnClone, btnNext, btnPlay, btnRecordAudio, btnRerecord, bubbleTip, coverSwitchDnoise, flTop, groupRecord, groupRedoHint, ivBack, binding, llDnoise, llNext, llRedo, playProgressBar, scRecordArea, switchDnoise, tvAllOverAgain, tvNext, tvRecord, tvRecordTime, tvRedoHint1, tvRedoHint2, tvSpeechText, tvTime, tvTopTip);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing int ID into its package-qualified resource name, in
        // the form <package>:id/tv_next, so the message identifies the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static ActivityAddIxneNexBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityAddIxneNexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses R.layout.activity_add_clone_voice; passing parent with attach false lets the
        // inflater read layout params from parent while leaving the add to the step below.
        View root = inflater.inflate(R.layout.activity_add_clone_voice, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the same root instance on every call; bind never creates a new view, so this is
        // the view that was passed in or inflated.
        return rootView;
    }
}
