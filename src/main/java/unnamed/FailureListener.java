package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** A task failure listener under the name the secure storage's migration listener implements. */
public interface FailureListener extends OnFailureListener {
}
