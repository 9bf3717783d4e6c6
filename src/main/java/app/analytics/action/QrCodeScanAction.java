/*
 * Holds a scanned QR code string and forwards it to the supplied Logbook.Book's QR-scan logging
 * call on apply.
 */
package app.analytics.action;

import com.brivivel.android.app.analytics.Logbook;

public final class QrCodeScanAction implements Logbook.Action {

    public final String code;

    public QrCodeScanAction(String code) {
        this.code = code;
    }

    @Override
    public final void apply(Logbook.Book book) {
        book.logQRCodeScan(code);
    }
}
