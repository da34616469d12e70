/*
 * Binds the scan-file screen layout to typed view references. inflate builds
 * R.layout.fragment_scan_file and passes its root to bind. bind finds two RecyclerViews, six
 * TextViews and one plain View by ID and stores them in final public fields. The ConstraintLayout
 * root is reachable through getRoot. Nothing is looked up again after construction, so each
 * instance stays tied to the one tree it was built from.
 */
package com.obraren.module_launch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.module_launch.R;

public final class FragmentScanFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final RecyclerView fileList;

  @NonNull
  public final TextView certificateMore;

  @NonNull
  public final TextView certificateTip;

  @NonNull
  public final TextView certificateTitle;

  @NonNull
  public final TextView fileMore;

  @NonNull
  public final TextView fileTip;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to obtain an instance, and each one is built only after every
   * view has been found.
   */
  private FragmentScanFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView certificateList, @NonNull RecyclerView fileList,
      @NonNull TextView certificateMore, @NonNull TextView certificateTip,
      @NonNull TextView certificateTitle, @NonNull TextView fileMore, @NonNull TextView fileTip,
      @NonNull TextView fileTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.certificateList = certificateList;
    this.fileList = fileList;
    this.certificateMore = certificateMore;
    this.certificateTip = certificateTip;
    this.certificateTitle = certificateTitle;
    this.fileMore = fileMore;
    this.fileTip = fileTip;
    this.fileTitle = fileTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no LayoutParams for the root and the caller
    // supplies them when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but unattached, so the root still gets LayoutParams made for that
    // parent. Attaching by hand afterwards means bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_scan_file, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanFileBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the ID that failed. Lookups
    // stop at the first miss: if rv_certificate is found but rv_file is not, id is R.id.rv_file
    // and the message names rv_file.
    missingId: {
      id = R.id.rv_certificate;
      RecyclerView certificateList = rootView.findViewById(id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.rv_file;
      RecyclerView fileList = rootView.findViewById(id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.tv_certificate_more;
      TextView certificateMore = rootView.findViewById(id);
      if (certificateMore == null) {
        break missingId;
      }

      id = R.id.tv_certificate_tip;
      TextView certificateTip = rootView.findViewById(id);
      if (certificateTip == null) {
        break missingId;
      }

      id = R.id.tv_certificate_title;
      TextView certificateTitle = rootView.findViewById(id);
      if (certificateTitle == null) {
        break missingId;
      }

      id = R.id.tv_file_more;
      TextView fileMore = rootView.findViewById(id);
      if (fileMore == null) {
        break missingId;
      }

      id = R.id.tv_file_tip;
      TextView fileTip = rootView.findViewById(id);
      if (fileTip == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView fileTitle = rootView.findViewById(id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new FragmentScanFileBinding((ConstraintLayout) rootView, certificateList, fileList,
          certificateMore, certificateTip, certificateTitle, fileMore, fileTip, fileTitle, viewTop);
    }
    // Converts the numeric ID into its full package:id/name form so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
