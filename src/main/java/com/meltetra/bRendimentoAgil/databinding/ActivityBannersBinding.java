/*
 * Binds the layout inflated from activity_banners to typed fields. inflate creates the view tree
 * and delegates to bind, which finds eleven required children by id in declaration order and
 * passes them with the root to the private constructor. The first child not found ends binding
 * with a NullPointerException carrying that id's resource name. The root must be a RelativeLayout,
 * because bind casts it without a lookup, and the pager indicator type comes from the
 * com.viewpagerindicator library.
 */
package com.meltetra.bRendimentoAgil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.meltetra.bRendimentoAgil.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class ActivityBannersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button enterButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout swipeLayout;

  @NonNull
  public final ProgressBar bannerProgress;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView tokenText;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CirclePageIndicator pagerIndicator;

  /**
   * Private, reachable only through bind after all eleven lookups succeeded; it stores the
   * arguments in the order they were found.
   */
  private ActivityBannersBinding(@NonNull RelativeLayout rootView,
      @NonNull Button enterButton, @NonNull ImageView bannerImage, @NonNull ImageView moreImage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout swipeLayout,
      @NonNull ProgressBar bannerProgress, @NonNull TextView aboutText, @NonNull TextView helpText,
      @NonNull TextView tokenText, @NonNull ViewPager viewPager,
      @NonNull CirclePageIndicator pagerIndicator) {
    this.rootView = rootView;
    this.enterButton = enterButton;
    this.bannerImage = bannerImage;
    this.moreImage = moreImage;
    this.linearLayout = linearLayout;
    this.swipeLayout = swipeLayout;
    this.bannerProgress = bannerProgress;
    this.aboutText = aboutText;
    this.helpText = helpText;
    this.tokenText = tokenText;
    this.viewPager = viewPager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so no container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityBannersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params. Attachment happens afterwards
   * through addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_banners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is cast to the declared local type through the generic return. A
   * view of another class under a matching id therefore fails with ClassCastException instead of
   * the missing-view message.
   */
  @NonNull
  public static ActivityBannersBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was absent.
    int id;
    // A successful pass returns inside this block; control falls out of it only through a break.
    missingId: {
      id = R.id.btnEnter;
      Button enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_swipe;
      LinearLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.pbarBannerConfig;
      ProgressBar bannerProgress = ViewBindings.findChildViewById(rootView, id);
      if (bannerProgress == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Example: if all ten earlier views are present and view_pager_indicator is absent, the
      // break leaves id at R.id.view_pager_indicator, and that is the name reported.
      id = R.id.view_pager_indicator;
      CirclePageIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a root of another type fails only once all
      // children were found.
      return new ActivityBannersBinding((RelativeLayout) rootView, enterButton, bannerImage,
          moreImage, linearLayout, swipeLayout, bannerProgress, aboutText, helpText, tokenText,
          viewPager, pagerIndicator);
    }
    // getResourceName resolves the numeric id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
