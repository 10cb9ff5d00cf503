/*
 * Shows a full-screen placeholder made of a background colour, a Lottie animation, a message and
 * an optional retry button, all driven by the arguments Bundle that newInstance builds. The
 * getters read those arguments back with defaults, initViews applies them to the layout, and a
 * retry tap is passed to whatever listener setListener supplied.
 */
package com.meltetra.bRendimentoAgil.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.meltetra.bRendimentoAgil.R;
import com.meltetra.bRendimentoAgil.activity.common.BaseFragment;

public class PlaceholderFragment extends BaseFragment {

    private static String JSON_KEY = "json";
    private static String MESSAGE_KEY = "message";
    private static String COLOR_KEY = "color";
    private static String WITH_BUTTON_KEY = "with_button";

    /**
     * Held outside the arguments, so a recreated fragment has no listener until setListener is
     * called again; while null, retry taps do nothing.
     */
    private OnRetryListener listener;

    private String getErrorJson() {
        // Bundle.getString with a default also returns the default when null was stored, so
        // newInstance(null, ...) plays the generic error animation.
        return getArguments().getString(JSON_KEY, getString(R.string.json_generic_error));
    }

    /**
     * color must be a colour resource id, not an ARGB value, because initViews resolves it through
     * ContextCompat.getColor.
     */
    public static PlaceholderFragment newInstance(String json,
                                                  String message, @ColorRes int color,
                                                  boolean withButton) {

        Bundle args = new Bundle();
        args.putString(JSON_KEY, json);
        args.putString(MESSAGE_KEY, message);
        args.putInt(COLOR_KEY, color);
        args.putBoolean(WITH_BUTTON_KEY, withButton);
        PlaceholderFragment fragment = new PlaceholderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_placeholder;
    }

    @Override
    public void initViews(View view) {
        View content = view.findViewById(R.id.content);
        // getColor yields a resource id, which is resolved here to the actual colour for this
        // context.
        content.setBackgroundColor(ContextCompat.getColor(getContext(), getColor()));

        LottieAnimationView lavError = view.findViewById(R.id.lav_error);
        // Lottie treats this string as the name of an animation asset to load.
        lavError.setAnimation(getErrorJson());
        lavError.playAnimation();

        TextView message = view.findViewById(R.id.tv_message);
        message.setText(getMessage());

        Button button = view.findViewById(R.id.btn_try_again);
        button.setVisibility(shouldShowButton() ? View.VISIBLE : View.GONE);
        // Taps are discarded while another window covers the button.
        button.setFilterTouchesWhenObscured(true);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onRetry();
            }
        });
    }

    public Integer getColor() {
        // With no colour argument the background falls back to white.
        return getArguments().getInt(COLOR_KEY, R.color.white);
    }

    public String getMessage() {
        // A missing or null message becomes an empty string, so the text view is cleared rather
        // than left unset.
        return getArguments().getString(MESSAGE_KEY, "");
    }

    public Boolean shouldShowButton() {
        return getArguments().getBoolean(WITH_BUTTON_KEY, false);
    }

    public void setListener(OnRetryListener listener) {
        this.listener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
