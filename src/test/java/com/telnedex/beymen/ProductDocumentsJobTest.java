package com.telnedex.beymen;

import static org.junit.Assert.assertTrue;

import com.telnedex.beymen.activity.PdfViewerActivity;
import com.telnedex.beymen.v2.presentation.productdetail.NewProductDetailActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 45's PDF page from the launcher: a product's detail (home's category banner, a row of its list), its
 * documents, and two of them opened in PdfViewerActivity, which downloads the PDF file the stand-in writes
 * (the manual of two pages, the declaration of one) into the app's cache and shows its pages. Robolectric has no
 * PDF renderer (PdfRenderer opens files through Android's libcore and native pdfium): the device's part is played by
 * PdfRendererStandIn, which reads the file's pages and renders them plain. Records under
 * target/job-runs/45-product-documents/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+w360dp-h780dp-xhdpi", shadows = {PdfRendererStandIn.class, PdfRendererStandIn.PageStandIn.class})
public class ProductDocumentsJobTest {

    @Test
    public void documentsOpenInThePdfViewer() throws Exception {
        JobRun run = JobRun.start("45-product-documents");
        try {
            run.tap("Shop Women");
            run.waitForCall("mbproduct/list");
            run.tap("Wool Blend Coat");
            run.current(NewProductDetailActivity.class);
            run.waitForText("6.290,00 TL");
            run.tap("Ürün belgeleri");
            run.waitForText("W-COAT-01 Kullanım Kılavuzu");

            run.tap("W-COAT-01 Kullanım Kılavuzu");
            PdfViewerActivity viewer = run.current(PdfViewerActivity.class);
            run.waitForCall("GET /docs/W-COAT-01-manual.pdf -> 200");
            String manual = cached(run, "W-COAT-01 Kullanim Kilavuzu");
            assertTrue(manual, manual.startsWith("%PDF-1.4") && manual.contains("/Count 2") && manual.contains("(Sayfa 2 / 2)"));
            run.waitFor("the manual's pages", () -> pages(viewer) == 2);
            run.waitForText("1 of 2");                     // the viewer's own page counter
            run.back();

            run.waitForText("W-COAT-01 Uygunluk Beyanı");
            run.tap("W-COAT-01 Uygunluk Beyanı");
            run.waitFor("a second viewer", () -> run.current() instanceof PdfViewerActivity && run.current() != viewer);
            run.waitForCall("GET /docs/W-COAT-01-conformity.pdf -> 200");
            String conformity = cached(run, "W-COAT-01 Uygunluk Beyani");
            assertTrue(conformity, conformity.contains("/Count 1") && conformity.contains("(Sayfa 1 / 1)"));
            run.waitFor("the declaration's page", () -> pages((PdfViewerActivity) run.current()) == 1);
            run.record();
        } finally {
            run.stop();
        }
    }

    /** The pages the viewer's list holds. */
    private static int pages(PdfViewerActivity viewer) {
        com.rajat.pdfviewer.PdfRendererView view = viewer.findViewById(R.id.pdfView);
        try {
            return view.getRecyclerView().getAdapter() == null ? 0 : view.getRecyclerView().getAdapter().getItemCount();
        } catch (RuntimeException notYet) {
            return 0;
        }
    }

    /** The PDF file the viewer downloaded into the app's cache that names this document. */
    private static String cached(JobRun run, String title) {
        String[] text = new String[1];
        run.waitFor("the downloaded " + title, () -> {
            File[] files = run.app().getCacheDir().listFiles((dir, name) -> name.endsWith(".pdf"));
            for (File f : files == null ? new File[0] : files) {
                try {
                    String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.US_ASCII);
                    if (s.contains("(" + title + ")")) text[0] = s;
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            return text[0] != null;
        });
        return text[0];
    }
}
