/*
 * Declares one method that opens a PdfDocument through PdfiumCore with a password, and it may
 * throw FileNotFoundException.
 */
package documents;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public interface PdfSource {
    PdfDocument openPdfDocument(Context context, PdfiumCore pdfiumCore, String password) throws FileNotFoundException;
}
