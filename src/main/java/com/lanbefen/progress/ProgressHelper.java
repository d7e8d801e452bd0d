/*
 * Wraps an indeterminate ProgressDialog that cannot be cancelled and shows "Please Wait". Its
 * spinner drawable is the launcher icon by default, or a resource passed to the second
 * constructor. show and hide act only when the dialog is not null, and dismiss simply calls hide.
 */
package com.lanbefen.progress;

import android.app.ProgressDialog;
import android.content.Context;

import in.brironia.R;

public class ProgressHelper implements LoadingView {

    ProgressDialog dialog;
    public ProgressHelper(Context context){
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        dialog.setIndeterminate(true);
        dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.mipmap.ic_launcher));
        dialog.setCancelable(false);
    }

    /**
     * Same dialog, with the given drawable as its spinner.
     */
    public ProgressHelper(Context context, int drawableRes){
        this(context);
        dialog.setIndeterminateDrawable(context.getResources().getDrawable(drawableRes));
    }

    /**
     * True only while the dialog exists and is on screen.
     */
    public boolean isShowing(){
        return dialog != null && dialog.isShowing();
    }

    public void dismiss(){
        hide();
    }

    public void hide(){
        if(dialog != null){
            dialog.dismiss();
        }
    }

    public void show(){
        if(dialog != null){
            dialog.show();
        }
    }
}
