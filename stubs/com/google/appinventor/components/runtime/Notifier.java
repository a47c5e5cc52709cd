// Stand-in for App Inventor's Notifier: a choose dialog whose answer comes back as AfterChoosing.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;

public class Notifier implements Component {
    private final Form form;
    private AlertDialog dialog;

    public Notifier(ComponentContainer container) {
        form = container.getForm();
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return form;
    }

    /** Button 1 stands left of button 2; a Cancel button is added only when cancelable. */
    public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(form)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(button1Text, (d, which) -> AfterChoosing(button1Text))
                .setPositiveButton(button2Text, (d, which) -> AfterChoosing(button2Text));
        if (cancelable) {
            // Pressing Cancel raises only AfterChoosing here, unlike App Inventor's Notifier,
            // which also raises ChoosingCanceled.
            builder.setNeutralButton("Cancel", (d, which) -> AfterChoosing("Cancel"));
        }
        dialog = builder.show();
    }

    public void DismissChooseDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void AfterChoosing(String choice) {
        EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
    }
}
