package common;

import android.view.View;

import com.ralverel.toolbox.activity.Rc4Activity;

public final class ButtonClickListener implements View.OnClickListener {
    private final Object host;

    public ButtonClickListener(Rc4Activity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof Rc4Activity) Rc4Activity.hexEncryptClick((Rc4Activity) host, view);
    }
}
