package ru.brivinor.auto.server;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import ru.brivinor.auto.R;

/**
 * One progress dialog at a time: show replaces any dialog still open.
 */
public abstract class DialogProgress {
    private static Dialog sDialog;

    public static void show(Context context) {
        dismiss();
        sDialog = new Dialog(context);
        sDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sDialog.setContentView(R.layout.dialog_progress);
        ((TextView) sDialog.findViewById(R.id.tvMessage_DP)).setText(R.string.loading);
        sDialog.setCancelable(false);
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}
