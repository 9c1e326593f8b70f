package listener;

import android.view.View;

import java.util.HashMap;

/** ShortVideoActivity's first result button; its action is lost. */
public class ResultClickListener implements View.OnClickListener {
    public ResultClickListener(HashMap<String, Object> result) {
    }

    @Override
    public void onClick(View view) {
    }
}
