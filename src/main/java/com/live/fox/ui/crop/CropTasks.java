package com.live.fox.ui.crop;

import android.app.ProgressDialog;
import android.os.Handler;

/**
 * Background jobs of {@link CropImageActivity}.
 */
public final class CropTasks {

    private CropTasks() {
    }

    /**
     * Runs the save job off the UI thread, then closes the progress dialog and the screen on the
     * handler's thread.
     */
    public static final class Saver implements Runnable {
        private final CropImageActivity activity;
        private final Runnable job;
        private final ProgressDialog dialog;
        private final Handler handler;

        public Saver(CropImageActivity activity, Runnable job, ProgressDialog dialog, Handler handler) {
            this.activity = activity;
            this.job = job;
            this.dialog = dialog;
            this.handler = handler;
        }

        @Override
        public void run() {
            try {
                job.run();
            } finally {
                handler.post(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.finish();
                });
            }
        }
    }
}
