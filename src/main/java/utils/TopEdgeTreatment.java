package utils;

import android.content.res.Resources;

import com.google.android.material.shape.EdgeTreatment;

// The top edge of QqPrivilegeActivity's card. Its shape is lost: the edge stays straight.
public class TopEdgeTreatment extends EdgeTreatment {
    public TopEdgeTreatment(Resources resources) {
    }
}
