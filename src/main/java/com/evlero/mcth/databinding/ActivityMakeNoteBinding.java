/*
 * Gives typed access to the views of layout R.layout.j under a ConstraintLayout root: header and
 * footer layouts, two text inputs, a submit button, many icons, rows of LinearLayouts and many
 * text views. inflate creates the view tree and hands the root to bind; bind may also be given a
 * root inflated elsewhere. bind searches for each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Otherwise it passes all views by
 * position to the constructor, which only stores them, and getRoot returns the root that bind
 * received.
 */
package com.evlero.mcth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evlero.mcth.R;

/**
 * Each of the 49 fields is final and set once in the constructor. Forty-seven come from child
 * lookups, while rootLayout and footerLayout are both the root view itself.
 */
public final class ActivityMakeNoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final AppCompatTextView dateText;

  /**
   * The picture and tool icons are AppCompatImageView, while photoIcon, cameraIcon and backIcon
   * are plain ImageView. bind requests each view with the type of its field.
   */
  @NonNull
  public final AppCompatImageView pictureCodeIcon;

  @NonNull
  public final AppCompatImageView pictureCodeIcon2;

  @NonNull
  public final AppCompatImageView pictureNumberedIcon;

  @NonNull
  public final AppCompatImageView pictureNumberedIcon2;

  @NonNull
  public final AppCompatImageView pictureNumberedIcon3;

  /**
   * Holds the same object as rootLayout, because bind assigns it from the root view instead of
   * looking up a child.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Found by R.id.h, the same id ActivityListBinding uses for titleBar. Ids are shared across
   * layouts, and each bind searches only under the root it is given.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatTextView labelText1;

  @NonNull
  public final AppCompatTextView labelText2;

  @NonNull
  public final AppCompatTextView locationText;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final EditText remarkInput;

  @NonNull
  public final AppCompatImageView toolBold;

  @NonNull
  public final AppCompatImageView toolBold2;

  @NonNull
  public final AppCompatImageView toolCenter;

  @NonNull
  public final AppCompatImageView toolItalic;

  @NonNull
  public final AppCompatImageView toolLeft;

  @NonNull
  public final AppCompatImageView toolRight;

  @NonNull
  public final AppCompatImageView toolUnderline;

  /**
   * Found by R.id.c1, which ActivityListBinding binds as rightIcon.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout toolsRow1;

  @NonNull
  public final LinearLayout toolsRow2;

  @NonNull
  public final LinearLayout toolsRow3;

  @NonNull
  public final LinearLayout toolsRow4;

  @NonNull
  public final LinearLayout toolsRow5;

  @NonNull
  public final LinearLayout toolsRow6;

  @NonNull
  public final LinearLayout typographyRow1;

  @NonNull
  public final LinearLayout typographyRow2;

  @NonNull
  public final LinearLayout typographyRow3;

  @NonNull
  public final LinearLayout typographyRow4;

  @NonNull
  public final LinearLayout typographyRow5;

  @NonNull
  public final LinearLayout typographyRow6;

  @NonNull
  public final LinearLayout typographyRow7;

  @NonNull
  public final LinearLayout typographyRow8;

  @NonNull
  public final LinearLayout typographyRow9;

  @NonNull
  public final AppCompatTextView valueText1;

  @NonNull
  public final AppCompatTextView valueText2;

  @NonNull
  public final AppCompatTextView valueText3;

  @NonNull
  public final AppCompatTextView valueText4;

  @NonNull
  public final AppCompatTextView valueText5;

  @NonNull
  public final AppCompatTextView valueText6;

  @NonNull
  public final AppCompatTextView valueText7;

  /**
   * Uses R.id.M2, the id ActivityListBinding binds as emptyText, so both roots must hold an
   * AppCompatTextView with that id.
   */
  @NonNull
  public final AppCompatTextView valueText8;

  @NonNull
  public final AppCompatTextView valueText9;

  /**
   * Parameters follow bind's lookup order rather than field order. Many share a type, such as the
   * LinearLayout rows and AppCompatTextView values, so swapping two of them here or in bind still
   * compiles and binds the wrong view to a field.
   */
  public ActivityMakeNoteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout headerLayout,
      @NonNull Button submitButton, @NonNull EditText remarkInput, @NonNull EditText amountInput,
      @NonNull ImageView photoIcon, @NonNull ImageView cameraIcon,
      @NonNull AppCompatImageView toolBold, @NonNull AppCompatImageView toolItalic,
      @NonNull AppCompatImageView toolUnderline, @NonNull AppCompatImageView toolRight,
      @NonNull AppCompatImageView toolLeft, @NonNull AppCompatImageView toolCenter,
      @NonNull AppCompatImageView pictureCodeIcon, @NonNull AppCompatImageView pictureNumberedIcon,
      @NonNull AppCompatImageView pictureNumberedIcon2,
      @NonNull AppCompatImageView pictureNumberedIcon3, @NonNull AppCompatImageView toolBold2,
      @NonNull AppCompatImageView pictureCodeIcon2, @NonNull ImageView backIcon,
      @NonNull LinearLayout toolsRow1, @NonNull LinearLayout toolsRow2,
      @NonNull LinearLayout toolsRow3, @NonNull LinearLayout toolsRow4,
      @NonNull LinearLayout toolsRow5, @NonNull LinearLayout toolsRow6,
      @NonNull LinearLayout typographyRow1, @NonNull LinearLayout typographyRow2,
      @NonNull LinearLayout typographyRow3, @NonNull LinearLayout typographyRow4,
      @NonNull LinearLayout typographyRow5, @NonNull LinearLayout typographyRow6,
      @NonNull LinearLayout typographyRow7, @NonNull LinearLayout typographyRow8,
      @NonNull LinearLayout typographyRow9, @NonNull ConstraintLayout footerLayout,
      @NonNull AppCompatTextView locationText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView valueText1, @NonNull AppCompatTextView valueText2,
      @NonNull AppCompatTextView valueText3, @NonNull AppCompatTextView valueText4,
      @NonNull AppCompatTextView valueText5, @NonNull AppCompatTextView valueText6,
      @NonNull AppCompatTextView valueText7, @NonNull AppCompatTextView valueText8,
      @NonNull AppCompatTextView valueText9, @NonNull AppCompatTextView labelText1,
      @NonNull AppCompatTextView labelText2) {
    // No null checks happen here; the @NonNull contract rests on bind having found every view.
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.submitButton = submitButton;
    this.remarkInput = remarkInput;
    this.amountInput = amountInput;
    this.photoIcon = photoIcon;
    this.cameraIcon = cameraIcon;
    this.toolBold = toolBold;
    this.toolItalic = toolItalic;
    this.toolUnderline = toolUnderline;
    this.toolRight = toolRight;
    this.toolLeft = toolLeft;
    this.toolCenter = toolCenter;
    this.pictureCodeIcon = pictureCodeIcon;
    this.pictureNumberedIcon = pictureNumberedIcon;
    this.pictureNumberedIcon2 = pictureNumberedIcon2;
    this.pictureNumberedIcon3 = pictureNumberedIcon3;
    this.toolBold2 = toolBold2;
    this.pictureCodeIcon2 = pictureCodeIcon2;
    this.backIcon = backIcon;
    this.toolsRow1 = toolsRow1;
    this.toolsRow2 = toolsRow2;
    this.toolsRow3 = toolsRow3;
    this.toolsRow4 = toolsRow4;
    this.toolsRow5 = toolsRow5;
    this.toolsRow6 = toolsRow6;
    this.typographyRow1 = typographyRow1;
    this.typographyRow2 = typographyRow2;
    this.typographyRow3 = typographyRow3;
    this.typographyRow4 = typographyRow4;
    this.typographyRow5 = typographyRow5;
    this.typographyRow6 = typographyRow6;
    this.typographyRow7 = typographyRow7;
    this.typographyRow8 = typographyRow8;
    this.typographyRow9 = typographyRow9;
    this.footerLayout = footerLayout;
    this.locationText = locationText;
    this.dateText = dateText;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
  }

  /**
   * Returns the root view bind received, which is also footerLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMakeNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself rather than the parent, which is
    // what bind needs; the parent is only used to build the root's layout params.
    View root = inflater.inflate(R.layout.j, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the required ids with matching view types. A view found at
   * an id but of the wrong type throws ClassCastException at the assignment, not the missing-view
   * exception.
   */
  @NonNull
  public static ActivityMakeNoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if R.id.h and R.id.C are both absent, the search stops at R.id.h and the message
      // names that id; R.id.C is never looked up.
      id = R.id.h;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // If submitButton is the only absent view, headerLayout has already been found but is
      // dropped, since nothing is built until every lookup succeeds.
      id = R.id.C;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.N;
      EditText remarkInput = ViewBindings.findChildViewById(rootView, id);
      if (remarkInput == null) {
        break missingId;
      }

      id = R.id.O;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      // A plain ImageView is requested here, so an AppCompatImageView with this id also matches.
      id = R.id.g0;
      ImageView photoIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoIcon == null) {
        break missingId;
      }

      id = R.id.h0;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      // From here the icons must be AppCompatImageView or a subclass; a plain ImageView with one
      // of these ids fails the cast.
      id = R.id.H0;
      AppCompatImageView toolBold = ViewBindings.findChildViewById(rootView, id);
      if (toolBold == null) {
        break missingId;
      }

      id = R.id.J0;
      AppCompatImageView toolItalic = ViewBindings.findChildViewById(rootView, id);
      if (toolItalic == null) {
        break missingId;
      }

      id = R.id.L0;
      AppCompatImageView toolUnderline = ViewBindings.findChildViewById(rootView, id);
      if (toolUnderline == null) {
        break missingId;
      }

      id = R.id.M0;
      AppCompatImageView toolRight = ViewBindings.findChildViewById(rootView, id);
      if (toolRight == null) {
        break missingId;
      }

      id = R.id.O0;
      AppCompatImageView toolLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolLeft == null) {
        break missingId;
      }

      id = R.id.P0;
      AppCompatImageView toolCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolCenter == null) {
        break missingId;
      }

      id = R.id.R0;
      AppCompatImageView pictureCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureCodeIcon == null) {
        break missingId;
      }

      id = R.id.T0;
      AppCompatImageView pictureNumberedIcon = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumberedIcon == null) {
        break missingId;
      }

      id = R.id.V0;
      AppCompatImageView pictureNumberedIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumberedIcon2 == null) {
        break missingId;
      }

      id = R.id.X0;
      AppCompatImageView pictureNumberedIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (pictureNumberedIcon3 == null) {
        break missingId;
      }

      // Lookup order here differs from field order. toolBold2 is checked between
      // pictureNumberedIcon3 and pictureCodeIcon2, and that order decides which id is reported
      // when several are missing.
      id = R.id.Z0;
      AppCompatImageView toolBold2 = ViewBindings.findChildViewById(rootView, id);
      if (toolBold2 == null) {
        break missingId;
      }

      id = R.id.a1;
      AppCompatImageView pictureCodeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pictureCodeIcon2 == null) {
        break missingId;
      }

      // backIcon is declared as ImageView, unlike the other icons, so any ImageView
      // subclass with this id is accepted.
      id = R.id.c1;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // The tool rows must be LinearLayout or a subclass. The first one missing ends the search
      // before any typography row is checked.
      id = R.id.h1;
      LinearLayout toolsRow1 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow1 == null) {
        break missingId;
      }

      id = R.id.i1;
      LinearLayout toolsRow2 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow2 == null) {
        break missingId;
      }

      id = R.id.j1;
      LinearLayout toolsRow3 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow3 == null) {
        break missingId;
      }

      id = R.id.k1;
      LinearLayout toolsRow4 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow4 == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout toolsRow5 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow5 == null) {
        break missingId;
      }

      id = R.id.n1;
      LinearLayout toolsRow6 = ViewBindings.findChildViewById(rootView, id);
      if (toolsRow6 == null) {
        break missingId;
      }

      // The typography rows come after the tool rows, so a missing typography row is reported only
      // when all tool rows and icons were found.
      id = R.id.o1;
      LinearLayout typographyRow1 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow1 == null) {
        break missingId;
      }

      id = R.id.p1;
      LinearLayout typographyRow2 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow2 == null) {
        break missingId;
      }

      id = R.id.q1;
      LinearLayout typographyRow3 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow3 == null) {
        break missingId;
      }

      id = R.id.r1;
      LinearLayout typographyRow4 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow4 == null) {
        break missingId;
      }

      id = R.id.u1;
      LinearLayout typographyRow5 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow5 == null) {
        break missingId;
      }

      id = R.id.v1;
      LinearLayout typographyRow6 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow6 == null) {
        break missingId;
      }

      id = R.id.w1;
      LinearLayout typographyRow7 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow7 == null) {
        break missingId;
      }

      id = R.id.x1;
      LinearLayout typographyRow8 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow8 == null) {
        break missingId;
      }

      id = R.id.z1;
      LinearLayout typographyRow9 = ViewBindings.findChildViewById(rootView, id);
      if (typographyRow9 == null) {
        break missingId;
      }

      // The root is cast without a check. If it is not a ConstraintLayout, this throws
      // ClassCastException before the text views below are searched, so a missing text view then
      // goes unreported.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      // The remaining lookups require AppCompatTextView; a plain TextView with one of these ids
      // fails the cast.
      id = R.id.A2;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.B2;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Example: if only R.id.G2 is absent, valueText1 and valueText2 are found first and the
      // message names R.id.G2.
      id = R.id.C2;
      AppCompatTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.D2;
      AppCompatTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.G2;
      AppCompatTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.H2;
      AppCompatTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.I2;
      AppCompatTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.J2;
      AppCompatTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.L2;
      AppCompatTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.M2;
      AppCompatTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      // valueText9 and the two label texts are the last checks, so a missing one is reported only
      // when every other child was found.
      id = R.id.z3;
      AppCompatTextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = R.id.I3;
      AppCompatTextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.V3;
      AppCompatTextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, and the arguments are passed in the constructor's
      // parameter order, which matches the lookup order above.
      return new ActivityMakeNoteBinding((ConstraintLayout) rootView, headerLayout, submitButton,
          remarkInput, amountInput, photoIcon, cameraIcon, toolBold, toolItalic, toolUnderline,
          toolRight, toolLeft, toolCenter, pictureCodeIcon, pictureNumberedIcon, pictureNumberedIcon2,
          pictureNumberedIcon3, toolBold2, pictureCodeIcon2, backIcon, toolsRow1, toolsRow2,
          toolsRow3, toolsRow4, toolsRow5, toolsRow6, typographyRow1, typographyRow2, typographyRow3,
          typographyRow4, typographyRow5, typographyRow6, typographyRow7, typographyRow8, typographyRow9,
          footerLayout, locationText, dateText, valueText1, valueText2, valueText3, valueText4,
          valueText5, valueText6, valueText7, valueText8, valueText9, labelText1, labelText2);
    }
    // Reached only through a break. id still holds the id of the lookup that failed, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than a null return, so callers get either a fully bound
    // instance or a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
