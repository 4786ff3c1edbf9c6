// Stand-in for com.came.viewbguilib (never published): the app's styled button, a plain Button here.
package com.came.viewbguilib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonBgUi extends AppCompatButton {
    public ButtonBgUi(Context context) {
        super(context);
    }

    public ButtonBgUi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonBgUi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
