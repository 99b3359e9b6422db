package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task success listener under the name the secure storage's migration listener implements. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
