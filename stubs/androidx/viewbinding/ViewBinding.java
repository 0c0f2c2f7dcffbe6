// Replacement for androidx.databinding:viewbinding (not served), which PermissionX's dialogs use.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
