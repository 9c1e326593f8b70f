package tools;

import android.content.Context;
import android.content.DialogInterface;

/** A button of one of HomeTwoFragment's single-choice tool dialogs; the action it ran on the choice is lost with its body. */
public final class ChoiceButtonListener implements DialogInterface.OnClickListener {
    private final Context context;
    private final int which;

    public ChoiceButtonListener(Context context, int which) {
        this.context = context;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
    }
}
