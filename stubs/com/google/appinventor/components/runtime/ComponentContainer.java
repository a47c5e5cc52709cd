// Stand-in for App Inventor's ComponentContainer: the form or arrangement that holds a component.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer {
    Form getForm();

    void addView(View view);
}
