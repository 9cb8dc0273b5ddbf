/*
 * Stand-in for the material barcode scanner library (not served by any registry; the camera is a
 * device): only the members this app calls. startScan() reads the card in front of the "camera"
 * from the system property barcode.card and hands the listener a Barcode holding that text, on
 * the main thread; with no card set, nothing is read.
 */
package com.edwardvanraak.materialbarcodescanner;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {

    public static final String CARD_PROPERTY = "barcode.card";

    private final OnResultListener listener;

    MaterialBarcodeScanner(OnResultListener listener) {
        this.listener = listener;
    }

    public void startScan() {
        final String card = System.getProperty(CARD_PROPERTY);
        if (card == null || listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Barcode barcode = new Barcode();
                barcode.rawValue = card;
                barcode.displayValue = card;
                barcode.format = Barcode.QR_CODE;
                listener.onResult(barcode);
            }
        });
    }

    public interface OnResultListener {
        void onResult(Barcode barcode);
    }
}
