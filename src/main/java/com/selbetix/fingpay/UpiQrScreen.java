/*
 * Shows a QR code and the amount to pay, then returns a result to the activity that started it.
 * onCreate reads the amount from the launching Intent and the QR text from the shared
 * Globals.upiResponseQr, so that response must already be set for a code to appear.
 * getQRCodeAsBitmap turns the text into a bitmap. Back presses do nothing, so the only way out is
 * the home button, which runs close() to put the response's status and message into the result
 * Intent and finish.
 */
package com.selbetix.fingpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.selbetix.fingpay.data.UPICollectQrPayResponseData;
import com.selbetix.fingpay.data.UpiCollectQrResponse;
import com.selbetix.fingpay.utils.Globals;
import com.selbetix.fingpay.utils.Utils;

public class UpiQrScreen extends Activity {

	/**
	 * Requested width and height in pixels for the QR bitmap. The encoder can return a larger
	 * matrix, so the drawing loop reads the real size back from the matrix.
	 */
	int QRCODE_IMAGE_SIZE = 650;

	private String amount;
	private Context context;
	private ImageView qrIv;
	private TextView amountTv;
	private Button homeBtn;

	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.upi_qr_screen);

		context = this;

		qrIv = (ImageView) findViewById(R.id.iv_qr);
		amountTv = (TextView) findViewById(R.id.tv_amount);
		homeBtn = (Button) findViewById(R.id.btn_home);

		Intent intent = getIntent();
		if (intent != null) {
			amount = intent.getStringExtra("AMOUNT");

			if (Utils.isValidString(amount)) {
				amountTv.setText(getString(R.string.amount) + " : " + Utils.getFormattedPrice(Double.valueOf(amount)));
			}
		}

		// A missing response, missing data or invalid QR string leaves the image view empty. A
		// WriterException is only logged.
		UpiCollectQrResponse upiResponse = Globals.upiResponseQr;
		if (upiResponse != null) {
			UPICollectQrPayResponseData upiResponseData = upiResponse.getData();
			
			if(upiResponseData != null){
				String qr = upiResponseData.getQrString();
				if(Utils.isValidString(qr)){
					try {
						Bitmap bmp = getQRCodeAsBitmap(qr);

						if (bmp != null) {
							qrIv.setImageBitmap(bmp);
						}
					} catch (WriterException e) {
						e.printStackTrace();
					}
				}
			}
		}

		homeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				goHome();
			}
		});
	}

	private void close() {
		double am = 0;
		if (Utils.isValidString(amount)) {
			am = Double.valueOf(amount);
		}

		boolean status = false;
		String msg = "";

		UpiCollectQrResponse upiResponse = Globals.upiResponseQr;

		if (upiResponse != null) {
			status = upiResponse.isStatus();
			msg = upiResponse.getMessage();
		}

		Intent i = new Intent();
		i.putExtra("TRANS_TYPE", 9);
		i.putExtra("TRANS_AMOUNT", am);
		i.putExtra("MESSAGE", msg);
		i.putExtra("TRANS_STATUS", status);

		// The result code depends only on the message. A valid message gives RESULT_OK even when
		// TRANS_STATUS is false.
		if(Utils.isValidString(msg)){
			setResult(RESULT_OK, i);
		} else {
			setResult(RESULT_CANCELED, i);
		}

		finish();
	}

	private void goHome() {
		close();
	}

	public Bitmap getQRCodeAsBitmap(String msg) throws WriterException {
		if (msg == null) {
			return null;
		}

		Bitmap bitmap = null;

		QRCodeWriter writer = new QRCodeWriter();
		BitMatrix bitMatrix = null;

		try {
			// An IllegalArgumentException from the encoder becomes a null return, while a
			// WriterException is thrown on to onCreate.
			bitMatrix = writer.encode(msg, BarcodeFormat.QR_CODE, QRCODE_IMAGE_SIZE, QRCODE_IMAGE_SIZE, null);
		} catch (IllegalArgumentException e) {
			return bitmap;
		}

		int width = bitMatrix.getWidth();
		int height = bitMatrix.getHeight();
		// Row-major buffer: pixel (x, y) sits at y * width + x, so in a 650-wide matrix (3, 2) is
		// index 1303.
		int[] pixels = new int[width * height];

		for (int y = 0; y < height; y++) {
			int offset = y * width;

			for (int x = 0; x < width; x++) {
				// Unset modules are transparent rather than white, so the light part of the code
				// shows whatever lies behind the image view.
				pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
			}
		}

		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

		return bitmap;
	}
}
