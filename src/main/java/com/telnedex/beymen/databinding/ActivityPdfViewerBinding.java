/*
 * Abstract binding for a PDF viewer layout, holding the PDF renderer view and the binding of an
 * included toolbar, which is null when the subclass finds no toolbar view.
 */
package com.telnedex.beymen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rajat.pdfviewer.PdfRendererView;

public abstract class ActivityPdfViewerBinding extends ViewDataBinding {
  @NonNull
  public final PdfRendererView pdfView;

  @Nullable
  public final ToolBarBinding toolbar;

  public ActivityPdfViewerBinding(Object _bindingComponent, View _root,
      PdfRendererView pdfView, ToolBarBinding toolbar) {
    super(_bindingComponent, _root, 0);
    this.pdfView = pdfView;
    this.toolbar = toolbar;
  }
}
