package com.live.fox.ui.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * A plain dialog whose close control (ClickDispatcher kind 18) only dismisses it.
 */
public class SimpleDialog extends DialogFragment {
}
