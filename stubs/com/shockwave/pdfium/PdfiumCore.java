// Stand-in for the PDF renderer (com.shockwave.pdfium), which cannot load here.
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public class PdfiumCore {
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) {
        // This stub opens nothing and checks no password, unlike pdfium, whose newDocument loads
        // the file natively and throws IOException when it cannot.
        return new PdfDocument(fd, password);
    }
}
