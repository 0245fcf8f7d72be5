/*
 * Binds layout peilv_single_ball_item_chat, whose ConstraintLayout root holds text, input and
 * image views plus three ball views. bind resolves each child by id in a fixed order and wraps
 * each ball view in its own ItemLotteryBallBinding, so callers reach that ball's children through
 * newBall, newBallTwo and newBallThree. The first absent id ends the search and is reported in a
 * NullPointerException. inflate only inflates the layout and hands its root to bind.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;
import com.lansanex.yiboapp.view.LimitEditText;

public final class PeilvSingleBallItemChatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView ball;

    @NonNull
    public final FrameLayout bottom;

    @NonNull
    public final LimitEditText input;

    @NonNull
    public final ImageView inputIcon;

    /**
     * Not a child view: bind assigns the root itself, so itemFrame and getRoot() return the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemFrame;

    /**
     * Nested bindings, each built by bind from the view found under its id.
     */
    @NonNull
    public final ItemLotteryBallBinding newBall;

    @NonNull
    public final ItemLotteryBallBinding newBallThree;

    @NonNull
    public final ItemLotteryBallBinding newBallTwo;

    @NonNull
    public final TextView peilv;

    @NonNull
    public final TextView secondPeilv;

    @NonNull
    public final TextView tmb3ChooseNumberBtn;

    @NonNull
    public final LinearLayout top;

    @NonNull
    public final TextView txtBall;

    /**
     * The arguments are positional and many are TextView, so swapping two of them still compiles
     * but binds the wrong view. The same holds for the three ItemLotteryBallBinding arguments.
     */
    private PeilvSingleBallItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ball,
                                           @NonNull FrameLayout bottom, @NonNull LimitEditText input,
                                           @NonNull ImageView inputIcon, @NonNull ConstraintLayout itemFrame,
                                           @NonNull ItemLotteryBallBinding newBall,
                                           @NonNull ItemLotteryBallBinding newBallThree,
                                           @NonNull ItemLotteryBallBinding newBallTwo, @NonNull TextView peilv,
                                           @NonNull TextView secondPeilv, @NonNull TextView tmb3ChooseNumberBtn,
                                           @NonNull LinearLayout top, @NonNull TextView txtBall) {
        this.rootView = rootView;
        this.ball = ball;
        this.bottom = bottom;
        this.input = input;
        this.inputIcon = inputIcon;
        this.itemFrame = itemFrame;
        this.newBall = newBall;
        this.newBallThree = newBallThree;
        this.newBallTwo = newBallTwo;
        this.peilv = peilv;
        this.secondPeilv = secondPeilv;
        this.tmb3ChooseNumberBtn = tmb3ChooseNumberBtn;
        this.top = top;
        this.txtBall = txtBall;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PeilvSingleBallItemChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeilvSingleBallItemChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent supplies layout params only. Attaching happens below and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.peilv_single_ball_item_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeilvSingleBallItemChatBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id naming that view and skips the return.
        missingId: {
            id = R.id.ball;
            TextView ball = ViewBindings.findChildViewById(rootView, id);
            if (ball == null) {
                break missingId;
            }

            id = R.id.bottom;
            FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.input;
            LimitEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.inputIcon;
            ImageView inputIcon = ViewBindings.findChildViewById(rootView, id);
            if (inputIcon == null) {
                break missingId;
            }

            // The cast sits between lookups. If the root is not a ConstraintLayout, a
            // ClassCastException is thrown here, after ball, bottom, input and inputIcon were
            // found and before new_ball is searched.
            ConstraintLayout itemFrame = (ConstraintLayout) rootView;

            id = R.id.new_ball;
            // Found as a plain View and then handed to ItemLotteryBallBinding.bind. A missing view
            // breaks out before that bind is called, and any exception from that bind is not
            // caught here.
            View newBall = ViewBindings.findChildViewById(rootView, id);
            if (newBall == null) {
                break missingId;
            }
            ItemLotteryBallBinding newBallBinding = ItemLotteryBallBinding.bind(newBall);

            // The lookup order is new_ball, new_ball_three, new_ball_two, so when the second and
            // third are both missing, the message names new_ball_three.
            id = R.id.new_ball_three;
            View newBallThree = ViewBindings.findChildViewById(rootView, id);
            if (newBallThree == null) {
                break missingId;
            }
            ItemLotteryBallBinding newBallThreeBinding = ItemLotteryBallBinding.bind(newBallThree);

            id = R.id.new_ball_two;
            View newBallTwo = ViewBindings.findChildViewById(rootView, id);
            if (newBallTwo == null) {
                break missingId;
            }
            ItemLotteryBallBinding newBallTwoBinding = ItemLotteryBallBinding.bind(newBallTwo);

            id = R.id.peilv;
            TextView peilv = ViewBindings.findChildViewById(rootView, id);
            if (peilv == null) {
                break missingId;
            }

            id = R.id.second_peilv;
            TextView secondPeilv = ViewBindings.findChildViewById(rootView, id);
            if (secondPeilv == null) {
                break missingId;
            }

            id = R.id.tmb3_choose_number_btn;
            TextView tmb3ChooseNumberBtn = ViewBindings.findChildViewById(rootView, id);
            if (tmb3ChooseNumberBtn == null) {
                break missingId;
            }

            id = R.id.top;
            LinearLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            id = R.id.txt_ball;
            TextView txtBall = ViewBindings.findChildViewById(rootView, id);
            if (txtBall == null) {
                break missingId;
            }

            // rootView is cast again for the rootView parameter, and itemFrame carries the same
            // object.
            return new PeilvSingleBallItemChatBinding((ConstraintLayout) rootView, ball, bottom,
                    input, inputIcon, itemFrame, newBallBinding, newBallThreeBinding,
                    newBallTwoBinding, peilv, secondPeilv, tmb3ChooseNumberBtn, top, txtBall);
        }
        // Turns the id of the failed lookup into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
