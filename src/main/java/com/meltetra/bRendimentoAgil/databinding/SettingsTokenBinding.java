/*
 * Binds the activity_settings_token layout, with a LinearLayout root, to typed fields. inflate
 * creates the layout and passes its root to bind. bind resolves the included toolbar, an
 * ImageView, two LinearLayouts and two TextViews in that order. It builds an instance only if all
 * are found, otherwise it throws with the resource name of the first missing one. Unlike the other
 * bindings, the constructor appears before bind and getRoot comes last, which does not change
 * behaviour.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meltetra.bRendimentoAgil.R;

public final class SettingsTokenBinding implements ViewBinding {
    /**
     * Built by ToolbarBinding.bind from the child with id R.id.include2.
     */
    @androidx.annotation.NonNull
    public final ToolbarBinding includeTokenInfo;

    @androidx.annotation.NonNull
    public final ImageView ivTest2;

    @androidx.annotation.NonNull
    public final LinearLayout llRemoveToken;

    @androidx.annotation.NonNull
    public final LinearLayout llShowToken;

    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final TextView tvMessageInstalledToken;

    @androidx.annotation.NonNull
    public final TextView tvMessageRemove;

    private SettingsTokenBinding(@androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull ToolbarBinding includedToolbarBinding, @androidx.annotation.NonNull ImageView imageView, @androidx.annotation.NonNull LinearLayout linearLayout2, @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull TextView textView, @androidx.annotation.NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.includeTokenInfo = includedToolbarBinding;
        this.ivTest2 = imageView;
        this.llRemoveToken = linearLayout2;
        this.llShowToken = linearLayout3;
        this.tvMessageInstalledToken = textView;
        this.tvMessageRemove = textView2;
    }

    /**
     * Each step stores its id in a local before the lookup, and each else copies the failing
     * step's local into i2. Example: if include2, iv_test2 and llRemoveToken exist but llShowToken
     * does not, i2 takes i4, the R.id.llShowToken value. i2 is then copied into i, and the message
     * names llShowToken.
     */
    @androidx.annotation.NonNull
    public static SettingsTokenBinding bind(@androidx.annotation.NonNull View view) {
        // i starts as the include2 id, so a missing include skips every inner block and throws
        // with that id unchanged.
        int i = R.id.include2;
        View includeView = ViewBindings.findChildViewById(view, R.id.include2);
        if (includeView != null) {
            ToolbarBinding bind = ToolbarBinding.bind(includeView);
            int i2 = R.id.iv_test2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_test2);
            if (imageView != null) {
                int i3 = R.id.llRemoveToken;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llRemoveToken);
                if (linearLayout != null) {
                    int i4 = R.id.llShowToken;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llShowToken);
                    if (linearLayout2 != null) {
                        int i5 = R.id.tv_message_installed_token;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_installed_token);
                        if (textView != null) {
                            int i6 = R.id.tv_message_remove;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message_remove);
                            if (textView2 != null) {
                                return new SettingsTokenBinding((LinearLayout) view, bind, imageView, linearLayout, linearLayout2, textView, textView2);
                            }
                            i2 = i6;
                        } else {
                            i2 = i5;
                        }
                    } else {
                        i2 = i4;
                    }
                } else {
                    i2 = i3;
                }
            }
            // Reached for any miss after the include was found. If the ImageView lookup failed, i2
            // still holds its initial R.id.iv_test2, which is correct without an else branch.
            i = i2;
        }
        // getResourceName expands whichever id ended up in i into the full resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static SettingsTokenBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the view to viewGroup only when z is true, so z
     * true needs viewGroup to be non-null.
     */
    @androidx.annotation.NonNull
    public static SettingsTokenBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_settings_token, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
