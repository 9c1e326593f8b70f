// Stand-in for uCrop's R (not served): the image id the bindings take from it is the app's.
package com.yalantis.ucrop;

public final class R {
    public static final class id {
        public static final int image = com.ralverel.toolbox.R.id.image;
    }
}
