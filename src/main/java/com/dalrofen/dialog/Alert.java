/*
 * Shows a promotional prompt on construction: usually a dialog whose OK button opens a web page,
 * otherwise a long toast whose text is decoded from Base64. The button listeners are inner classes
 * that reach the stored context through Alert.this and call openWeb, which tries one fixed browser
 * package before any handler.
 */
package com.dalrofen.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.widget.Toast;

import java.util.Random;

public class Alert {
	Context context;

	public Alert(Context context) {
		Random random = new Random();
		// nextInt(15) gives 0 to 14, so 3 to 14 (12 of 15, about 80%) shows the dialog and 0 to 2
		// shows the toast.
		int radomRate = random.nextInt(15);

		// Usually shows the dialog, otherwise only a toast
		if (radomRate >= 3) {
			// Set only on the dialog path, where the listeners later read it.
			this.context = context;
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

			builder.setTitle("ModPortal.example");
			builder.setMessage("Visit website for more FREE MOD");

			builder.setPositiveButton("OK", new MainSiteListener());
			MirrorSiteListener myClickListener;
			myClickListener = new MirrorSiteListener();
			builder.setNegativeButton("Close", new DismissDialogListener());

			AlertDialog ad = builder.create();
			ad.show();
		} else {
			byte[] data = Base64.decode(
					"TW9kIGJ5IHdXdy5DaGlhU2VBUEsuQ29t", Base64.DEFAULT);
			String text = new String(data);
			Toast.makeText(context, text, Toast.LENGTH_LONG).show();
		}
	}

	public void openWeb(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Required when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage("com.android.chrome");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// Clearing the package lets any app that handles the URL open it.
			intent.setPackage(null);
			context.startActivity(intent);
		}
	}

	class DismissDialogListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface d, int n) {
			d.dismiss();
		}
	}

	class MainSiteListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			openWeb(Alert.this.context, "https://www.modportal.example");
		}

	}

	class MirrorSiteListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			openWeb(Alert.this.context, "https://www.mirrorsite.example");
		}

	}
}
