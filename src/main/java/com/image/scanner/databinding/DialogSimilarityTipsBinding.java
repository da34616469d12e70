/*
 * Binds the dialog_similarity_tips layout, whose ConstraintLayout root contains a divider view and
 * three text views for title, description and confirm. inflate builds the tree and passes it to
 * bind, and bind collects the four children by id and fails with the name of the first id it
 * cannot find.
 */
package com.image.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.image.scanner.R;

public final class DialogSimilarityTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so whatever widget carries line_similarity_tips in the layout meets
   * this field's type.
   */
  @NonNull
  public final View lineSimilarityTips;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogSimilarityTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSimilarityTips, @NonNull TextView tvConfirm, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineSimilarityTips = lineSimilarityTips;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimilarityTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent; the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimilarityTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given, but the root is added to it only
    // through addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_similarity_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimilarityTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.line_similarity_tips;
      // findViewById searches the whole subtree under rootView, so each view may sit at any depth
      // as long as its id is unique enough that the first match is the intended one.
      View lineSimilarityTips = rootView.findViewById(id);
      if (lineSimilarityTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root element is that type; otherwise
      // ClassCastException follows the successful lookups.
      return new DialogSimilarityTipsBinding((ConstraintLayout) rootView, lineSimilarityTips,
          tvConfirm, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
