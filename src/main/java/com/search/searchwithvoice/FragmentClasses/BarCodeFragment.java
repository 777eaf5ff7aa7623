/*
 * Hosts a camera barcode scanner plus a way to read barcodes from a picked image. The scanner is a
 * child BarcodeReader fragment that reports to this fragment through listener callbacks, and a
 * camera hit opens the code's value in a viewer when it starts with http. Tapping scan_image opens
 * SingleAlbumActivity for a result. onActivityResult then resolves the returned image to a file
 * path, decodes it, runs a barcode detector over it and opens every value found with ACTION_VIEW.
 */
package com.search.searchwithvoice.FragmentClasses;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.search.searchwithvoice.R;
import com.search.searchwithvoice.SingleAlbumActivity;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

public class BarCodeFragment extends Fragment implements BarcodeReader.BarcodeReaderListener {
    private BarcodeReader barcodeReader;
    public BarCodeFragment() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View V = inflater.inflate(R.layout.fragment_tab5, container, false);

        // The reader is a fragment nested in this fragment's layout, so it is found through the
        // child fragment manager; the layout must contain barcode_fragment or the next line
        // throws.
        barcodeReader = (BarcodeReader) getChildFragmentManager().findFragmentById(R.id.barcode_fragment);

        barcodeReader.setListener(this);

        // The picked image comes back to onActivityResult with request code 1.
        V.findViewById(R.id.scan_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getActivity(), SingleAlbumActivity.class), 1);
            }
        });

        return V;


    }
    @Override
    public void onScanned(Barcode barcode) {
        // The link check and activity start are posted to the UI thread, while the beep below
        // plays at once and for every scanned code, http or not.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // only web links are opened
                if (barcode.displayValue.startsWith("http")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(barcode.displayValue));
                    startActivity(intent);
                }
            }
        });


        barcodeReader.playBeep();

    }

    /**
     * Multi-code, bitmap and scan-error callbacks do nothing here.
     */
    @Override
    public void onScannedMultiple(List<Barcode> barcodes) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {

    }

    @Override
    public void onCameraPermissionDenied() {
        Toast.makeText(getActivity(), "Camera permission denied!", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes, cancelled picks or a missing intent are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {

            Uri originalDataUri = data.getData();
            String originalDataImagePath = null;
            // Asks the content resolver for the file-system path column of the picked item, since
            // the detector frame is built from a decoded file.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().getContentResolver().query(originalDataUri, filePathColumn, null, null, null);
            // Only the first row of the result is read. With no row or no path column the path
            // stays null, and decoding it fails inside the try below.
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (cursor.getCount() > 0 && columnIndex >= 0)
                originalDataImagePath = cursor.getString(columnIndex);

            try {
                Frame frame = new Frame.Builder()
                        .setBitmap(BitmapFactory.decodeFile(originalDataImagePath))
                        .build();
                BarcodeDetector detector =
                        new BarcodeDetector.Builder(getActivity())
                                .setBarcodeFormats(Barcode.ALL_FORMATS)
                                .build();
                // If the detector is not operational, nothing is detected and the detector is
                // still released.
                if (detector.isOperational()) {
                    SparseArray<Barcode> barcodes = detector.detect(frame);
                    if (barcodes != null && barcodes.size() > 0) {

                        // Each detected code is opened in turn with its raw value, so two codes in
                        // the picture start two viewers; unlike camera scans, these values are not
                        // checked for http.
                        for (int i = 0; i < barcodes.size(); i++) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(barcodes.valueAt(i).rawValue));
                            startActivity(intent);
                        }
                    }
                }
                detector.release();
            } catch (Exception e) {
                // Any failure in decoding, building the frame or detection is logged under the tag
                // image and otherwise swallowed.
                Log.e("image", e.getLocalizedMessage());
            }
            cursor.close();
        }


    }
}
