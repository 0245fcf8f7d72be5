/*
 * Binds layout lottery_menu_page, a LinearLayout root that holds a header image, a lot_name text
 * and a RecyclerView. inflate inflates the layout and delegates to bind. bind resolves the three
 * children and throws a NullPointerException naming the first one that is missing.
 */
package com.lansanex.yiboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansanex.yiboapp.R;

public final class LotteryMenuPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView header;

    @NonNull
    public final TextView lotName;

    @NonNull
    public final RecyclerView recyclerView;

    private LotteryMenuPageBinding(@NonNull LinearLayout rootView, @NonNull ImageView header,
                                   @NonNull TextView lotName, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.header = header;
        this.lotName = lotName;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LotteryMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryMenuPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // parent is used for layout params only. Attaching, when requested, happens on the next
        // lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.lottery_menu_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryMenuPageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block with id set to that view. For example, if
        // header exists but lot_name does not, the message names R.id.lot_name and recyclerView is
        // never searched.
        missingId: {
            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.lot_name;
            TextView lotName = ViewBindings.findChildViewById(rootView, id);
            if (lotName == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and the cast runs only after all three children
            // were found.
            return new LotteryMenuPageBinding((LinearLayout) rootView, header, lotName, recyclerView);
        }
        // getResourceName turns the numeric id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
