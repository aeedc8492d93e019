/* Stand-in for EpMedia's OnEditorListener (see EpEditor.java): progress runs from 0 to 1. */
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    void onProgress(float progress);
}
