/*
 * Takes the same arguments as AdapterView.OnItemClickListener, so ActionSheetDialog can pass it as
 * a method reference.
 */
package crazy_wrapper.Crazy.dialog;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
