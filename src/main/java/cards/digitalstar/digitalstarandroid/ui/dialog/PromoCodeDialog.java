/*
 * Shows a dialog without a title bar that displays the promo string passed in the "promo"
 * argument. The copy button puts the shown text on the system clipboard, posts
 * SimpleEvent.PROMO_COPY to the default EventBus and then closes the dialog. The cancel button
 * routes to the fragment's own onClick, which only closes it. The arguments must be set before the
 * view is created, because onCreateView is where they are read.
 */
package cards.digitalstar.digitalstarandroid.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cards.digitalstar.digitalstarandroid.R;
import cards.digitalstar.digitalstarandroid.events.SimpleEvent;

import org.greenrobot.eventbus.EventBus;

public class PromoCodeDialog extends DialogFragment implements View.OnClickListener {
    private TextView promoCode;
    private String promo;
    private TextView promoLen;
    final String LOG_TAG = "myLogs";

    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the window gets its content, so the title bar is
        // removed here, before the layout from onCreateView is attached.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate layout for dialog
        View v = inflater.inflate(R.layout.promo_code_dialog, null);
        // With no arguments, promo stays null and both text views are given null text, which shows
        // as empty.
        if (getArguments() != null) {
            promo = getArguments().getString("promo");
        }
        promoCode = (TextView) v.findViewById(R.id.promo_code_tv);
        promoLen = (TextView) v.findViewById(R.id.promo_length);
        promoCode.setText(promo);
        promoLen.setText(promo);
        // The fragment itself is the cancel listener, and its onClick does nothing but dismiss.
        v.findViewById(R.id.cancel_tv).setOnClickListener(this);
        v.findViewById(R.id.copy_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
                // This copies whatever promoCode currently shows, not the promo field, under the
                // clip label "promo".
                ClipData clip = ClipData.newPlainText("promo", promoCode.getText());
                clipboard.setPrimaryClip(clip);
                // The event goes out before dismiss, so subscribers on the default bus learn of
                // the copy while the dialog is still attached.
                EventBus.getDefault().post(SimpleEvent.PROMO_COPY);
                dismiss();
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
