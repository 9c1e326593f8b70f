package listener;

import android.view.View;

import java.util.HashMap;

/** ShortVideoActivity's third and fourth result buttons; their actions are lost. */
public class ResultButtonListener implements View.OnClickListener {
    public ResultButtonListener(Object host, HashMap<String, Object> result, int index) {
    }

    @Override
    public void onClick(View view) {
    }
}
