package helpers;

import android.view.View;

import com.ralverel.toolbox.activity.Rc4Activity;

public final class ActivityClickListener implements View.OnClickListener {
    private final Object host;

    public ActivityClickListener(Rc4Activity host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host instanceof Rc4Activity) Rc4Activity.textEncryptClick((Rc4Activity) host, view);
    }
}
