/*
 * Holds typed references to the clone subscription plan dialog: a root FrameLayout, a confirm
 * button, a close icon and a height-limited list of plans. inflate creates the view tree and
 * passes its root to bind. bind looks up the three children in order and throws an exception
 * naming the first id it cannot find.
 */
package com.melvaria.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import com.melvaria.android.R;
import com.melvaria.common.ui.view.MaxHeightRecyclerView;

import viewbinding.ItemBinding;

/**
 * A view binding class for the layout <code>dialog_select_clone_subscription_plan.xml</code>.
 */
public final class DialogSelectCloneSubscriptionPlanBinding implements ItemBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final ImageView icClose;

    /**
     * bind casts this view to MaxHeightRecyclerView, so the layout must declare that class for
     * rv_clone_plan or binding throws a ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView rvClonePlan;

    private DialogSelectCloneSubscriptionPlanBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatButton btnConfirm, @NonNull ImageView icClose,
            @NonNull MaxHeightRecyclerView rvClonePlan) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.icClose = icClose;
        this.rvClonePlan = rvClonePlan;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectCloneSubscriptionPlanBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes from the XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSelectCloneSubscriptionPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_select_clone_subscription_plan, parent, false);
        if (attachToParent) {
            // parent must be non-null here; a null parent with attachToParent true throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSelectCloneSubscriptionPlanBinding bind(@NonNull View rootView) {
        // After a break out of the labeled block, this holds the id whose lookup returned null.
        int id;
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.ic_close;
            ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icClose == null) {
                break missingId;
            }

            id = R.id.rv_clone_plan;
            MaxHeightRecyclerView rvClonePlan = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvClonePlan == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout, or this cast throws a ClassCastException even
            // though all three children were found.
            return new DialogSelectCloneSubscriptionPlanBinding((FrameLayout) rootView, btnConfirm,
                    icClose, rvClonePlan);
        }
        // Example: if btn_confirm and ic_close are found but rv_clone_plan is not, the message
        // names rv_clone_plan, the last id assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
