package util;

import android.content.Context;

import com.google.android.material.chip.Chip;
import com.ralverel.toolbox.fragment.HomeTwoFragment;

public final class FileUtil {
    private FileUtil() {}

    /** Opens a tool by its name, as tapping its chip on the tool page does. */
    public static void openTool(Context context, String toolName) {
        Chip chip = new Chip(context);
        chip.setText(toolName);
        HomeTwoFragment.handleChipClick(context, chip);
    }
}
