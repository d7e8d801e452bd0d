package com.lanbefen.alert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.brironia.R;

/**
 * Shows a message in the custome_pops dialog, the same one MainActivity.showMessage builds: the
 * text, a close icon and an OK button, both of which dismiss it. The screens call it under seven
 * names; all show the text the same way. The context must be an Activity.
 */
public class AlertHelper {

    Context context;

    public AlertHelper(Context context) {
        this.context = context;
    }

    public void show(String message) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView messageView = dialog.findViewById(R.id.text_dialog);
        messageView.setText(message);
        ImageView closeButton = dialog.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button button = dialog.findViewById(R.id.btn_dialog);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showAlert(String message) {
        show(message);
    }

    public void showMessage(String message) {
        show(message);
    }

    public void showError(String message) {
        show(message);
    }

    public void showFailure(String message) {
        show(message);
    }

    public void showInfo(String message) {
        show(message);
    }

    public void showSuccess(String message) {
        show(message);
    }
}
