/*
 * Binds the activity_strategy layout to seventeen typed fields: the root, a header, four images,
 * three relative layouts, a title and six tip texts. inflate parses the layout, optionally adds it
 * to a parent and calls bind. bind checks fifteen ids in a fixed order, stops at the first one
 * absent and throws with its resource name. contentLayout is not looked up; it is the root itself,
 * cast to ConstraintLayout.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps the same view
 * references for its whole life.
 */
public final class ActivityStrategyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView tipText1;

  @NonNull
  public final TextView tipText2;

  @NonNull
  public final TextView tipText3;

  @NonNull
  public final TextView tipText4;

  @NonNull
  public final TextView tipText5;

  @NonNull
  public final TextView tipText6;

  /**
   * There are seventeen parameters in bind's lookup order, and many share a type. A swapped pair
   * of ImageViews or TextViews would compile and bind the wrong view, so keep this order in step
   * with the call in bind.
   */
  public ActivityStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull AppCompatTextView titleText, @NonNull TextView tipText1, @NonNull TextView tipText2,
      @NonNull TextView tipText3, @NonNull TextView tipText4, @NonNull TextView tipText5,
      @NonNull TextView tipText6) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.titleText = titleText;
    this.tipText1 = tipText1;
    this.tipText2 = tipText2;
    this.tipText3 = tipText3;
    this.tipText4 = tipText4;
    this.tipText5 = tipText5;
    this.tipText6 = tipText6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root itself, which bind needs;
    // with true it would return parent instead.
    View root = inflater.inflate(R.layout.activity_strategy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run top to bottom and stop at the first failure. A layout missing both image_view2
    // and tip_text6 therefore reports only image_view2.
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The fourth image is read from the plain image_view id, not a numbered one like the three
      // before it, so the field name and the id differ.
      id = R.id.image_view;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // contentLayout needs no lookup and no null check: it is the root, so as built by bind it
      // and rootView are the same view.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.relative_layout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relative_layout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relative_layout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this id fails with
      // ClassCastException at this assignment.
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tip_text1;
      TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipText1 == null) {
        break missingId;
      }

      id = R.id.tip_text2;
      TextView tipText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipText2 == null) {
        break missingId;
      }

      id = R.id.tip_text3;
      TextView tipText3 = ViewBindings.findChildViewById(rootView, id);
      if (tipText3 == null) {
        break missingId;
      }

      id = R.id.tip_text4;
      TextView tipText4 = ViewBindings.findChildViewById(rootView, id);
      if (tipText4 == null) {
        break missingId;
      }

      id = R.id.tip_text5;
      TextView tipText5 = ViewBindings.findChildViewById(rootView, id);
      if (tipText5 == null) {
        break missingId;
      }

      id = R.id.tip_text6;
      TextView tipText6 = ViewBindings.findChildViewById(rootView, id);
      if (tipText6 == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups found their views; rootView and
      // contentLayout receive the same object.
      return new ActivityStrategyBinding((ConstraintLayout) rootView, headerLayout, imageView1,
          imageView2, imageView3, imageView4, contentLayout, relativeLayout1, relativeLayout2,
          relativeLayout3, titleText, tipText1, tipText2, tipText3, tipText4, tipText5,
          tipText6);
    }
    // getResourceName turns the int id into package:type/entry text; for example, the message ends
    // in id/tip_text4 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
