package listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

// The OK button of SgameInquireAdapter's choice dialog. The query it ran is lost,
// so OK only closes the dialog.
public final class SgameDialogClickListener implements DialogInterface.OnClickListener {
    public SgameDialogClickListener(Object host, ArrayList list, int position) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
