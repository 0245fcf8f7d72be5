/*
 * Callback for a CustomConfirmDialog button or check box; it takes no arguments.
 */
package crazy_wrapper.Crazy.dialog;

public interface OnBtnClickL {
    void onBtnClick();
}
